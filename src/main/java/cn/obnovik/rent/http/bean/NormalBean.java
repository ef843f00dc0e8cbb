package cn.obnovik.rent.http.bean;

/**
 * A reply read only for its status and msg; any result it carries is ignored.
 */

public class NormalBean extends BaseBean {
}
