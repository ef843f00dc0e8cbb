/*
 * Feeds a list of privilege shop goods to a list widget, one row per PrivilegeShopListBean showing
 * name, remark, a new/old label, a formatted price and an image. getCount sizes the list. getView
 * inflates a row or reuses one, caches the bound views in a ViewHolder stored as the view tag, and
 * then copies the bean's fields into them. Positions index straight into the list reference given
 * to the constructor, which the adapter keeps as it is.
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
import cn.obnovik.rent.http.bean.PrivilegeShopListBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

public class PrivilegeShopAdapter extends BaseAdapter {
    private Context context;
    private List<PrivilegeShopListBean> list;
    private LayoutInflater inflater;

    public PrivilegeShopAdapter(Context context, List<PrivilegeShopListBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows and the list.get calls in
        // getView are not reached.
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
        // A new row is inflated once and its holder is kept in the tag. A recycled convertView
        // reuses that holder without another view lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.privilege_shop_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text is set on each call, with empty values set to "", because a recycled row
        // still shows the previous item's values.
        if (!TextUtils.isEmpty(list.get(position).getGoods_name())){
            holder.tvTitle.setText(list.get(position).getGoods_name());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods_remark())){
            holder.tvContent.setText(list.get(position).getGoods_remark());
        } else {
            holder.tvContent.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getNewold())){
            holder.tvNew.setText(list.get(position).getNewold());
        } else {
            holder.tvNew.setText("");
        }
        // An empty price clears the field instead of going through rmb_unit_f, so the format
        // resource is applied only when there is a price to put in it.
        if (!TextUtils.isEmpty(list.get(position).getShop_price())){
            holder.tvMoney.setText(String.format(context.getString(R.string.rmb_unit_f),
                    list.get(position).getShop_price()));
        } else {
            holder.tvMoney.setText("");
        }
        // The image path is turned into a URL by CommonUtils.getHttpUrl before going to
        // CommonUtils.showImage. This adapter passes null as the last argument, where the share
        // adapters pass R.mipmap.ic_launcher.
        CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvOldMoney)
        TextView tvOldMoney;
        @Bind(R.id.tvNew)
        TextView tvNew;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
