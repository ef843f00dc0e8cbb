/*
 * Lists favourited goods with name, remark, daily price and image, and reports cancel taps.
 * getView reuses the holder kept in the row's tag. It sets each text from the bean, or "" when the
 * bean value is empty, so recycled rows do not keep old values. Image loading is handed to
 * CommonUtils.showImage. Tapping the cancel view calls the shared listener with the row position
 * and CANCEL.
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
import cn.obnovik.rent.bean.CollectBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 收藏适配器
 */
public class CollectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CollectBean> list;
    private Context context;
    private AlterAddressAdapter.OnAddressItemListener listener;
    /**
     * Only CANCEL is sent by this adapter, from a tap on the cancel view.
     */
    public static final int CANCEL = 1, CHOOSE = 2;

    public CollectAdapter(Context context, List<CollectBean> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean, so callers index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collection_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
            viewHolder.tvTitle.setText(list.get(position).getGoods_name());
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods_remark())) {
            viewHolder.tvContent.setText(list.get(position).getGoods_remark());
        } else {
            viewHolder.tvContent.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getShop_price())) {
            // The raw price string is inserted into the rmb_day resource format with
            // String.format. For example, a price of "30" fills the format's placeholder.
            viewHolder.tvMoney.setText(String.format(context.getString(R.string.rmb_day), list.get(position).getShop_price()));
        } else {
            viewHolder.tvMoney.setText("");
        }
        // An image load is started for every row, with the address built by CommonUtils.getHttpUrl
        // from original_img, whether or not that value is empty.
        CommonUtils.showImage(context, viewHolder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);
        // A new listener is set on every bind, so it captures the row's current position rather
        // than the one from an earlier use of the row.
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handler(position, CANCEL);
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvCancel)
        TextView tvCancel;
        @Bind(R.id.imgView)
        ImageView imgView;

        /**
         * Binds the holder's fields from the row view once, when the row is first inflated. Reused
         * rows keep this holder through the view tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
