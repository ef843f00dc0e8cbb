/*
 * Lists orders under return, one return_goods_check_item row each, showing the order number, the
 * status text and the first goods item's name and picture. getView binds these fields and attaches
 * both button listeners again on every call, so a recycled row always reports its current
 * position. Taps reach the listener given at construction as handler(position, code), where code
 * is ORDER_TRACKING or INPUT_EXPRESS_SN.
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
import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 退货状态列表
 */
public class ReturnGoodsCheckAdapter extends BaseAdapter {
    /**
     * Codes sent to the listener: the tracking button and the tracking-number button.
     */
    public static final int ORDER_TRACKING = 1;
    public static final int INPUT_EXPRESS_SN = 2;
    private Context context;
    private LayoutInflater inflater;
    private List<MyOrderBean> list;
    /**
     * Uses AlterAddressAdapter's listener type. Its handler receives the row position and a button
     * code.
     */
    private AlterAddressAdapter.OnAddressItemListener listener;

    public ReturnGoodsCheckAdapter(Context context, List<MyOrderBean> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the order bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.return_goods_check_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getOrder_sn())) {
            // The order number is filled into the order_sn_f format string, which takes one string
            // argument.
            holder.tvOrderSn.setText(String.format(context.getString(R.string.order_sn_f), bean.getOrder_sn()));
        } else {
            // With no order number, the same template is filled with an empty string, so the
            // template's fixed text still shows and only the number is blank.
            holder.tvOrderSn.setText(String.format(context.getString(R.string.order_sn_f), ""));
        }
        if (!TextUtils.isEmpty(bean.getOrder_status_desc())) {
            holder.tvStatus.setText(bean.getOrder_status_desc());
        } else {
            // Cleared rather than skipped, so a recycled row drops the previous order's status.
            holder.tvStatus.setText("");
        }
        // The row shows the order's first goods item, as the order list does.
        List<MyOrderItemBean> goods = bean.getGoods_list();
        // All three checks must pass before goods.get(0) is read. A null list, an empty list or a
        // null first entry all take the else branch.
        if (goods != null && goods.size() > 0 && goods.get(0) != null) {
            holder.tvTitle.setText(TextUtils.isEmpty(goods.get(0).getGoods_name()) ? "" : goods.get(0).getGoods_name());
            // The picture path goes through CommonUtils.getHttpUrl before showImage loads the
            // result into imgView.
            CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(goods.get(0).getOriginal_img()), null);
        } else {
            holder.tvTitle.setText("");
            // Removing the drawable stops a recycled row from showing the previous order's
            // picture.
            holder.imgView.setImageDrawable(null);
        }
        // The listeners are set on every getView call. Otherwise a reused row view would keep the
        // listener, and so the position, it was first bound with.
        onClick(holder.tvOrderTacking, position, ORDER_TRACKING);
        onClick(holder.tvInputExpressSn, position, INPUT_EXPRESS_SN);
        return convertView;
    }

    /**
     * position and state are final so that the anonymous listener can capture them. Each call
     * replaces any listener already on the view.
     */
    private void onClick(View view, final int position, final int state) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the tracking-number button on the third row calls handler(2,
                // 2).
                listener.handler(position, state);
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.tvOrderSn)
        TextView tvOrderSn;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvOrderTacking)
        TextView tvOrderTacking;
        @Bind(R.id.tvInputExpressSn)
        TextView tvInputExpressSn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
