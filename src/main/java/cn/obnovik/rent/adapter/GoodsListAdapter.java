/*
 * Supplies goods rows to ListAsGridBaseAdapter through getItemCount and getItemView, reading from
 * a list of goods beans. The first time a row is needed, getItemView inflates goods_list_item_2
 * and stores a ButterKnife-bound ViewHolder in the view's tag. On every call it refills the title,
 * daily price, condition and remark texts, then loads the image. The list is kept by reference,
 * not copied.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.GoodsListItemBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.ListAsGridBaseAdapter;

import java.util.List;

/**
 * 商品列表的adapter
 */

public class GoodsListAdapter extends ListAsGridBaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GoodsListItemBean> list;

    public GoodsListAdapter(Context context, List<GoodsListItemBean> list) {
        super(context);
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero, but getItemView reads the list without any null
        // check.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean, so callers needing the data must read
        // the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates only when no recycled view is offered. A recycled view already carries its
        // holder in its tag, so the view lookups are not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.goods_list_item_2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty or null field is set to an empty string rather than skipped. This way a
        // recycled row never keeps text from the item it showed before.
        if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
            holder.tvTitle.setText(list.get(position).getGoods_name());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getShop_price())) {
            // The price is inserted into the rmb_day string resource with String.format. An empty
            // price clears the text instead.
            holder.tvMoney.setText(String.format(context.getString(R.string.rmb_day), list.get(position).getShop_price()));
        } else {
            holder.tvMoney.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getNewold())) {
            holder.tvNewOld.setText(list.get(position).getNewold());
        } else {
            holder.tvNewOld.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods_remark())) {
            holder.tvRemark.setText(list.get(position).getGoods_remark());
        } else {
            holder.tvRemark.setText("");
        }
        // The image path is passed as it comes from the bean, whereas the index adapters wrap
        // theirs with getHttpUrl first.
        CommonUtils.showImage(context, holder.imgView, list.get(position).getOriginal_img(), null);
        return convertView;
    }

    /**
     * Holds the row's views so that a recycled row is refilled without new lookups. The fields are
     * filled by ButterKnife in the constructor.
     */
    static class ViewHolder {

        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvNewOld)
        TextView tvNewOld;
        @Bind(R.id.tvRemark)

        TextView tvRemark;
        @Bind(R.id.tvMoney)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
