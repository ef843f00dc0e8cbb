/*
 * Lists activity notices, one system_active_notice_item row per SystemActiveNoticeListBean,
 * showing the title and publish time. getView reuses the holder stored on a recycled row and
 * rewrites both texts from the list entry at that position.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.SystemActiveNoticeListBean;

import java.util.List;

/**
 * 活动公告列表
 */
public class SystemActiveNoticeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, so changes to it show after notifyDataSetChanged. A null list
     * gives zero rows.
     */
    private List<SystemActiveNoticeListBean> list;

    public SystemActiveNoticeAdapter(Context context, List<SystemActiveNoticeListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the notice bean.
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
            // A new row view gets its holder once, kept as its tag. Later calls for the same view
            // skip the view lookups.
            convertView = inflater.inflate(R.layout.system_active_notice_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on both branches, so a recycled row never keeps the previous item's
        // text.
        if (!TextUtils.isEmpty(list.get(position).getTitle())) {
            holder.tvTitle.setText(list.get(position).getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        // The publish time is shown exactly as received. No date formatting happens here.
        if (!TextUtils.isEmpty(list.get(position).getPublish_time())) {
            holder.tvTime.setText(list.get(position).getPublish_time());
        } else {
            holder.tvTime.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
