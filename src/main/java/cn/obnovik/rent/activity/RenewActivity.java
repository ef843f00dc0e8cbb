/*
 * Shows the renewal screen for an existing order and submits the renewal. onCreate binds the
 * views, reads the order and goods ids from the launching intent, and fetches the goods details
 * with the list of renewal periods. addData fills in the goods fields and stores the daily price
 * and fee percentage, and addItem draws one row per period. Tapping a row marks it in the list and
 * redraws, which runs setMoney to recompute the total and store the choice; buy sends that choice
 * and opens the payment screen for the order the server returns.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.GoodsDetailMonthBean;
import cn.obnovik.rent.http.bean.RenewRentBean;
import cn.obnovik.rent.http.bean.RenewRentGoodsBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseAgainBuyAddBean;
import cn.obnovik.rent.http.parsebean.ParseRenewRentBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：续租
 */

public class RenewActivity extends BaseActivity {

    //续租的goods id
    private String goodsId;
    //我的订单接口-商品订单的ID
    private String orderId;
    /**
     * Kept from the fetch so that every period row drawn by addItem can show the daily shop price.
     */
    private RenewRentGoodsBean mGoodsinfo;

    //租用周期
    private String month;
    //服务费
    private String serviceMoney = "0.00";
    //租金
    private String rentMoney = "0.00";
    //总金额
    private String total = "0.00";

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.imgView)
    ImageView imgView;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvServiceMoney)
    TextView tvServiceMoney;
    @Bind(R.id.tvRentMoney)
    TextView tvRentMoney;
    @Bind(R.id.llItem)
    LinearLayout llItem;
    @Bind(R.id.tvRentMonth)
    TextView tvRentMonth;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvConfirmBuy)
    TextView tvConfirmBuy;


    /**
     * Period options from the server; the chosen one is marked by each bean's status flag, not by
     * a separate index.
     */
    private List<GoodsDetailMonthBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew);
        // Binding has to come before initViews, which writes to tvTopTitle.
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.renew));

        Intent intent = getIntent();
        if (intent != null) {
            // Extras are copied only when non-empty, so a missing extra leaves the field null, and
            // getData and buy then return without doing anything.
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                orderId = intent.getStringExtra("id");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                goodsId = intent.getStringExtra("type");
            }
        }

    }

    @OnClick({R.id.tvConfirmBuy, R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirmBuy:
                //购买
                buy();
                break;
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    private void getData() {
        if (TextUtils.isEmpty(orderId))
            return;
        if (TextUtils.isEmpty(goodsId))
            return;
        // uid is inherited from BaseActivity; without it the user only gets a login toast and
        // nothing is fetched.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", goodsId);
            params.put("order_id", orderId);
            HttpUtils.renewRent(params, new JsonHttpResponseHandler<ParseRenewRentBean>(this, true, true) {
                @Override
                public void onSuccess(ParseRenewRentBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && bean.getResult() != null) {
                        // mGoodsinfo must be set before addItem runs, because each row reads its
                        // shop price from it.
                        mGoodsinfo = bean.getResult().getGoodsinfo();
                        //添加商品基本信息
                        addData(bean.getResult().getGoodsinfo());
                        //添加数据源
                        list.addAll(bean.getResult().getMonthlist());
                        // If the server already flags a period as selected, drawing it here also
                        // fills in the total through setMoney.
                        addItem();
                    }
                }
            });
        }
    }

    private void addData(final RenewRentGoodsBean bean) {

        if (bean != null) {

            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                tvGoodsName.setText(bean.getGoods_name());
            }
            // server_price is a percentage of shop_price. For example, price 20 and server_price 5
            // give 20 × 0.05 = 1.0. Without a shop_price there is no fee to show, and the rent stays 0.
            if (!TextUtils.isEmpty(bean.getServer_price()) && !TextUtils.isEmpty(bean.getShop_price())) {
                // serviceMoney keeps the raw percentage string, which setMoney later applies to
                // the whole rental total rather than to the daily price.
                serviceMoney = bean.getServer_price();

                BigDecimal shopPrice = new BigDecimal(bean.getShop_price());
                BigDecimal serviceRent = shopPrice.multiply(new BigDecimal(Double.parseDouble(serviceMoney) / 100));

                // The shown fee is rounded half-up to one decimal, e.g. a price of 33 with a 5
                // percentage gives 1.65, shown as 1.7.
                tvServiceMoney.setText("服务费：" + String.format(getString(R.string.rmb_unit_f), (serviceRent.setScale(1, RoundingMode.HALF_UP)).toString()));
            }
            //租金
            if (!TextUtils.isEmpty(bean.getShop_price())) {
                // rentMoney is the daily price that setMoney multiplies by the chosen value.
                rentMoney = bean.getShop_price();
                if (bean.getShop_price().contains(".")) {
                    tvRentMoney.setText("租金: ¥" + bean.getShop_price() + "/天");
                } else {
                    tvRentMoney.setText("租金: ¥" + bean.getShop_price() + "/天");
                }
            }
            //商品图片
            CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getOriginal_img()), null);
        }
    }


    private void addItem() {
        if (llItem == null || list == null || list.size() <= 0) {
            return;
        }
        // Each call rebuilds every row from list, so clearing first stops rows from piling up when
        // a tap redraws.
        llItem.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.renew_month_item, null);
            FontTextView tvCheck = (FontTextView) view.findViewById(R.id.tvCheck);
            TextView tvMonth = (TextView) view.findViewById(R.id.tvMonth);

            TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
            // setMoney runs for each row flagged as selected; if several are flagged the last
            // one's values remain, and if none is, the total and month keep their previous values.
            if (list.get(i).isStatus()) {
                tvCheck.setSelected(true);
                setMoney(list.get(i).getValue());
            } else
                tvCheck.setSelected(false);

            if (!TextUtils.isEmpty(list.get(i).getName())) {
                tvMonth.setText(list.get(i).getName());
            }
            if (!TextUtils.isEmpty(list.get(i).getValue())) {
                // The price column shows the goods' daily shop price, not the row's value, and
                // only for rows that have a value.
                tvMoney.setText(mGoodsinfo.getShop_price() + "/天");
            }
            // The row index is stored as the tag so that the listener knows which period was
            // tapped.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Only the tapped position ends up selected; the addItem redraw then calls
                    // setMoney for it.
                    for (int j = 0; j < list.size(); j++) {
                        GoodsDetailMonthBean monthBean = list.get(j);
                        if (j == position) {
                            monthBean.setStatus(true);
                        } else {
                            monthBean.setStatus(false);
                        }
                        list.set(j, monthBean);
                    }
                    addItem();
                }
            });
            llItem.addView(view);
        }
    }

    //设置金额
    private void setMoney(String value) {
        if (!TextUtils.isEmpty(value)) {
            // month stores the chosen value, which the label and calculation treat as days; buy
            // sends it as the month parameter.
            month = value;
            tvRentMonth.setText("续租" + value + "天");
            BigDecimal serviceB = new BigDecimal(serviceMoney);
            BigDecimal rentB = new BigDecimal(rentMoney);
            // A non-numeric value makes the BigDecimal constructor throw NumberFormatException.
            BigDecimal monthB = new BigDecimal(value);
            BigDecimal rentTotal = rentB.multiply(monthB);
            BigDecimal serviceRent = rentTotal.multiply(new BigDecimal(Double.parseDouble(serviceMoney) / 100));
            // Total is daily rent × value plus that amount × fee percentage, rounded half-up to
            // one decimal: rent 20, value 30 and fee 5 give 600 + 30 = 630.0. If addData never set
            // the prices, both stay 0.00 and the total is 0.0.
            total = rentTotal.add(serviceRent).setScale(1, RoundingMode.HALF_UP).toString();
            tvTotalMoney.setText("总计：" + total + "元");
        }
    }

    //购买
    private void buy() {
        // The same id and login checks as in getData guard the submit.
        if (TextUtils.isEmpty(goodsId))
            return;
        if (TextUtils.isEmpty(orderId))
            return;
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", goodsId);
            params.put("order_id", orderId);
            // month is whatever setMoney last stored, and is still null if no period has been
            // selected.
            params.put("month", month);
            HttpUtils.renewRentConfirm(params, new JsonHttpResponseHandler<ParseAgainBuyAddBean>(this, true, true) {
                @Override
                public void onSuccess(ParseAgainBuyAddBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && bean.getResult() != null) {
                        // Payment continues with the order_id, order_sn and order_amount the
                        // server returns for the renewal, and this screen stays open underneath.
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderId", bean.getResult().getOrder_id());
                        intent.putExtra("orderSn", bean.getResult().getOrder_sn());
                        intent.putExtra("orderMoney", bean.getResult().getOrder_amount());
                        startActivity(intent);
                    }
                }
            });
        }
    }

}
