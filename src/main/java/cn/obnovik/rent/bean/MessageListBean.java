package cn.obnovik.rent.bean;

/**
 * The row type of a list MessageListActivity declares and never fills.
 */
public class MessageListBean {
}
