/*
 * Turns a list of orders into rows of a ListView and reports which action button was tapped.
 * getView reuses row views through a ViewHolder stored in the view's tag, then writes the order
 * number, status text and amount. It hides every action button and shows only those that fit the
 * goods type, order status, pay status, shipping status and the renew, return, surebuy and
 * old_sure flags. Every button gets a click listener that passes the row position and an action
 * code to the shared listener. addItem draws only the first goods entry of the order, together
 * with the goods count.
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
import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter {

    /**
     * 商品类型
     */
    public static final int GOODS_TYPE_RENT = 0;         //租赁商品（租赁中，退活）
    /**
     * These values are compared with getGtype(). An order whose type is none of the three keeps
     * all status-driven buttons hidden.
     */
    public static final int GOODS_TYPE_SECOND_HAND = 1;  //二手商品
    public static final int GOODS_TYPE_PRIVILEGE = 2;    //以换代购

    /**
     * 操作项
     */
    public static final int INPUT_EXPRESS_SN = 1;
    /**
     * Each action code is passed as the second argument of listener.handler, so the receiver can
     * tell which button of the row was tapped.
     */
    public static final int PAY_CHECK_MONEY = 2;
    public static final int ALTER_ADDRESS = 3;
    public static final int CANCEL_ORDER = 4;
    public static final int GO_PAY = 5;
    public static final int URGE_SEND_GOODS = 6;
    public static final int ORDER_TRACKING = 7;
    public static final int CONFIRM_GOODS = 8;
    public static final int BACK_GOODS = 9;
    public static final int RENEW = 10;
    public static final int BUY = 11;
    public static final int EVALUATE = 12;
    public static final int CONFIRM_BUY = 13;
    public static final int CANCEL_BUY = 14;
    public static final int CHECK_REPORT = 15;  //查看报告
    public static final int RETURN_BACK = 16;    //退货

    /**
     * 订单状态
     */
    public static final int ORDER_STATUS_0 = 0;   //待付款
    /**
     * The value 2 is the pivot of the branches below: a status below 2 with payStatus 1 counts as
     * paid but not yet signed for, and only the trade-in branch acts on statuses above 2.
     */
    public static final int ORDER_STATUS_1 = 1;   //待发货
    public static final int ORDER_STATUS_2 = 2;   //已签收
    public static final int ORDER_STATUS_3 = 3;
    private Context context;
    private LayoutInflater inflater;
    private List<MyOrderBean> list;
    /**
     * This listener is shared by every row. Its handler gets the row position and one of the
     * action codes above.
     */
    private AlterAddressAdapter.OnAddressItemListener listener;

    /**
     * The caller's list object is kept by reference, so later changes to it appear once the list
     * view asks the adapter for rows again.
     */
    public MyOrderAdapter(Context context, List<MyOrderBean> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never reached with a null list.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse. A reused view already holds
        // its bound ViewHolder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_order_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null or empty order number clears the text, so a reused row does not keep the previous
        // order's number.
        if (!TextUtils.isEmpty(list.get(position).getOrder_sn())) {
            viewHolder.tvOrderSn.setText(list.get(position).getOrder_sn());
        } else {
            viewHolder.tvOrderSn.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getOrder_status_desc())) {
            viewHolder.tvStatus.setText(list.get(position).getOrder_status_desc());
        } else {
            viewHolder.tvStatus.setText("");
        }

        //初始化
        viewHolder.tvInputExpressSn.setVisibility(View.GONE);
        viewHolder.tvPayCheckMoney.setVisibility(View.GONE);
        viewHolder.tvAlterAddress.setVisibility(View.GONE);
        viewHolder.tvCancelOrder.setVisibility(View.GONE);
        viewHolder.tvGoPay.setVisibility(View.GONE);
        viewHolder.tvUrgeSendGoods.setVisibility(View.GONE);
        viewHolder.tvOrderTacking.setVisibility(View.GONE);
        viewHolder.tvConfirmGoods.setVisibility(View.GONE);
        viewHolder.tvBackGoods.setVisibility(View.GONE);
        viewHolder.tvRenew.setVisibility(View.GONE);
        viewHolder.tvBuy.setVisibility(View.GONE);
        viewHolder.tvEvaluate.setVisibility(View.GONE);
        viewHolder.tvReturnBack.setVisibility(View.GONE);
        viewHolder.tvCheckReport.setVisibility(View.GONE);
        viewHolder.tvConfirmBuy.setVisibility(View.GONE);
        viewHolder.tvCancelBuy.setVisibility(View.GONE);

        // tvEvaluate and tvCheckReport go back to their default style because the second-hand
        // branch restyles tvCheckReport red. tvReturnBack and tvBackGoods are not reset here, but
        // they are restyled each time they are made visible.
        viewHolder.tvEvaluate.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red_4));
        viewHolder.tvEvaluate.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.tvCheckReport.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_border_gray));
        viewHolder.tvCheckReport.setTextColor(context.getResources().getColor(R.color.gray_2));

        // Example for a rental order with gtype 0, status 1, pay 1 and renew 1: tracking, confirm
        // goods and a gray check-report button are shown, then buy and renew are added.
        int goodsType = list.get(position).getGtype();
        int orderStatus = list.get(position).getOrder_status();
        int payStatus = list.get(position).getPay_status();
        int shippingStatus = list.get(position).getShipping_status();
        int renew = list.get(position).getRenew(); //1:可以续租
        int returnBack = list.get(position).getRetn();
        int surebuy = list.get(position).getSurebuy();
        int old_sure = list.get(position).getOld_sure();

        if (goodsType == GOODS_TYPE_RENT) {  //租赁商品
            //订单状态为待付款
            if (orderStatus == ORDER_STATUS_0 && payStatus == 0) {
                viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
                viewHolder.tvGoPay.setVisibility(View.VISIBLE);
                //已付款，未签收
            } else if (orderStatus < ORDER_STATUS_2 && payStatus == 1) {
                viewHolder.tvOrderTacking.setVisibility(View.VISIBLE);
                viewHolder.tvConfirmGoods.setVisibility(View.VISIBLE);
                viewHolder.tvCheckReport.setVisibility(View.VISIBLE);
                //已签收
            } else if (orderStatus == ORDER_STATUS_2) {
                viewHolder.tvEvaluate.setVisibility(View.VISIBLE);
            }

            // The renew and return flags are checked apart from the status chain, so their buttons
            // can appear next to any of the buttons chosen above.
            if (renew == 1) {
                viewHolder.tvBuy.setVisibility(View.VISIBLE);
                viewHolder.tvRenew.setVisibility(View.VISIBLE);
            }

            if (returnBack == 1) {
                viewHolder.tvReturnBack.setVisibility(View.VISIBLE);
                // The return button is gray-bordered once the order has been signed for (status 2)
                // and red in every other status.
                if (orderStatus == ORDER_STATUS_2) {
                    viewHolder.tvReturnBack.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_border_gray));
                    viewHolder.tvReturnBack.setTextColor(context.getResources().getColor(R.color.gray_2));
                } else {
                    viewHolder.tvReturnBack.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red_4));
                    viewHolder.tvReturnBack.setTextColor(context.getResources().getColor(R.color.white));
                }
            }

        } else if (goodsType == GOODS_TYPE_SECOND_HAND) {  //二手商品

            //待付款(取消订单，去付款)
            if (orderStatus == ORDER_STATUS_0 && payStatus == 0) {
                viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
                viewHolder.tvGoPay.setVisibility(View.VISIBLE);
                //已付款，未签收
            } else if (orderStatus < ORDER_STATUS_2 && payStatus == 1) {
                // surebuy and old_sure are independent. With both set to 1 the row shows check
                // report in red, confirm buy, cancel buy, tracking and confirm goods.
                if (surebuy == 1) {
                    viewHolder.tvCheckReport.setVisibility(View.VISIBLE);
                    viewHolder.tvConfirmBuy.setVisibility(View.VISIBLE);
                    viewHolder.tvCancelBuy.setVisibility(View.VISIBLE);
                    viewHolder.tvCheckReport.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red_4));
                    viewHolder.tvCheckReport.setTextColor(context.getResources().getColor(R.color.white));

                }
                if (old_sure == 1) {
                    viewHolder.tvOrderTacking.setVisibility(View.VISIBLE);
                    viewHolder.tvConfirmGoods.setVisibility(View.VISIBLE);
                }
                //已签收
            } else if (orderStatus == ORDER_STATUS_2) {
                viewHolder.tvEvaluate.setVisibility(View.VISIBLE);
            }
        } else if (goodsType == GOODS_TYPE_PRIVILEGE) {   //以换代购

            //待付款(取消订单，去付款)
            if (orderStatus == ORDER_STATUS_0 && payStatus == 0) {
                viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
                viewHolder.tvGoPay.setVisibility(View.VISIBLE);
                //已付款，未签收
            } else if (orderStatus < ORDER_STATUS_2 && payStatus == 1) {
                viewHolder.tvOrderTacking.setVisibility(View.VISIBLE);
                viewHolder.tvConfirmGoods.setVisibility(View.VISIBLE);
            } else if (orderStatus == ORDER_STATUS_2) {
                viewHolder.tvEvaluate.setVisibility(View.VISIBLE);
            } else if (orderStatus > ORDER_STATUS_2 && shippingStatus == 1) {
                viewHolder.tvBackGoods.setVisibility(View.VISIBLE);
                viewHolder.tvBackGoods.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_red_4));
                viewHolder.tvBackGoods.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        // The amount is kept as a string and goes unchanged into the rmb_unit_f format resource. A
        // null or empty amount clears the text.
        if (!TextUtils.isEmpty(list.get(position).getOrder_total_amount())) {
            viewHolder.tvOrderMoney.setText(String.format(context.getString(R.string.rmb_unit_f), list.get(position).getOrder_total_amount()));
        } else {
            viewHolder.tvOrderMoney.setText("");
        }

        // Listeners are set on all 16 buttons, visible or not. Each call replaces the listener
        // from the view's last use, so a tap always reports the row's current position.
        onClick(viewHolder.tvInputExpressSn, position, INPUT_EXPRESS_SN);
        onClick(viewHolder.tvPayCheckMoney, position, PAY_CHECK_MONEY);
        onClick(viewHolder.tvAlterAddress, position, ALTER_ADDRESS);
        onClick(viewHolder.tvCancelOrder, position, CANCEL_ORDER);
        onClick(viewHolder.tvGoPay, position, GO_PAY);
        onClick(viewHolder.tvUrgeSendGoods, position, URGE_SEND_GOODS);
        onClick(viewHolder.tvOrderTacking, position, ORDER_TRACKING);
        onClick(viewHolder.tvConfirmGoods, position, CONFIRM_GOODS);
        onClick(viewHolder.tvBackGoods, position, BACK_GOODS);
        onClick(viewHolder.tvRenew, position, RENEW);
        onClick(viewHolder.tvBuy, position, BUY);
        onClick(viewHolder.tvEvaluate, position, EVALUATE);
        onClick(viewHolder.tvConfirmBuy, position, CONFIRM_BUY);
        onClick(viewHolder.tvCancelBuy, position, CANCEL_BUY);
        onClick(viewHolder.tvCheckReport, position, CHECK_REPORT);
        onClick(viewHolder.tvReturnBack, position, RETURN_BACK);

        //订单项目
        addItem(viewHolder.layoutItem, list.get(position).getGoods_list(), list.get(position).getOrder_status_desc());

        return convertView;
    }

    /**
     * position and flag are final so the anonymous listener can capture them. Each button
     * therefore reports the values it held when its listener was set.
     */
    private void onClick(View v, final int position, final int flag) {

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handler(position, flag);
            }
        });

    }

    //添加到订单列表
    private void addItem(LinearLayout layoutItem, List<MyOrderItemBean> list, String orderStatusDesc) {

        // Only the first goods item is drawn, while the count uses the size of the whole list. For
        // example, 3 goods give one item row whose count text is built from "3". A null or empty
        // goods list leaves the layout empty.
        if (layoutItem != null) {
            // A reused row's container still holds the goods view from its last order, so it is
            // emptied even when the new order has no goods.
            layoutItem.removeAllViews();
        }
        if (layoutItem != null && list != null && list.size() > 0) {
            View view = inflater.inflate(R.layout.my_order_list_item_item, null);
            ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvGoodsCount = (TextView) view.findViewById(R.id.tvGoodsCount);
            TextView tvGoodsStatus = (TextView) view.findViewById(R.id.tvGoodsStatus);

            if (list.get(0) != null && !TextUtils.isEmpty(list.get(0).getGoods_name())) {
                tvTitle.setText(list.get(0).getGoods_name());
            } else {
                tvTitle.setText("");
            }

            // The entry view is freshly inflated each time, so when the description is empty this
            // text keeps whatever the layout defines.
            if (!TextUtils.isEmpty(orderStatusDesc)) {
                tvGoodsStatus.setText(orderStatusDesc);
            }

            tvGoodsCount.setText(String.format(context.getString(R.string.goods_count_f), list.size() + ""));
            // The image address is built by CommonUtils.getHttpUrl from the first item's
            // original_img value.
            CommonUtils.showImage(context, imgView, CommonUtils.getHttpUrl(list.get(0).getOriginal_img()), null);

            layoutItem.addView(view);
        }

    }

    static class ViewHolder {
        @Bind(R.id.textOrderSn)
        TextView textOrderSn;
        @Bind(R.id.tvOrderSn)
        TextView tvOrderSn;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;
        @Bind(R.id.tvOrderMoney)
        TextView tvOrderMoney;
        @Bind(R.id.llOrderInfo)
        LinearLayout llOrderInfo;
        @Bind(R.id.tvInputExpressSn)
        TextView tvInputExpressSn;
        @Bind(R.id.tvPayCheckMoney)
        TextView tvPayCheckMoney;
        @Bind(R.id.tvAlterAddress)
        TextView tvAlterAddress;
        @Bind(R.id.tvCancelOrder)
        TextView tvCancelOrder;
        @Bind(R.id.tvGoPay)
        TextView tvGoPay;
        @Bind(R.id.tvUrgeSendGoods)
        TextView tvUrgeSendGoods;
        @Bind(R.id.tvOrderTacking)
        TextView tvOrderTacking;
        @Bind(R.id.tvConfirmGoods)
        TextView tvConfirmGoods;
        @Bind(R.id.tvBackGoods)
        TextView tvBackGoods;
        @Bind(R.id.tvRenew)
        TextView tvRenew;
        @Bind(R.id.tvBuy)
        TextView tvBuy;
        @Bind(R.id.tvReturnBack)
        TextView tvReturnBack;
        @Bind(R.id.tvEvaluate)
        TextView tvEvaluate;
        @Bind(R.id.tvCheckReport)
        TextView tvCheckReport;
        @Bind(R.id.tvConfirmBuy)
        TextView tvConfirmBuy;
        @Bind(R.id.tvCancelBuy)
        TextView tvCancelBuy;
        @Bind(R.id.llStatus)
        LinearLayout llStatus;

        /**
         * Binding happens once per inflated row. getView later gets this same holder back from the
         * view's tag instead of looking up the views again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
