/*
 * Adapts a list of return records for a list widget, one row per ReturnRecordBean showing order
 * number, reason, time, status name and an image. getView inflates return_record_item or reuses a
 * recycled row whose ViewHolder sits in its tag, then writes every field from the bean at that
 * position. The list reference passed to the constructor is the data source for all lookups.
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
import cn.obnovik.rent.http.bean.ReturnRecordBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

public class ReturnRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ReturnRecordBean> list;
    private LayoutInflater inflater;

    public ReturnRecordAdapter(Context context, List<ReturnRecordBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null is taken as zero rows, which keeps getView from being asked for any position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflation and view binding. Reused rows take their holder from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.return_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Order number and reason always go through order_sn_f and remark_f, with "" when empty.
        // This way every row is formatted alike, and a recycled row loses its old value.
        if (!TextUtils.isEmpty(list.get(position).getOrder_sn())){
            holder.tvSn.setText(String.format(context.getString(R.string.order_sn_f), list.get(position).getOrder_sn()));
        } else {
            holder.tvSn.setText(String.format(context.getString(R.string.order_sn_f), ""));
        }
        if (!TextUtils.isEmpty(list.get(position).getReason())){
            holder.tvRemark.setText(String.format(context.getString(R.string.remark_f), list.get(position).getReason()));
        } else {
            holder.tvRemark.setText(String.format(context.getString(R.string.remark_f), ""));
        }
        // Time and status are shown as given, or cleared to "", so no stale text survives
        // recycling.
        if (!TextUtils.isEmpty(list.get(position).getAddtime())){
            holder.tvTime.setText(list.get(position).getAddtime());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getStatus_name())){
            holder.tvStatus.setText(list.get(position).getStatus_name());
        } else {
            holder.tvStatus.setText("");
        }
        // The image path becomes a URL through CommonUtils.getHttpUrl and is handed to
        // CommonUtils.showImage with a null last argument.
        CommonUtils.showImage(context, holder.imageView, CommonUtils.getHttpUrl(list.get(position).getImg()), null);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tvSn)
        TextView tvSn;
        @Bind(R.id.tvRemark)
        TextView tvRemark;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
