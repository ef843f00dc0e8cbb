/*
 * Shows the signed-in user's orders, filtered by one of five status tabs, in a pull-to-refresh
 * list backed by MyOrderAdapter. onCreate binds the views, and initViews fills the tabs array and
 * reads the starting tab from the intent. switchTab marks the chosen tab, maps its index to the
 * server's type string and calls getData, which clears or extends the shared list and notifies the
 * adapter. Row buttons report a position and an action code back through the adapter callback.
 * Each code opens another screen with that order's fields as extras, or posts a cancel or confirm
 * request. The success of such a request edits the row in place without refetching.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.MyOrderAdapter;
import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandGoodsBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseOrderListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * TYPE is the intent extra holding the starting tab. Its values 0–4 are the indexes into tabs
     * and the cases in switchTab.
     */
    public static final String TYPE = "type";
    public static final int ALL_ORDER = 0; // 全部
    public static final int WAIT_PAY = 1;  // 待支付
    public static final int WAIT_TAKE_GOODS = 2; // 待收货
    public static final int WAIT_EVALUATE = 3;   // 待评价
    public static final int WAIT_CONTINUE_RENT = 4; // 待续租

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvAllOrder)
    TextView tvAllOrder;
    @Bind(R.id.tvWaitPay)
    TextView tvWaitPay;
    @Bind(R.id.tvWaitTakeDelivery)
    TextView tvWaitTakeDelivery;
    @Bind(R.id.tvWaitEvaluate)
    TextView tvWaitEvaluate;
    @Bind(R.id.tvWaitContinueRent)
    TextView tvWaitContinueRent;
    @Bind(R.id.orderListView)
    XListView listView;

    /**
     * This same list object is handed to the adapter and is only ever cleared, appended to or set
     * in place, so notifyDataSetChanged sees every change.
     */
    private List<MyOrderBean> list = new ArrayList<>();
    private MyOrderAdapter adapter;

    /**
     * The slot index equals the status code, so tabs[currentTabIndex] is always the tab shown as
     * selected.
     */
    private TextView[] tabs = new TextView[5];
    private int currentTabIndex = 0; // 当前Tab页面索引

    /**
     * Sent as the "type" request parameter. It stays empty for the all-orders tab.
     */
    private String type = ""; // 状态类型
    /**
     * Page counter: set to 1 on every refresh, and incremented only after a response that added at
     * least one order.
     */
    int p = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding has to come first, because every @Bind field is null until ButterKnife.bind
        // fills it.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.my_order));

        // The fill order must match switchTab's index mapping and the constants: index 0 is all
        // orders, 4 is waiting for renewal.
        tabs[0] = tvAllOrder;
        tabs[1] = tvWaitPay;
        tabs[2] = tvWaitTakeDelivery;
        tabs[3] = tvWaitEvaluate;
        tabs[4] = tvWaitContinueRent;

        // init picks the starting tab, and through switchTab it sends the first list request.
        init();
        // Only pull-down refresh is switched on; pulling up to load more is switched off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();//刷新时间
        // Registers this activity for onRefresh and onLoadMore. The id 0 is handed back to both,
        // and neither uses it.
        listView.setXListViewListener(this, 0);

        // The adapter shares the activity's list. Its callback position is used directly as the
        // list index, unlike the item-click position below, which is shifted by one.
        adapter = new MyOrderAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // State codes come from the adapter's row buttons. INPUT_EXPRESS_SN, PAY_CHECK_MONEY,
                // ALTER_ADDRESS and URGE_SEND_GOODS only show a toast, and BACK_GOODS and RETURN_BACK
                // both open the return screen.
                if (state == MyOrderAdapter.INPUT_EXPRESS_SN) {
                    CommonUtils.showToast(mContext, "输入快递单号");
                } else if (state == MyOrderAdapter.PAY_CHECK_MONEY) {
                    CommonUtils.showToast(mContext, "支付检测费用");
                } else if (state == MyOrderAdapter.ALTER_ADDRESS) {
                    CommonUtils.showToast(mContext, "修改地址");
                } else if (state == MyOrderAdapter.CANCEL_ORDER) {
                    // 取消订单
                    cancelOrder(position, list.get(position).getOrder_id(), MyOrderAdapter.CANCEL_ORDER);
                } else if (state == MyOrderAdapter.GO_PAY) {
                    // 去支付
                    Intent intent = new Intent(mContext, PayActivity.class);
                    // PayActivity receives the order id, the order sn and the amount, all from the
                    // tapped row.
                    intent.putExtra("orderId", list.get(position).getOrder_id());
                    intent.putExtra("orderSn", list.get(position).getOrder_sn());
                    intent.putExtra("orderMoney", list.get(position).getOrder_amount());
                    startActivity(intent);
                } else if (state == MyOrderAdapter.URGE_SEND_GOODS) {
                    CommonUtils.showToast(mContext, "催发货");
                } else if (state == MyOrderAdapter.ORDER_TRACKING) {
                    // 查看物流
                    Intent intent = new Intent(mContext, ExpressStatusQueryActivity.class);
                    // The tracking screen gets the invoice number as "id", the shipping code as
                    // "type" and the shipping name as "name".
                    intent.putExtra("id", list.get(position).getInvoice_no());
                    intent.putExtra("type", list.get(position).getShipping_code());
                    intent.putExtra("name", list.get(position).getShipping_name());
                    startActivity(intent);
                } else if (state == MyOrderAdapter.CONFIRM_GOODS) {
                    // 确认收货
                    confirmGoods(position, list.get(position).getOrder_id());
                } else if (state == MyOrderAdapter.BACK_GOODS || state == MyOrderAdapter.RETURN_BACK) {
                    // 归还
                    CommonUtils.changeActivity(mContext, ReturnGoodsActivity.class,
                            "id", list.get(position).getOrder_id(),
                            "type", list.get(position).getOrder_sn());
                } else if (state == MyOrderAdapter.RENEW) {
                    // 续租
                    if (list.get(position) != null && list.get(position).getGoods_list() != null && list.get(position).getGoods_list().get(0) != null) {
                        // Only the first goods entry is used, and its goods id travels as "type".
                        // If the row, its goods list or that first entry is null, no screen opens.
                        CommonUtils.changeActivity(mContext, RenewActivity.class,
                                "id", list.get(position).getOrder_id(),
                                "type", list.get(position).getGoods_list().get(0).getGoods_id());
                    }
                } else if (state == MyOrderAdapter.BUY) {
                    // 再买一次
                    if (list.get(position) != null && list.get(position).getGoods_list() != null && list.get(position).getGoods_list().get(0) != null) {
                        // As with renewal, the first goods entry's id is passed as "type", and a
                        // null row, list or entry opens nothing.
                        CommonUtils.changeActivity(mContext, AgainBuyActivity.class,
                                "id", list.get(position).getOrder_id(),
                                "type", list.get(position).getGoods_list().get(0).getGoods_id());
                    }
                } else if (state == MyOrderAdapter.EVALUATE) {
                    // 评价
                    CommonUtils.changeActivity(mContext, OrderEvaluateActivity.class, "id", list.get(position).getOrder_id());
                } else if (state == MyOrderAdapter.CHECK_REPORT) {
                    // 检测报告
                    if (list.get(position) != null && list.get(position).getGoods_list() != null && list.get(position).getGoods_list().get(0) != null) {
                        // The report is built from the first goods entry alone.
                        checkReport(list.get(position).getGoods_list().get(0));
                    }
                } else if (state == MyOrderAdapter.CANCEL_BUY) {
                    // 取消意向
                    cancelOrder(position, list.get(position).getOrder_id(), MyOrderAdapter.CANCEL_BUY);
                } else if (state == MyOrderAdapter.CONFIRM_BUY) {
                    // 确认购买
                    confirmBuy(position, list.get(position).getOrder_id());
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions are one ahead of list indexes, so position 1 opens the order at
                // list index 0.
                CommonUtils.changeActivity(mContext, OrderDetailActivity.class, "id", list.get(position-1).getOrder_id());
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        int index = 0;
        if (intent != null) {
            // If the extra is missing, index stays 0, the all-orders tab. Any value must be 0–4,
            // because switchTab indexes tabs with it.
            index = intent.getIntExtra(TYPE, 0);
        }
        switchTab(index);
    }

    @OnClick({R.id.tvAllOrder, R.id.tvWaitPay, R.id.tvWaitTakeDelivery, R.id.tvWaitEvaluate,
            R.id.tvWaitContinueRent, R.id.imgTopLeft})
    public void onClick(View view) {
        // Each tab id maps to its index in tabs; the back image closes the screen instead.
        switch (view.getId()) {
            case R.id.tvAllOrder:
                switchTab(0);
                break;

            case R.id.tvWaitPay:
                switchTab(1);
                break;

            case R.id.tvWaitTakeDelivery:
                switchTab(2);
                break;

            case R.id.tvWaitEvaluate:
                switchTab(3);
                break;

            case R.id.tvWaitContinueRent:
                switchTab(4);
                break;

            case R.id.imgTopLeft:
                finish();
                break;

            default:
                break;
        }
    }

    private void switchTab(int status) {
        // The old tab is cleared before the new one is set. On the first call both are index 0, so
        // tab 0 ends up selected.
        tabs[currentTabIndex].setSelected(false);
        tabs[status].setSelected(true);
        currentTabIndex = status;
        // These strings are the server's status filters for tabs 1–4. Index 0 clears the filter so
        // that every order is returned.
        if (status == 0) {
            type = "";
        } else if (status == 1) {
            type = "WAITPAY";
        } else if (status == 2) {
            type = "WAITRECEIVE";
        } else if (status == 3) {
            type = "WAITCCOMMENT";
        } else if (status == 4) {
            type = "RENEW";
        }
        // Every switch reloads from page 1, and that includes tapping the tab that is already
        // selected.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // Without a user id no request is made, and the list keeps whatever it showed; a pull's
        // spinner stops.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            listView.stopRefresh();
            return;
        }

        // Only a refresh resets the page; a load-more keeps the current p.
        if (isRefresh) {
            p = 1;
        }

        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        params.put("type", type);

        HttpUtils.getOrderList(params, new JsonHttpResponseHandler<ParseOrderListBean>(MyOrderActivity.this, true, true) {
            @Override
            public void onSuccess(ParseOrderListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // The old rows are cleared only once the response has arrived, so they stay
                // visible while the request runs. A load-more appends to them instead.
                if (isRefresh)
                    MyOrderActivity.this.list.clear();

                // A null or empty result adds nothing and leaves p unchanged. On a refresh the
                // list then ends up empty.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    MyOrderActivity.this.list.addAll(bean.getResult());
                    p++;
                }

                // Both spinners are stopped whichever one started the request.
                adapter.notifyDataSetChanged();

                listView.setRefreshTime();
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        });
    }

    // 取消订单
    private void cancelOrder(final int position, String orderId, int state) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        params.put("order_id", orderId);

        String url = "";
        // CANCEL_ORDER cancels an order. Any other state, here CANCEL_BUY, withdraws a purchase
        // intent through another endpoint.
        if (state == MyOrderAdapter.CANCEL_ORDER) {
            url = HttpUtils.CANCEL_ORDER;
        } else {
            url = HttpUtils.CANCEL_BUY;
        }

        // On success the row is marked canceled locally, with order_status 3, instead of the list
        // being reloaded. Both cancel variants produce the same local state.
        HttpUtils.post(url, params, new JsonHttpResponseHandler<NormalBean>(MyOrderActivity.this, true, true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);

                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext, bean.getMsg());
                }
                // position was captured when the button was tapped, and that row object is
                // modified and written back at the same index.
                MyOrderBean myOrderBean = list.get(position);
                myOrderBean.setOrder_status(3);
                myOrderBean.setOrder_status_desc(getString(R.string.canceled));
                list.set(position, myOrderBean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 确认收货
    private void confirmGoods(final int position, String orderId) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        params.put("order_id", orderId);

        HttpUtils.confirmGoods(params, new JsonHttpResponseHandler<NormalBean>(MyOrderActivity.this, true, true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext, bean.getMsg());
                }
                // Confirming receipt sets order_status 2 and the received label on the tapped row
                // only.
                MyOrderBean myOrderBean = list.get(position);
                myOrderBean.setOrder_status(2);
                myOrderBean.setOrder_status_desc(getString(R.string.already_get_goods));
                list.set(position, myOrderBean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 确认购买
    private void confirmBuy(final int position, String orderId) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        params.put("order_id", orderId);

        HttpUtils.confirmBuy(params, new JsonHttpResponseHandler<NormalBean>(MyOrderActivity.this, true, true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext, bean.getMsg());
                }
                // Confirming a purchase rewrites four status fields and the waiting-for-delivery
                // label together on the tapped row.
                MyOrderBean myOrderBean = list.get(position);
                myOrderBean.setOrder_status(1);
                myOrderBean.setPay_status(1);
                myOrderBean.setSurebuy(0);
                myOrderBean.setOld_sure(1);
                myOrderBean.setOrder_status_desc(getString(R.string.wait_take_delivery));
                list.set(position, myOrderBean);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 检测报告
    private void checkReport(MyOrderItemBean itemBean) {
        // Only non-empty fields are copied, so empty ones keep the new bean's initial values. The
        // goods sn is stored as the bean's goods id.
        MyReleaseSecondHandGoodsBean goodsBean = new MyReleaseSecondHandGoodsBean();
        if (!TextUtils.isEmpty(itemBean.getGoods_sn()))
            goodsBean.setGoods_id(itemBean.getGoods_sn());
        if (!TextUtils.isEmpty(itemBean.getGoods_name()))
            goodsBean.setGoods_name(itemBean.getGoods_name());
        if (!TextUtils.isEmpty(itemBean.getCheck_time()))
            goodsBean.setCheck_time(itemBean.getCheck_time());
        if (!TextUtils.isEmpty(itemBean.getCheck_man()))
            goodsBean.setCheck_man(itemBean.getCheck_man());
        if (!TextUtils.isEmpty(itemBean.getCheck_desc()))
            goodsBean.setCheck_desc(itemBean.getCheck_desc());
        if (!TextUtils.isEmpty(itemBean.getCheck_situation()))
            goodsBean.setCheck_situation(itemBean.getCheck_situation());
        if (!TextUtils.isEmpty(itemBean.getCheck_book()))
            goodsBean.setCheck_book(itemBean.getCheck_book());
        if (!TextUtils.isEmpty(itemBean.getCheck_result()))
            goodsBean.setCheck_result(itemBean.getCheck_result());

        Intent intent = new Intent(mContext, CheckReportActivity.class);
        intent.putExtra("bean", goodsBean);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The static flag on OrderEvaluateActivity is cleared before the reload, so each time it
        // is set only one refresh follows. When the flag is unset, coming back leaves the list
        // unchanged.
        if (OrderEvaluateActivity.isAlter) {
            OrderEvaluateActivity.isAlter = false;
            getData(true);
        }
    }

    @Override
    public void onRefresh(int id) {
        // A pull-down reloads the current tab from page 1, replacing the rows.
        getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        // Keeps the current page number and appends the response to the existing rows.
        getData(false);
    }
}
