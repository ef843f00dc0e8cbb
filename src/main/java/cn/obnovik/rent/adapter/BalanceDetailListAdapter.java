/*
 * List adapter for balance entries. getCount follows the list passed in. getView reuses rows
 * through a ViewHolder kept in the view tag and copies each bean's three strings into it. The list
 * is held by reference, so the caller changes it and calls notifyDataSetChanged to refresh.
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
import cn.obnovik.rent.bean.BalanceDetailListBean;

import java.util.List;

/**
 * 余额收支明细
 */
public class BalanceDetailListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BalanceDetailListBean> list;

    public BalanceDetailListAdapter(Context context, List<BalanceDetailListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the bean; callers that need the bean must index
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to recycle; its holder is stored as the tag,
        // so later calls skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.balance_detail_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a ViewHolder tag, because every row gets one when it
            // is made.
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on both branches, so a recycled row never keeps the previous item's
        // text.
        if (!TextUtils.isEmpty(list.get(position).getDesc())) {
            holder.tvDesc.setText(list.get(position).getDesc());
        } else {
            holder.tvDesc.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getAdd_time())) {
            holder.tvTime.setText(list.get(position).getAdd_time());
        } else {
            holder.tvTime.setText("");
        }
        // The amount string is shown exactly as the bean holds it, with no number formatting.
        if (!TextUtils.isEmpty(list.get(position).getMoney())) {
            holder.tvMoney.setText(list.get(position).getMoney());
        } else {
            holder.tvMoney.setText("");
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; one instance lives on each row view as its
     * tag.
     */
    static class ViewHolder {
        @Bind(R.id.tvDesc)
        TextView tvDesc;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvMoney)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
