/*
 * Shows one ConfirmOrderCouponBean per row, with its amount, name, condition and end time. The
 * adapter keeps the caller's list by reference and reads it on every getView, so changes made in
 * place show after the caller notifies. Rows are recycled, and each one carries a ViewHolder in
 * its tag whose text views ButterKnife binds once per inflated row.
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
import cn.obnovik.rent.http.bean.ConfirmOrderCouponBean;

import java.util.List;

/**
 * 优惠券列表
 */
public class DiscountAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ConfirmOrderCouponBean> list;

    public DiscountAdapter(Context context, List<ConfirmOrderCouponBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing; a list of 3
        // coupons gives 3 rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, the same value getItemId gives, not the coupon bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when the ListView has none to recycle. The holder is
        // stored in the view's tag, so later binds skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.discount_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConfirmOrderCouponBean bean = list.get(position);
        // Empty values clear the field, so a recycled row never keeps another coupon's text.
        if (!TextUtils.isEmpty(bean.getMoney())) {
            // Each present value goes into a string resource as its single format argument. For
            // example, a getMoney() of "20" is passed as the argument of rmb_unit_f.
            holder.tvMoney.setText(String.format(context.getString(R.string.rmb_unit_f), bean.getMoney()));
        } else {
            holder.tvMoney.setText("");
        }
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.tvName.setText(bean.getName());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCondition())) {
            holder.tvCondition.setText(String.format(context.getString(R.string.coupon_condition_f), bean.getCondition()));
        } else {
            holder.tvCondition.setText("");
        }
        if (!TextUtils.isEmpty(bean.getUse_end_time())) {
            holder.tvTime.setText(String.format(context.getString(R.string.coupon_end_time_f), bean.getUse_end_time()));
        } else {
            holder.tvTime.setText("");
        }
        return convertView;
    }

    /**
     * Holds the four text views of discount_item. The constructor fills them through ButterKnife
     * from the inflated row, so every id must exist in that layout.
     */
    static class ViewHolder {
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvCondition)
        TextView tvCondition;
        @Bind(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
