/*
 * Fills the rows of a browse grid from a list of recommendation beans using a plain BaseAdapter.
 * getView inflates index_go_look_item only when no recycled view is given, and keeps a
 * ButterKnife-bound ViewHolder in the view's tag. On every call it resets the title, daily price
 * and condition texts, picks the condition background by position parity, and loads the image
 * through getHttpUrl.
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
import cn.obnovik.rent.http.bean.IndexRecommendBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 首页-走起随便看 adapter
 */

public class IndexGoLookAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<IndexRecommendBean> list;

    public IndexGoLookAdapter(Context context, List<IndexRecommendBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getView itself dereferences the list without checking
        // it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean. Callers read the data from the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already holds its ViewHolder as tag, so only a fresh inflation creates a
        // new holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.index_go_look_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text is set to an empty string when its field is empty or null. This stops a
        // recycled row from showing the previous item's value.
        if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
            holder.tvTitle.setText(list.get(position).getGoods_name());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getShop_price())) {
            holder.tvMoney.setText(String.format(context.getString(R.string.rmb_day), list.get(position).getShop_price()));
        } else {
            holder.tvMoney.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getNewold())) {
            holder.tvNewOld.setText(list.get(position).getNewold());
        } else {
            holder.tvNewOld.setText("");
        }
        // The background alternates by position: even positions such as 0 and 2 get img_auth_bg,
        // and odd positions such as 1 and 3 get img_index_new_1. It is set on every call, so
        // recycled rows are always corrected.
        if (position % 2 == 0) {
            holder.tvNewOld.setBackground(context.getResources().getDrawable(R.drawable.img_auth_bg));
        } else {
            holder.tvNewOld.setBackground(context.getResources().getDrawable(R.drawable.img_index_new_1));
        }
        // The stored image path is passed through getHttpUrl before the image is loaded.
        CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);
        return convertView;
    }

    /**
     * Caches the four row views found by ButterKnife in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvNewOld)
        TextView tvNewOld;

        @Bind(R.id.tvMoney)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
