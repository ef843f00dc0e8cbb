/*
 * Renders tracking steps, one status_query_item row per ExpressInfoDataBean, showing the step's
 * description and time. The first item in the list is treated as the newest and gets a selected
 * dot and accent-coloured text. The list is shown in the order given.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.ExpressInfoDataBean;

import java.util.List;

/**
 * 物流查询: one row per tracking step (time and description), newest first as received. The
 * newest step is highlighted.
 */
public class StatusQueryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ExpressInfoDataBean> list;

    public StatusQueryAdapter(Context context, List<ExpressInfoDataBean> list) {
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
        // Unlike the other adapters here, this returns the bean itself. A position outside the
        // list throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.status_query_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressInfoDataBean bean = list.get(position);
        // Null fields become empty strings, so a recycled row does not keep old text.
        holder.tvContext.setText(bean.getContext() == null ? "" : bean.getContext());
        holder.tvTime.setText(bean.getTime() == null ? "" : bean.getTime());
        // Only position 0 counts as newest. Example: with five steps, row 0 is highlighted and
        // rows 1 to 4 use base_text.
        boolean newest = position == 0;
        holder.imgDot.setSelected(newest);
        // Both the colour and the dot state are set on every call, because a recycled row could
        // otherwise keep the accent look from an earlier position 0.
        holder.tvContext.setTextColor(context.getResources().getColor(newest ? R.color.base_accent : R.color.base_text));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvContext)
        TextView tvContext;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.imgDot)
        View imgDot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
