/*
 * Shows one order loaded from the server by the id passed in the launching intent, and offers the
 * actions that fit its state. onCreate binds the views, initViews reads the id, and getData
 * requests the order. Its success callback keeps the result in myOrderBean and calls addData,
 * which fills the text, caches orderId, orderSn, orderMoney, shipping data, goodsId and the first
 * goods item, and rebuilds the goods rows. addData then lets showType pick the visible buttons.
 * Taps go through onClick, which either opens another screen with the cached values or posts a
 * cancel or confirm request. Those request callbacks patch myOrderBean's status locally and rerun
 * addData instead of refetching.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandGoodsBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseOrderDetailBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    /**
     * id is the key taken from the intent. It is sent as "id" for the detail fetch and as
     * "order_id" by the cancel and confirm requests. orderId, by contrast, is the value returned
     * by the server and passed on to other screens.
     */
    private String id;
    private String orderId;
    private String orderSn;
    /**
     * orderMoney starts at "0.00" and is replaced by total minus coupon in addData. PayActivity
     * receives it as a string.
     */
    private String orderMoney="0.00";
    /**
     * discountMoney must always hold a parseable number, because addData feeds it to BigDecimal.
     * The "0.00" default keeps the subtraction valid for orders without a coupon.
     */
    private String discountMoney="0.00";

    /**
     * These shipping values stay null unless the response carries them. tvOrderTacking passes them
     * to ExpressStatusQueryActivity as they are.
     */
    private String invoiceNo;
    private String shippingName;
    private String shippingCode;

    private String goodsId;

    /**
     * myOrderBean is the last fetched order. The action callbacks mutate it and redraw from it, so
     * it can differ from the server copy until the next getData.
     */
    private MyOrderBean myOrderBean;
    /**
     * itemBean is the first entry of the order's goods list; checkReport reads its inspection
     * fields.
     */
    private MyOrderItemBean itemBean;

    @Bind(R.id.tvTopTitle) TextView tvTopTitle;
    @Bind(R.id.tvOrderTime) TextView tvOrderTime;
    @Bind(R.id.tvOrderSn) TextView tvOrderSn;
    @Bind(R.id.tvGoodsCount) TextView tvGoodsCount;
    @Bind(R.id.itemLayout) LinearLayout itemLayout;
    @Bind(R.id.tvTotalPrice) TextView tvTotalPrice;
    @Bind(R.id.tvInputExpressSn) TextView tvInputExpressSn;
    @Bind(R.id.tvPayCheckMoney) TextView tvPayCheckMoney;
    @Bind(R.id.tvAlterAddress) TextView tvAlterAddress;
    @Bind(R.id.tvCancelOrder) TextView tvCancelOrder;
    @Bind(R.id.tvGoPay) TextView tvGoPay;
    @Bind(R.id.tvUrgeSendGoods) TextView tvUrgeSendGoods;
    @Bind(R.id.tvCheckReport) TextView tvCheckReport;
    @Bind(R.id.tvOrderTacking) TextView tvOrderTacking;
    @Bind(R.id.tvConfirmGoods) TextView tvConfirmGoods;
    @Bind(R.id.tvBackGoods) TextView tvBackGoods;
    @Bind(R.id.tvRenew) TextView tvRenew;
    @Bind(R.id.tvBuy) TextView tvBuy;
    @Bind(R.id.tvReturnBack) TextView tvReturnBack;
    @Bind(R.id.tvConfirmBuy) TextView tvConfirmBuy;
    @Bind(R.id.tvCancelBuy) TextView tvCancelBuy;
    @Bind(R.id.tvEvaluate) TextView tvEvaluate;

    @Bind(R.id.tvName) TextView tvName;
    @Bind(R.id.tvPhone) TextView tvPhone;
    @Bind(R.id.tvAddress) TextView tvAddress;
    @Bind(R.id.tvTotalRentMoney) TextView tvTotalRentMoney;
    @Bind(R.id.tvExpressMoney) TextView tvExpressMoney;
    @Bind(R.id.tvDiscountMoney) TextView tvDiscountMoney;
    @Bind(R.id.tvExpress)  TextView tvExpress;

    /**
     * setContentView must precede ButterKnife.bind so the ids exist. initViews must precede
     * getData, because getData does nothing without id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews(){
        tvTopTitle.setText(getString(R.string.order_detail));
        Intent intent=getIntent();
        // Only a non-empty extra is taken. Otherwise id stays null, and getData and cancelOrder
        // skip their requests.
        if(intent!=null&&!TextUtils.isEmpty(intent.getStringExtra("id"))){
            id=intent.getStringExtra("id");
        }
    }

    /**
     * Every id in this list has a matching case below. tvUrgeSendGoods is bound as a field but is
     * absent here.
     */
    @OnClick({R.id.tvCancelOrder, R.id.tvGoPay,R.id.tvCheckReport,R.id.tvOrderTacking,R.id.tvConfirmGoods,
              R.id.tvBackGoods,R.id.tvRenew,R.id.tvBuy,R.id.tvReturnBack,R.id.tvConfirmBuy,R.id.tvCancelBuy,
             R.id.tvEvaluate,R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirmBuy:
                confirmBuy();
                break;
            case R.id.tvCheckReport:
                checkReport();
                break;
            case R.id.tvCancelOrder:
                // The argument only selects the endpoint in cancelOrder: 4 posts to CANCEL_ORDER
                // and any other value, such as the 14 used for tvCancelBuy, posts to CANCEL_BUY.
                cancelOrder(4);
                break;
            case R.id.tvGoPay:
                // orderId and orderSn are empty until addData has run, so a tap before the detail
                // arrives does nothing. orderMoney always passes the check because of its default.
                if(!TextUtils.isEmpty(orderId)&&!TextUtils.isEmpty(orderSn)&&!TextUtils.isEmpty(orderMoney)) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("orderMoney", orderMoney);
                    startActivity(intent);
                }
                break;
            case R.id.tvOrderTacking:
                // The extras carry whatever addData cached, which is null if the response had no
                // invoice or shipping fields.
                Intent it = new Intent(mContext, ExpressStatusQueryActivity.class);
                it.putExtra("id",invoiceNo);
                it.putExtra("type",shippingCode);
                it.putExtra("name",shippingName);
                startActivity(it);
                break;
            case R.id.tvConfirmGoods:
                confirmGoods();
                break;
            // Both buttons open ReturnGoodsActivity the same way, sending orderSn under the key
            // "type".
            case R.id.tvBackGoods:
            case R.id.tvReturnBack:
                if(!TextUtils.isEmpty(orderId)&&!TextUtils.isEmpty(orderSn)) {
                    CommonUtils.changeActivity(mContext, ReturnGoodsActivity.class, "id", orderId, "type", orderSn);
                }
                break;
            case R.id.tvRenew:
                // Renew and buy-again both pass goodsId under "type". goodsId comes from the first
                // goods item, so both screens act on that item only.
                if(!TextUtils.isEmpty(orderId)&&!TextUtils.isEmpty(goodsId)) {
                    CommonUtils.changeActivity(mContext, RenewActivity.class, "id", orderId, "type", goodsId);
                }
                break;
            case R.id.tvBuy:
                if(!TextUtils.isEmpty(orderId)&&!TextUtils.isEmpty(goodsId)) {
                    CommonUtils.changeActivity(mContext, AgainBuyActivity.class, "id", orderId, "type", goodsId);
                }
                break;
            case R.id.tvCancelBuy:
                cancelOrder(14);
                break;
            case R.id.tvEvaluate:
                if(!TextUtils.isEmpty(orderId)) {
                    CommonUtils.changeActivity(mContext, OrderEvaluateActivity.class, "id", orderId);
                }
                break;
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    /**
     * With an empty id nothing happens. Without a logged-in uid (held by the base activity) only a
     * toast is shown.
     */
    private void getData(){
        if(!TextUtils.isEmpty(id)){
            if(TextUtils.isEmpty(uid)){
                CommonUtils.showToast(mContext,getString(R.string.please_login));
            }else {
                RequestParams params=new RequestParams();
                params.put("user_id",uid);
                params.put("id",id);
                HttpUtils.getOrderDetail(params, new JsonHttpResponseHandler<ParseOrderDetailBean>(this, true, true){
                    @Override
                    public void onSuccess(ParseOrderDetailBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        // Only a non-null result replaces myOrderBean and redraws. Otherwise the
                        // screen keeps whatever it showed before.
                        if(bean!=null&&bean.getResult()!=null){
                            myOrderBean=bean.getResult();
                            addData(bean.getResult());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each value is written only when non-empty, so a missing field leaves the earlier text or
     * cached value in place. That matters when the action callbacks rerun addData on the patched
     * bean.
     */
    private void addData(MyOrderBean bean){
        if(bean!=null){
            if(!TextUtils.isEmpty(bean.getOrder_id())){
                orderId=bean.getOrder_id();
            }

            if(!TextUtils.isEmpty(bean.getAdd_time())){
                tvOrderTime.setText("下单时间："+bean.getAdd_time());
            }

            if(!TextUtils.isEmpty(bean.getOrder_sn())){
                orderSn=bean.getOrder_sn();
                tvOrderSn.setText("订单编号："+bean.getOrder_sn());
            }

            // The coupon must be read before the total block below, which subtracts discountMoney.
            if(!TextUtils.isEmpty(bean.getCoupon_price())){
                discountMoney=bean.getCoupon_price();
                tvDiscountMoney.setText(String.format(getString(R.string.rmb_unit_f),bean.getCoupon_price()));
            }

            if(!TextUtils.isEmpty(bean.getTotal_amount())){
                // BigDecimal keeps the larger scale. A total of "100" with the default "0.00"
                // gives "100.00", and "100.00" minus a coupon of "15.50" gives "84.50". A value
                // BigDecimal cannot parse throws NumberFormatException here.
                BigDecimal total=new BigDecimal(bean.getTotal_amount());
                BigDecimal discount=new BigDecimal(discountMoney);
                String moneyText=total.subtract(discount).toString();
                orderMoney=moneyText;
                tvTotalPrice.setText("合计：￥"+moneyText);
                tvTotalRentMoney.setText(String.format(getString(R.string.rmb_unit_f),moneyText));
            }

            if(!TextUtils.isEmpty(bean.getConsignee())){
                tvName.setText(bean.getConsignee());
            }

            if(!TextUtils.isEmpty(bean.getMobile())){
                tvPhone.setText(bean.getMobile());
            }

            if(!TextUtils.isEmpty(bean.getInvoice_no())){
                invoiceNo=bean.getInvoice_no();
            }

            if(!TextUtils.isEmpty(bean.getShipping_code())){
                shippingCode=bean.getShipping_code();
            }

            if(!TextUtils.isEmpty(bean.getShipping_name())){
                shippingName=bean.getShipping_name();
            }

            // The region parts and the street address are joined with no separator. The field is
            // set only when at least one part is present.
            String address="";
            if(!TextUtils.isEmpty(bean.getProvincename())){
                address+=bean.getProvincename();
            }
            if(!TextUtils.isEmpty(bean.getCityname())){
                address+=bean.getCityname();
            }
            if(!TextUtils.isEmpty(bean.getDistrictname())){
                address+=bean.getDistrictname();
            }
            if(!TextUtils.isEmpty(bean.getAddress())){
                address+=bean.getAddress();
            }
            if(!TextUtils.isEmpty(address)){
                tvAddress.setText(address);
            }

            if(!TextUtils.isEmpty(bean.getShipping_price())){
                tvExpressMoney.setText(String.format(getString(R.string.rmb_unit_f),bean.getShipping_price()));
            }

            if(!TextUtils.isEmpty(bean.getShipping_name())){
                tvExpress.setText(bean.getShipping_name());
            }

            if(bean.getGoods_list()!=null&&bean.getGoods_list().size()>0){
                // The count shown is the number of list entries, not the sum of their goods_num
                // values.
                tvGoodsCount.setText(String.format(getString(R.string.goods_count_f_1),""+bean.getGoods_list().size()));
                addItem(bean.getGoods_list());
            }

            // showType runs on every addData call, so status changes made by the action callbacks
            // show up as soon as addData is rerun.
            showType(bean);

            // Only the first goods entry supplies itemBean and goodsId. Later entries are shown
            // but never used for actions.
            if(bean.getGoods_list()!=null&&bean.getGoods_list().size()>0&&bean.getGoods_list().get(0)!=null){
                itemBean=bean.getGoods_list().get(0);
                if(!TextUtils.isEmpty(itemBean.getGoods_id())){
                    goodsId=itemBean.getGoods_id();
                }
            }
        }
    }

    private void addItem(List<MyOrderItemBean> list){
        if(itemLayout!=null&&list!=null&&list.size()>0){
            // Existing rows are cleared first, so rerunning addData on the same order does not
            // duplicate the goods list.
            itemLayout.removeAllViews();
            for(int i=0;i<list.size();i++){
                View view=LayoutInflater.from(mContext).inflate(R.layout.confirm_order_goods_item_2,null);
                ImageView imgView=(ImageView)view.findViewById(R.id.imgView);
                TextView tvTitle=(TextView)view.findViewById(R.id.tvTitle);
                TextView tvSubTitle=(TextView)view.findViewById(R.id.tvSubTitle);
                TextView tvNum=(TextView)view.findViewById(R.id.tvNum);
                TextView tvDesc=(TextView)view.findViewById(R.id.tvDesc);
                if(!TextUtils.isEmpty(list.get(i).getGoods_name())){
                    tvTitle.setText(list.get(i).getGoods_name());
                }

                if(!TextUtils.isEmpty(list.get(i).getGoods_num())){
                    tvNum.setText(String.format(getString(R.string.num_f),list.get(i).getGoods_num()));
                }

                // Each present part is appended with a trailing space. For example, month_num "30"
                // and goods_price "5" give "周期30天 ￥5/天 ". An item with none of the four values
                // gets an empty description.
                String desc="";
                if(!TextUtils.isEmpty(list.get(i).getMonth_num())){
                    desc+="周期"+list.get(i).getMonth_num()+"天 ";
                }

                if(!TextUtils.isEmpty(list.get(i).getGoods_price())){
                    desc+="￥"+list.get(i).getGoods_price()+"/天 ";
                }

                if(!TextUtils.isEmpty(list.get(i).getServer_price())){
                    desc+="服务费 ￥"+list.get(i).getServer_price()+" ";
                }

                if(!TextUtils.isEmpty(list.get(i).getDeposit())){
                    desc+="押金 ￥"+list.get(i).getDeposit();
                }
                tvDesc.setText(desc);

                CommonUtils.showImage(mContext,imgView, CommonUtils.getHttpUrl(list.get(i).getOriginal_img()),null);
                itemLayout.addView(view);

                // The spec text is set without a check, so a null spec leaves the row's subtitle
                // empty.
                tvSubTitle.setText(list.get(i).getSpec_key_name());

            }
        }
    }

    /**
     * Every action button is hidden first, so a redraw after a status change starts from a clean
     * state. Only the branch for gtype 0, 1 or 2 then shows buttons; any other gtype leaves them
     * all hidden.
     */
    private void showType(MyOrderBean bean){
        tvInputExpressSn.setVisibility(View.GONE);
        tvPayCheckMoney.setVisibility(View.GONE);
        tvAlterAddress.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);
        tvGoPay.setVisibility(View.GONE);
        tvUrgeSendGoods.setVisibility(View.GONE);
        tvOrderTacking.setVisibility(View.GONE);
        tvConfirmGoods.setVisibility(View.GONE);
        tvBackGoods.setVisibility(View.GONE);
        tvRenew.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        tvEvaluate.setVisibility(View.GONE);
        tvReturnBack.setVisibility(View.GONE);
        tvCheckReport.setVisibility(View.GONE);
        tvConfirmBuy.setVisibility(View.GONE);
        tvCancelBuy.setVisibility(View.GONE);

        if(bean!=null){
            int gType=bean.getGtype();
            int orderStatus=bean.getOrder_status();
            int payStatus=bean.getPay_status();
            int renewStatus=bean.getRenew();
            int returnStatus=bean.getRetn();
            int sureBuyStatus=bean.getSurebuy();
            int oldSureStatus=bean.getOld_sure();
            // Within each gtype the checks are: order 0 with pay 0 for pay or cancel, order below
            // 2 with pay 1 for the delivery actions, and order 2 for evaluate. A status of 3, as
            // set by cancelOrder, matches none of them.
            if(gType==0){
                if(orderStatus==0&&payStatus==0){//可以支付或取消订单
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvGoPay.setVisibility(View.VISIBLE);
                }else if(orderStatus<2&&payStatus==1){//可以查看物流 确认收货
                    tvOrderTacking.setVisibility(View.VISIBLE);
                    tvConfirmGoods.setVisibility(View.VISIBLE);
                    tvCheckReport.setVisibility(View.VISIBLE);
                }else if(orderStatus==2){//评论
                    tvEvaluate.setVisibility(View.VISIBLE);
                }
                // For gtype 0 the renew and return flags are checked apart from the order status.
                // Their buttons can therefore appear alongside any of the status buttons.
                if(renewStatus==1){
                    tvBuy.setVisibility(View.VISIBLE);
                    tvRenew.setVisibility(View.VISIBLE);
                }
                if(returnStatus==1){
                    tvReturnBack.setVisibility(View.VISIBLE);
                }
            }else if(gType==1){
                if(orderStatus==0&&payStatus==0){//可以支付或取消订单
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvGoPay.setVisibility(View.VISIBLE);
                }else if(orderStatus<2&&payStatus==1){//可以确认买断
                    // For a paid gtype 1 order, surebuy 1 offers the report and the confirm or
                    // cancel buy buttons, while old_sure 1 offers tracking and receipt. confirmBuy
                    // sets surebuy 0 and old_sure 1 to switch from the first set to the second.
                    if(sureBuyStatus==1){

                        tvCheckReport.setVisibility(View.VISIBLE);
                        tvConfirmBuy.setVisibility(View.VISIBLE);
                        tvCancelBuy.setVisibility(View.VISIBLE);
                    }
                    if(oldSureStatus==1){
                        tvOrderTacking.setVisibility(View.VISIBLE);
                        tvConfirmGoods.setVisibility(View.VISIBLE);
                    }
                }else if(orderStatus==2){//评论
                    tvEvaluate.setVisibility(View.VISIBLE);
                }
            }else if(gType==2){
                if(orderStatus==0&&payStatus==0){//可以支付或取消订单
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvGoPay.setVisibility(View.VISIBLE);
                }else if(orderStatus<2&&payStatus==1){//可以查看物流 确认收货
                    tvOrderTacking.setVisibility(View.VISIBLE);
                    tvConfirmGoods.setVisibility(View.VISIBLE);
                }else if(orderStatus==2){//评论
                    tvEvaluate.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void cancelOrder(int state){
        if(!TextUtils.isEmpty(id)){
            if(TextUtils.isEmpty(uid)){
                CommonUtils.showToast(mContext,getString(R.string.please_login));
            }else {
                RequestParams params=new RequestParams();
                params.put("user_id",uid);
                // The request posts the intent id as order_id, not the orderId from the response.
                params.put("order_id",id);
                String url;
                if(state==4){
                    url=HttpUtils.CANCEL_ORDER;
                }else {
                    url=HttpUtils.CANCEL_BUY;
                }
                HttpUtils.post(url,params, new JsonHttpResponseHandler<NormalBean>(this, true, true){
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if(bean!=null&&!TextUtils.isEmpty(bean.getMsg())){
                            CommonUtils.showToast(OrderDetailActivity.this.mContext,bean.getMsg());
                        }
                        // Status 3 matches no status branch in showType, so pay and cancel vanish
                        // after the redraw. For gtype 0 only the renew or return buttons can
                        // remain.
                        myOrderBean.setOrder_status(3);
                        myOrderBean.setOrder_status_desc(getString(R.string.canceled));
                        addData(myOrderBean);
                    }
                });
            }
        }
    }


    private void confirmGoods(){
        if(TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
        }else {
            RequestParams params=new RequestParams();
            params.put("user_id",uid);
            params.put("order_id",id);
            HttpUtils.confirmGoods(params, new JsonHttpResponseHandler<NormalBean>(this, true, true){
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if(bean!=null&&!TextUtils.isEmpty(bean.getMsg())){
                        CommonUtils.showToast(OrderDetailActivity.this.mContext,bean.getMsg());
                    }
                    // Status 2 leads showType to the evaluate branch, replacing tracking and
                    // confirm-receipt.
                    myOrderBean.setOrder_status(2);
                    myOrderBean.setOrder_status_desc(getString(R.string.already_get_goods));
                    addData(myOrderBean);
                }
            });
        }
    }

    private void confirmBuy(){
        if(TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
        }else {
            RequestParams params=new RequestParams();
            params.put("user_id",uid);
            params.put("order_id",id);
            HttpUtils.confirmBuy(params, new JsonHttpResponseHandler<NormalBean>(this, true, true){
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if(bean!=null&&!TextUtils.isEmpty(bean.getMsg())){
                        CommonUtils.showToast(OrderDetailActivity.this.mContext,bean.getMsg());
                    }
                    // These values steer a gtype 1 order into the paid branch with old_sure 1 and
                    // surebuy 0. After the redraw, tracking and confirm-receipt show instead of
                    // the buy-confirmation buttons.
                    myOrderBean.setOrder_status(1);
                    myOrderBean.setPay_status(1);
                    myOrderBean.setSurebuy(0);
                    myOrderBean.setOld_sure(1);
                    myOrderBean.setOrder_status_desc(getString(R.string.wait_take_delivery));
                    addData(myOrderBean);
                }
            });
        }
    }

    /**
     * The inspection fields of the first goods item are copied into the bean that
     * CheckReportActivity reads from the "bean" extra. The item's goods_sn goes into that bean's
     * goods_id, and empty source fields are skipped.
     */
    private void checkReport(){
        MyReleaseSecondHandGoodsBean goodsBean=new MyReleaseSecondHandGoodsBean();
        if(!TextUtils.isEmpty(itemBean.getGoods_sn())){
            goodsBean.setGoods_id(itemBean.getGoods_sn());
        }
        if(!TextUtils.isEmpty(itemBean.getGoods_name())){
            goodsBean.setGoods_name(itemBean.getGoods_name());
        }
        if(!TextUtils.isEmpty(itemBean.getCheck_time())){
            goodsBean.setCheck_time(itemBean.getCheck_time());
        }
        if(!TextUtils.isEmpty(itemBean.getCheck_man())){
            goodsBean.setCheck_man(itemBean.getCheck_man());
        }
        if(!TextUtils.isEmpty(itemBean.getCheck_desc())){
            goodsBean.setCheck_desc(itemBean.getCheck_desc());
        }
        if(!TextUtils.isEmpty(itemBean.getCheck_situation())){
            goodsBean.setCheck_situation(itemBean.getCheck_situation());
        }
        if(!TextUtils.isEmpty(itemBean.getCheck_book())){
            goodsBean.setCheck_book(itemBean.getCheck_book());
        }
        if(!TextUtils.isEmpty(itemBean.getCheck_result())){
            goodsBean.setCheck_result(itemBean.getCheck_result());
        }
        Intent intent=new Intent(mContext,CheckReportActivity.class);
        intent.putExtra("bean",goodsBean);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The static flag set by OrderEvaluateActivity is cleared before refetching, so one
        // evaluation triggers exactly one reload when this screen comes back.
        if(OrderEvaluateActivity.isAlter){
            OrderEvaluateActivity.isAlter=false;
            getData();
        }
    }
}
