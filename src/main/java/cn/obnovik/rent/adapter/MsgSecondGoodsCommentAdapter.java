/*
 * Adds no behaviour: the constructor hands context and list to ShareGoodsDetailAdapter unchanged,
 * so all counting and row binding belong to that class.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;

import cn.obnovik.rent.bean.ShareGoodsDetailBean;

import java.util.List;

/**
 * 消息-二手商品评论。The comments on the user's second-hand goods are the same beans as a goods
 * item's comments and are shown the same way, replies included.
 */
public class MsgSecondGoodsCommentAdapter extends ShareGoodsDetailAdapter {

    public MsgSecondGoodsCommentAdapter(Context context, List<ShareGoodsDetailBean> list) {
        super(context, list);
    }
}
