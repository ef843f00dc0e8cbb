/*
 * Declares a type with no fields, methods or constructor of its own.
 */
package cn.obnovik.rent.bean;

public class ReturnGoodsCheckListBean {
}
