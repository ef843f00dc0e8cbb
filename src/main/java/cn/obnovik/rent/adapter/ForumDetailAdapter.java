/*
 * Binds ForumDetailListBean comments into forum_detail_item rows. Nickname, time and content go in
 * as text, the head picture loads through CommonUtils, and the title is optional. The list is kept
 * by reference and read on every getView, and rows are recycled through a ViewHolder stored in the
 * view's tag. A subclass changes the behaviour only through the protected showTitle flag, which
 * getView reads at every bind.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.ForumDetailListBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 帖子评论列表。Each row shows the author's avatar, name, time and comment.
 */
public class ForumDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ForumDetailListBean> list;
    /**
     * Whether a row also names the commented article. The article screen shows it in its header
     * already; the message list (MsgForumCommentAdapter) turns this on.
     */
    protected boolean showTitle = false;

    public ForumDetailAdapter(Context context, List<ForumDetailListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, the same as getItemId, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.forum_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ForumDetailListBean bean = list.get(position);
        // Empty or null text is set to "", so a recycled row never keeps an earlier comment's
        // text.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.tvName.setText(bean.getNickname());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAdd_time())) {
            holder.tvTime.setText(bean.getAdd_time());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setText(bean.getContent());
        } else {
            holder.tvContent.setText("");
        }
        // The title shows only when showTitle is on and the bean has a title. Otherwise it is
        // GONE, which also hides a title left on a recycled row. For example, with showTitle
        // false, a bean titled "abc" still shows no title.
        if (showTitle && !TextUtils.isEmpty(bean.getTitle())) {
            holder.tvTitle.setText(bean.getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        // Loads the head picture on every bind. The head_pic path goes through
        // CommonUtils.getHttpUrl, and the launcher icon is passed as the last argument.
        CommonUtils.showImage(context, holder.imgHead, CommonUtils.getHttpUrl(bean.getHead_pic()), R.mipmap.ic_launcher);
        return convertView;
    }

    /**
     * Holds the row's five views. ButterKnife fills them in the constructor, so each id must exist
     * in forum_detail_item.
     */
    static class ViewHolder {
        @Bind(R.id.imgHead)
        ImageView imgHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
