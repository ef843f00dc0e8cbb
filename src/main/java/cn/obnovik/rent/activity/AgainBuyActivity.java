/*
 * Shows what buying an earlier order's goods again would cost and lets the user confirm the
 * purchase. initViews reads the order id and goods id from the intent; getData then fetches step
 * one from the server, and addData writes its values into the views. Tapping confirm opens a
 * confirmation popup, and accepting it calls buy, which posts step two. Depending on the returned
 * status, buy either closes the screen or opens PayActivity for the new order. Both requests are
 * sent only when both ids are present and the user id is non-empty.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.component.PopupWindowViewLogout;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.AgainBuyBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseAgainBuyAddBean;
import cn.obnovik.rent.http.parsebean.ParseAgainBuyBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

public class AgainBuyActivity extends BaseActivity {

    /**
     * orderId comes from the extra "id" and goodsId from the extra "type"; requests in this class
     * are sent only when both are non-empty.
     */
    private String orderId;
    private String goodsId;

    @Bind(R.id.tvTopTitle) TextView tvTopTitle;
    @Bind(R.id.imgView) ImageView imgView;
    @Bind(R.id.tvGoodsName) TextView tvGoodsName;
    @Bind(R.id.tvServiceMoney) TextView tvServiceMoney;
    @Bind(R.id.tvRentMoney) TextView tvRentMoney;
    @Bind(R.id.tvPayMoney) TextView tvPayMoney;
    @Bind(R.id.tvReadyMoney) TextView tvReadyMoney;
    @Bind(R.id.tvDeposit) TextView tvDeposit;
    @Bind(R.id.tvTotalPrice) TextView tvTotalPrice;
    @Bind(R.id.tvTotalMoney) TextView tvTotalMoney;
    @Bind(R.id.tvConfirmBuy) TextView tvConfirmBuy;
    @Bind(R.id.layout) RelativeLayout layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again_buy);
        ButterKnife.bind(this);
        // initViews has to run before getData, because getData depends on the ids it reads from
        // the intent.
        initViews();
        getData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        tvTopTitle.setText(getString(R.string.buy));
        Intent intent = getIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                orderId = intent.getStringExtra("id");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                goodsId = intent.getStringExtra("type");
            }
        }
    }

    @OnClick({R.id.imgTopLeft, R.id.tvConfirmBuy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft: finish(); break;
            case R.id.tvConfirmBuy:
                // With either id missing the tap does nothing at all, not even a toast.
                if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(orderId)) {
                    // uid is not declared in this class and so comes from BaseActivity; an empty
                    // value shows the please_login toast instead of the popup.
                    if (TextUtils.isEmpty(uid)) {
                        CommonUtils.showToast(mContext, getString(R.string.please_login));
                    }else {
                        showPop();
                    }
                }
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // When the guard fails no request is sent, and the views keep whatever text the layout
        // gives them.
        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(orderId)) {
            if (TextUtils.isEmpty(uid)) {
                CommonUtils.showToast(mContext, getString(R.string.please_login));
            }else {
                RequestParams params = new RequestParams();
                params.put("user_id", uid);
                params.put("goods_id", goodsId);
                params.put("order_id", orderId);
                HttpUtils.againBuyStep1(params, new JsonHttpResponseHandler<ParseAgainBuyBean>(this, true, true) {
                    @Override
                    public void onSuccess(ParseAgainBuyBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        // The views are filled only when both the parsed response and its result
                        // are non-null.
                        if (bean != null && bean.getResult() != null) {
                            addData(bean.getResult());
                        }
                    }
                });
            }
        }
    }

    /**
     * 给控件赋值
     */
    private void addData(AgainBuyBean bean) {
        // Each view is set only when its value is non-empty, so a missing value leaves the view's
        // earlier text unchanged.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                tvGoodsName.setText(bean.getGoods_name());
            }
            if (!TextUtils.isEmpty(bean.getServer_price())) {
                tvServiceMoney.setText("服务费：0元");
            }
            if (!TextUtils.isEmpty(bean.getShop_price())) {
                tvRentMoney.setText("租金：" + bean.getShop_price() + "/天");
            }
            // buy_price fills both the pay line here and the total line further down.
            if (!TextUtils.isEmpty(bean.getBuy_price())) {
                tvPayMoney.setText(String.format(getString(R.string.rmb_f_1), bean.getBuy_price()));
            }
            if (!TextUtils.isEmpty(bean.getReady_price())) {
                tvReadyMoney.setText(String.format(getString(R.string.rmb_f_1), bean.getReady_price()));
            }
            if (!TextUtils.isEmpty(bean.getDeposit())) {
                tvDeposit.setText(String.format(getString(R.string.rmb_f_1), bean.getDeposit()));
            }
            if (!TextUtils.isEmpty(bean.getMarket_price())) {
                tvTotalPrice.setText(String.format(getString(R.string.rmb_f_1), bean.getMarket_price()));
            }
            if (!TextUtils.isEmpty(bean.getBuy_price())) {
                tvTotalMoney.setText("总计：" + bean.getBuy_price() + "元");
            }
            CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getOriginal_img()), null);
        }
    }

    /**
     * 显示确认框
     */
    private void showPop() {
        // The popup is anchored to the layout view; its listener calls buy only when it reports
        // state 1, so any other state does nothing.
        PopupWindowViewLogout pop = new PopupWindowViewLogout(mContext, layout, new PopupWindowViewLogout.OnPopConfrimListener() {
            @Override
            public void handler(int state) {
                if (1 == state) {
                    buy();
                }
            }
        });
        pop.setTitle(getString(R.string.confirm_buy_again));
        pop.setState(1);
    }

    /**
     * 再次购买
     */
    private void buy() {
        // These are the same guards as getData, checked again at the moment of purchase.
        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(orderId)) {
            if (TextUtils.isEmpty(uid)) {
                CommonUtils.showToast(mContext, getString(R.string.please_login));
            }else {
                RequestParams params = new RequestParams();
                params.put("user_id", uid);
                params.put("goods_id", goodsId);
                params.put("order_id", orderId);
                HttpUtils.againBuyStep2(params, new JsonHttpResponseHandler<ParseAgainBuyAddBean>(this, true, true) {
                    @Override
                    public void onSuccess(ParseAgainBuyAddBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if (bean != null && bean.getResult() != null) {
                            // Status "2" sets OrderEvaluateActivity.isAlter, shows the server
                            // message and closes this screen. Any other status, including an empty
                            // one, goes to payment; for example, status "1" opens PayActivity with
                            // the new order's id, number and amount.
                            if (!TextUtils.isEmpty(bean.getResult().getStatus()) && "2".equals(bean.getResult().getStatus())) {
                                OrderEvaluateActivity.isAlter = true;
                                CommonUtils.showToast(mContext, bean.getMsg());
                                finish();
                            }else {
                                Intent intent = new Intent(mContext, PayActivity.class);
                                intent.putExtra("orderId", bean.getResult().getOrder_id());
                                intent.putExtra("orderSn", bean.getResult().getOrder_sn());
                                intent.putExtra("orderMoney", bean.getResult().getOrder_amount());
                                // This screen is not finished on the payment path, so going back
                                // from PayActivity returns here.
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        }
    }
}
