/*
 * A second-level category that adds nothing to CategoryNameBean and only gives it a separate type.
 */
package cn.obnovik.rent.bean;

public class CategorySecondItemBean extends CategoryNameBean {
}
