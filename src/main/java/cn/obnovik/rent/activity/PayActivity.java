/*
 * Lets the user pay for one order, passed in through intent extras, with either Alipay or WeChat.
 * onCreate binds the views, creates the WeChat API object and a reusable PayReq, then shows the
 * order number and amount. Tapping a method sets one of two exclusive flags, and the pay button
 * runs choosePay, which validates and then asks the server for payment data. Alipay data goes to
 * PayTask on a worker thread, and the result returns to the main thread through mHandler. WeChat
 * data fills req, which is sent through msgApi. uid and mContext are inherited from BaseActivity.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.alipay.PayResult;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.WechatBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseAlipayBean;
import cn.obnovik.rent.http.parsebean.ParseWechatBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.wxpay.Constants;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvOrderSn)
    TextView tvOrderSn;
    @Bind(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    @Bind(R.id.tvAlipay)
    FontTextView tvAlipay;
    @Bind(R.id.tvWechat)
    FontTextView tvWechat;

    private String orderId;
    /**
     * orderSn and orderMoney stay null when the extra is missing or empty; choosePay refuses to
     * pay without orderSn.
     */
    private String orderSn;
    private String orderMoney;
    /**
     * Both are false until the user picks a method, and every pick sets exactly one of them, so
     * they are never both true.
     */
    private boolean isAlipay = false;
    private boolean isWechat = false;
    // 支付宝支付
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Message code that mHandler answers by showing msg.obj in a toast.
     */
    public static final int SDK_CHECK_FLAG = 2;
    /**
     * msgApi is created in onCreate with Constants.APP_ID; req is a single object whose fields
     * wechat overwrites for each payment.
     */
    IWXAPI msgApi;
    PayReq req;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must follow setContentView so the bound ids exist in the window.
        ButterKnife.bind(this);

        msgApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        req = new PayReq();
        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.pay));

        Intent intent = getIntent();
        if (intent != null) {
            // TextUtils.isEmpty treats both a missing extra (null) and "" as empty, so the field
            // and its label keep their defaults in either case.
            if (!TextUtils.isEmpty(intent.getStringExtra("orderId"))) {
                orderId = intent.getStringExtra("orderId");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("orderSn"))) {
                orderSn = intent.getStringExtra("orderSn");
                tvOrderSn.setText("订单编号：" + orderSn);
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("orderMoney"))) {
                orderMoney = intent.getStringExtra("orderMoney");
                tvOrderMoney.setText("订单金额：" + orderMoney + "元");
            }
        }
    }

    @OnClick({R.id.imgTopLeft, R.id.tvAlipay, R.id.tvWechat, R.id.btnPay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvAlipay:
                // Selecting one method clears the other, and the selected state drives how the two
                // labels are drawn.
                isAlipay = true;
                tvAlipay.setSelected(true);
                isWechat = false;
                tvWechat.setSelected(false);
                break;
            case R.id.tvWechat:
                isAlipay = false;
                tvAlipay.setSelected(false);
                isWechat = true;
                tvWechat.setSelected(true);
                break;
            case R.id.btnPay:
                choosePay();
                break;
        }
    }

    private void choosePay() {
        // The checks run in this order: method, then order number, then login. Only the first
        // failure shows its toast, and nothing is requested.
        if (!isAlipay && !isWechat) {
            CommonUtils.showToast(mContext, getString(R.string.please_choose_pay_way));
        } else if (TextUtils.isEmpty(orderSn)) {
            CommonUtils.showToast(mContext, getString(R.string.pay_parameter_error));
        } else if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            if (isAlipay) {
                getAlipay();
            } else if (isWechat) {
                getWechatPay();
            }
        }
    }

    /**
     * 支付宝支付
     */
    private void getAlipay() {
        // The server answers with an order string, which alipay passes unchanged to PayTask.
        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        params.put("order_sn", orderSn);
        HttpUtils.post("api/payment/alipay_good", params, new JsonHttpResponseHandler<ParseAlipayBean>(this, true, true) {
            @Override
            public void onSuccess(ParseAlipayBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean or empty result ends the flow silently, with no toast from this
                // code.
                if (bean != null && !TextUtils.isEmpty(bean.getResult())) {
                    alipay(bean.getResult());
                }
            }
        });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the raw
     * result is posted to mHandler because toasts and activity changes must run on the main
     * thread.
     */
    private void alipay(final String payInfo) {
        // 必须异步调用
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built without a Looper binds to the current thread's looper. Field initialisers
     * run while the activity is constructed on the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The branch is chosen by PayResult's resultStatus: "9000" counts as success,
                    // "8000" as pending, and any other value, including null, as failure.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CommonUtils.showToast(mContext, "付款成功");
                        // After success, closeUntilThisActicity is called with "MainActivity", and
                        // the order list is then opened with type ALL_ORDER.
                        ActivityCollector.closeUntilThisActicity("MainActivity");
                        CommonUtils.changeActivity(mContext, MyOrderActivity.class, "type", MyOrderActivity.ALL_ORDER);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommonUtils.showToast(mContext, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            CommonUtils.showToast(mContext, "支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    CommonUtils.showToast(mContext, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    private void getWechatPay() {
        // Keeps the first 11 characters of the millisecond count whenever it is longer than 10, so
        // a 13-digit count becomes an 11-digit string.
        String time = String.valueOf(System.currentTimeMillis());
        if (time.length() > 10) {
            time = time.substring(0, 11);
        }
        // The order number, time and user id go in the query string of a GET request.
        String url = "api/pay/wpp?order_sn=" + orderSn + "&time=" + time + "&user_id=" + uid;
        HttpUtils.get(url, new JsonHttpResponseHandler<ParseWechatBean>(this, true, true) {
            @Override
            public void onSuccess(ParseWechatBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A missing result ends the flow without sending anything to WeChat.
                if (bean != null && bean.getResult() != null) {
                    wechat(bean.getResult());
                }
            }
        });
    }

    /**
     * Every field except packageValue and extData comes from the server response. The sign value
     * covers these fields, so they are sent exactly as returned.
     */
    private void wechat(WechatBean payBean) {
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = payBean.getSign();
        req.extData = "app data"; // optional
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        sendPayReqParams(payBean);
    }

    /**
     * 发送支付请求参数
     */
    private void sendPayReqParams(WechatBean payBean) {
        // The app is registered with the appid from the response, which may differ from the
        // Constants.APP_ID used to create msgApi. sendReq is called right after registration.
        msgApi.registerApp(payBean.getAppid());
        msgApi.sendReq(req);
    }

}
