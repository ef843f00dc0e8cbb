/*
 * Shows MyPostBean posts as my_post_item rows with a tick, a title and a publish time. Each bind
 * sets the tick's selected state from the bean's status, and a tap on the tick is passed out as
 * (position, CHECK). The adapter never changes the status itself, so the tick changes only after
 * the bean is updated and the adapter is notified.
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
import cn.obnovik.rent.http.bean.MyPostBean;
import cn.obnovik.rent.view.FontTextView;

import java.util.List;

/**
 * 我的帖子
 */
public class MyPostAdapter extends BaseAdapter {
    /**
     * Code sent to the listener when the row's tick is tapped.
     */
    public static final int CHECK = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<MyPostBean> list;
    /**
     * Gets handler(position, CHECK) for tick taps; no other code is sent.
     */
    private AlterAddressAdapter.OnAddressItemListener listener;

    public MyPostAdapter(Context context, List<MyPostBean> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, as getItemId does, not the post.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_post_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyPostBean bean = list.get(position);
        // The tick shows the row's local status, which the screen flips and reads for deleting.
        holder.tvCheck.setSelected(bean.isStatus());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.tvTitle.setText(bean.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.getPublish_time())) {
            holder.tvTime.setText(bean.getPublish_time());
        } else {
            holder.tvTime.setText("");
        }
        // The listener is replaced on every bind so the click reports the current position. A
        // recycled row's old listener would report the row it was first bound for.
        holder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handler(position, CHECK);
            }
        });
        return convertView;
    }

    /**
     * tvCheck is a FontTextView, so ButterKnife needs that class or a subclass at tvCheck in
     * my_post_item.
     */
    static class ViewHolder {
        @Bind(R.id.tvCheck)
        FontTextView tvCheck;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
