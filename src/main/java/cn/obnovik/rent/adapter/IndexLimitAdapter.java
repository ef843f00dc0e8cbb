/*
 * Fills limited-time purchase rows with a title, old and new price, image, and a countdown to the
 * item's end time split into days, hours, minutes and seconds. getView reuses recycled views
 * through a ButterKnife-bound ViewHolder kept in the view tag. The countdown is computed once per
 * call from the device clock in whole seconds, so within this file it changes only when the row is
 * redrawn.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.IndexLimitBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页-限时购买的adapter
 */

public class IndexLimitAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<IndexLimitBean> list;

    public IndexLimitAdapter(Context context, List<IndexLimitBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows. getView does not guard against a null list itself.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates index_limit_buy_item and creates a holder only when no recycled view is
        // supplied; otherwise the holder comes from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.index_limit_buy_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read once and reused below, except the image line, which reads the list again.
        IndexLimitBean limitBean = list.get(position);
        // Unlike the other adapters, empty title and price fields leave their text views
        // untouched. A recycled row therefore keeps whatever those views last showed.
        if (!TextUtils.isEmpty(limitBean.getTitle())) {
            holder.tvTitle.setText(limitBean.getTitle());
        }
        if (!TextUtils.isEmpty(limitBean.getShop_price())) {
            holder.tvOldPrice.setText(String.format(context.getString(R.string.old_price_f), limitBean.getShop_price()));
        }
        if (!TextUtils.isEmpty(limitBean.getPrice())) {
            holder.tvNewPrice.setText(String.format(context.getString(R.string.new_price_f), limitBean.getPrice()));
        }
        // Start and end times default to "0" when empty, so the BigDecimal parsing below always
        // gets a numeric string unless the bean holds non-numeric text, in which case the
        // constructor throws NumberFormatException.
        String startTime = "0";
        if (!TextUtils.isEmpty(limitBean.getStart_time())) {
            startTime = limitBean.getStart_time();
        }
        String endTime = "0";
        if (!TextUtils.isEmpty(limitBean.getEnd_time())) {
            endTime = limitBean.getEnd_time();
        }
        // currentTimeMillis has 13 digits at present, and keeping the first 10 turns milliseconds
        // into whole seconds so the value can be compared with the end time. This assumes the end
        // time is in seconds.
        String curTime = String.valueOf(System.currentTimeMillis());
        if (curTime.length() > 10) {
            curTime = curTime.substring(0,10);
        }
        /**
         * 剩余时间倒数
         */
        BigDecimal sTime = new BigDecimal(startTime);
        BigDecimal eTime = new BigDecimal(endTime);
        BigDecimal cTime = new BigDecimal(curTime);
        // If now is past the end time, the countdown shows 0 days and 00:00:00. Equal times fall
        // through to the else branch and yield zero as well.
        if (cTime.compareTo(eTime) > 0) {
            holder.tvDay.setText(String.format(context.getString(R.string.day_f), "0"));
            holder.tvHour.setText("00");
            holder.tvMinute.setText("00");
            holder.tvSeconds.setText("00");
        } else {
            cTime = new BigDecimal(curTime);
            // The remaining seconds are narrowed to int with intValue, which keeps only the low 32
            // bits of very large differences.
            int time = new BigDecimal(endTime).subtract(cTime).intValue();
            // Splits the seconds into units. For example, 93784 gives 1 day (86400), leaving 7384,
            // which gives 2 hours (7200), leaving 184, which gives 3 minutes and 4 seconds.
            long days = time / (60 * 60 * 24);
            long hours = (time - (days * (60 * 60 * 24))) / (60 * 60);
            long minutes = (time - (days * (60 * 60 * 24)) - (hours * (60 * 60))) / 60;
            long seconds = time - (days * (60 * 60 * 24)) - (hours * (60 * 60)) - (60 * minutes);
            String mHours = "00";
            // Pads single-digit values to two characters, so 5 becomes "05" and 12 stays "12".
            // Days are not padded.
            if (String.valueOf(hours).length() < 2) {
                mHours = "0" + String.valueOf(hours);
            } else {
                mHours = String.valueOf(hours);
            }
            String mMinutes = "00";
            if (String.valueOf(minutes).length() < 2) {
                mMinutes = "0" + String.valueOf(minutes);
            } else {
                mMinutes = String.valueOf(minutes);
            }
            String mSeconds = "00";
            if (String.valueOf(seconds).length() < 2) {
                mSeconds = "0" + String.valueOf(seconds);
            } else {
                mSeconds = String.valueOf(seconds);
            }
            // Days go through the day_f resource format, while the other three parts are set as
            // plain padded strings.
            holder.tvDay.setText(String.format(context.getString(R.string.day_f), days + ""));
            holder.tvHour.setText(mHours);
            holder.tvMinute.setText(mMinutes);
            holder.tvSeconds.setText(mSeconds);
        }

        // The image path from the bean is wrapped with getHttpUrl before loading, and this runs on
        // every call.
        CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);
        return convertView;
    }

    /**
     * Caches the nine row views found by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvOldPrice)
        TextView tvOldPrice;
        @Bind(R.id.tvNewPrice)

        TextView tvNewPrice;
        @Bind(R.id.tvDay)
        TextView tvDay;
        @Bind(R.id.tvHour)
        TextView tvHour;
        @Bind(R.id.tvMinute)
        TextView tvMinute;
        @Bind(R.id.tvSeconds)
        TextView tvSeconds;
        @Bind(R.id.llItem)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
