/*
 * Reuses ForumDetailAdapter's row binding and changes only the showTitle flag.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;

import cn.obnovik.rent.bean.ForumDetailListBean;

import java.util.List;

/**
 * 消息-论坛评论。The comments on the user's articles are the same beans as an article's comments
 * and are shown the same way, with the article's title.
 */
public class MsgForumCommentAdapter extends ForumDetailAdapter {

    public MsgForumCommentAdapter(Context context, List<ForumDetailListBean> list) {
        super(context, list);
        // Setting the flag after super() is enough, because getView reads showTitle at each bind
        // and never in the constructor.
        showTitle = true;
    }
}
