package cn.obnovik.rent.adapter;

/**
 * MessageListActivity declares a field of this type and never creates it: its two tabs are shown by
 * MsgSecondGoodsCommentAdapter and MsgForumCommentAdapter.
 */
public class MessageListAdapter {
}
