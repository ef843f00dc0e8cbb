/*
 * Shows ForumBean articles as forum_list_item rows, each with a thumbnail, title, publish time and
 * view count. Rows are recycled through a ViewHolder kept in the view's tag. The list is read by
 * reference on every getView, so changes made in place show after a notify.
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
import cn.obnovik.rent.bean.ForumBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 论坛帖子列表适配器: one row per article (picture, title, time, views).
 */
public class ForumListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ForumBean> list;
    private Context context;

    public ForumListAdapter(Context context, List<ForumBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ForumBean itself, whereas most adapters here return the position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.forum_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ForumBean bean = list.get(position);
        // Every field is set on each bind, because a recycled row still shows the previous item.
        viewHolder.tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        viewHolder.tvTime.setText(TextUtils.isEmpty(bean.getPublish_time()) ? "" : bean.getPublish_time());
        // A missing click count becomes "0", so the view count is always formatted with a value.
        // For example, a null getClick() formats forum_watch_f with "0".
        viewHolder.tvWatch.setText(String.format(context.getString(R.string.forum_watch_f),
                TextUtils.isEmpty(bean.getClick()) ? "0" : bean.getClick()));
        // Reloads the thumbnail on every bind from the thumb path through CommonUtils.getHttpUrl.
        // The last argument is null here, where the comment lists pass the launcher icon.
        CommonUtils.showImage(context, viewHolder.imgView, CommonUtils.getHttpUrl(bean.getThumb()), null);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvWatch)
        TextView tvWatch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
