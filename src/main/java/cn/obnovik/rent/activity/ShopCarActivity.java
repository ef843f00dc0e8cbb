/*
 * Shows the signed-in user's shopping cart and keeps it in step with the server. Each change,
 * whether a row's tick, a quantity step or select-all, is sent as a JSON array string in
 * cart_form_data through getData. The server's reply rebuilds list, the selected count, the total
 * and the select-all box; rows are never edited locally. getCheck builds that JSON, the adapter
 * callback and checkAll pick its values, and del removes the selected rows by id before reloading.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.ShopCarAdapter;
import cn.obnovik.rent.bean.ShopCarBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseShopCarBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTextRight)
    TextView tvTextRight;
    @Bind(R.id.shopCarListView)
    ListView listView;
    @Bind(R.id.tvCheck)
    FontTextView tvCheck;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.btnPay)
    Button btnPay;
    @Bind(R.id.tvCheckNum)
    TextView tvCheckNum;
    @Bind(R.id.tvGoBuy)
    TextView tvGoBuy;
    @Bind(R.id.llEmpty)
    LinearLayout llEmpty;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;


    private List<ShopCarBean> list = new ArrayList<>();
    private ShopCarAdapter adapter;
    private String uId;
    private String isCheck = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        initViews();
        getData("");
    }

    private void initViews() {
        // uId stays empty when no user id is stored; getData then shows a login toast instead of
        // fetching, and del does nothing.
        uId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        tvTopTitle.setText(getString(R.string.shop_car));
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(getString(R.string.font_ic_del));
        // The callback receives the row position and which control was tapped. Each branch builds
        // a one-row change from that row's current values and leaves the row itself alone until
        // the reply reloads list.
        adapter = new ShopCarAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // A selected value of "1" is sent as "0"; any other value, including null, is sent
                // as "1".
                if (state == ShopCarAdapter.CHECK) {//check
                    String data = "";
                    if ("1".equals(list.get(position).getSelected())) {
                        data = getCheck("0", list.get(position).getGoods_num(), list.get(position).getId());
                    } else {
                        data = getCheck("1", list.get(position).getGoods_num(), list.get(position).getId());
                    }
                    getData(data);
                } else if (state == ShopCarAdapter.PLUS) {//add
                    // Example: goods_num "3" sends goodsNum "4" with the row's selected value
                    // kept. Integer.valueOf throws NumberFormatException if goods_num is null or
                    // not a whole number.
                    int num = Integer.valueOf(list.get(position).getGoods_num()) + 1;
                    String data = getCheck(list.get(position).getSelected(), String.valueOf(num), list.get(position).getId());
                    getData(data);
                } else if (state == ShopCarAdapter.MINUS) {//jian
                    // Quantity never goes below 1 from this control: at goods_num "1" the tap
                    // sends nothing, and at "2" it sends goodsNum "1".
                    if (Integer.valueOf(list.get(position).getGoods_num()) > 1) {
                        int num = Integer.valueOf(list.get(position).getGoods_num()) - 1;
                        String data = getCheck(list.get(position).getSelected(), String.valueOf(num), list.get(position).getId());
                        getData(data);
                    }
                }

            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Returns a one-element JSON array with the arguments placed between quotes as given, e.g.
     * getCheck("1", "2", "7") gives [{"selected":"1","goodsNum":"2","cartID":"7"}]. checkAll
     * relies on the brackets being the first and last characters.
     */
    private String getCheck(String isCheck, String goodsNum, String id) {
        return "[{" + "\"selected\":\"" + isCheck + "\"," + "\"goodsNum\":\"" + goodsNum + "\"," +
                "\"cartID\":\"" + id + "\"}]";
    }

    @OnClick({R.id.imgTopLeft, R.id.tvTextRight, R.id.tvCheck, R.id.btnPay, R.id.tvGoBuy, R.id.tvTopRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvTopRight://删除
                del();
                break;
            case R.id.tvCheck://全选
                // The value sent is the opposite of the box's current state, and the box is
                // flipped at once; when the reply arrives getData sets it again from the rows'
                // selected values.
                checkAll(tvCheck.isSelected() ? "0" : "1");
                tvCheck.setSelected(!tvCheck.isSelected());
                break;
            case R.id.btnPay://ok
                check();
                break;
            case R.id.tvGoBuy://go shop
                CommonUtils.changeActivity(mContext, GoodsListActivity.class, "id", "0");
                break;
        }
    }

    /**
     * 获取购物车列表
     *
     * @param data 操作此条数据 改变状态
     */
    private void getData(String data) {
        // No request is made without a user id, so a change built by a caller is dropped with only
        // the toast.
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", uId);
        // An empty data fetches the cart as it is; onCreate and del call it this way.
        if (!TextUtils.isEmpty(data)) {
            requestParams.put("cart_form_data", data);
        }
        HttpUtils.getShopCar(requestParams, new JsonHttpResponseHandler<ParseShopCarBean>(this, true, true) {
            @Override
            public void onSuccess(ParseShopCarBean responseBean, String responseString) {
                super.onSuccess(responseBean, responseString);
                // list is cleared before the checks, so a reply with no items empties the rows and
                // shows llEmpty, while tvCheckNum and tvMoney keep their previous text.
                list.clear();
                if (responseBean != null && responseBean.getResult() != null && responseBean.getResult().getCartList() != null
                        && responseBean.getResult().getCartList().size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    list.addAll(responseBean.getResult().getCartList());
                    // When total_price is missing, the count and total keep the text from the
                    // previous reply.
                    if (responseBean.getResult().getTotal_price() != null) {
                        tvCheckNum.setText(String.format(getString(R.string.already_check), responseBean.getResult().getTotal_price().getNum()));
                        tvMoney.setText(responseBean.getResult().getTotal_price().getTotal_fee());
                    }
                    // hasUnselected becomes true when any item is unselected. The select-all box is
                    // therefore ticked only when every item has selected "1".
                    boolean hasUnselected = false;
                    // Only an exact "0" counts as unselected, so items whose selected is null or
                    // another value leave the box ticked.
                    for (int i = 0; i < list.size(); i++) {
                        if ("0".equals(list.get(i).getSelected())) {
                            hasUnselected = true;
                            break;
                        }
                    }
                    if (hasUnselected) {
                        tvCheck.setSelected(false);
                    } else {
                        tvCheck.setSelected(true);
                    }
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 全选与取消全选
     * type 0:unselected  1:selected
     */
    private void checkAll(String type) {
        // Sends the selection of every non-null item to the server in one cart_form_data array:
        // getCheck's element for each, without its brackets. The reply then sets the rows, the
        // count, the total and the select-all box, as it does for a row's tick.
        if (list == null || list.size() <= 0) {
            // An empty cart sends nothing, so only onClick's local flip of the box takes effect.
            return;
        }
        String data = "";
        for (int i = 0; i < list.size(); i++) {
            ShopCarBean shopCarBean = list.get(i);
            if (shopCarBean != null) {
                String check = getCheck(type, shopCarBean.getGoods_num(), shopCarBean.getId());
                // substring drops the first and last characters, [ and ], of each element, so two
                // items end up as
                // [{"selected":"1","goodsNum":"2","cartID":"7"},{"selected":"1","goodsNum":"1","cartID":"9"}]
                // once wrapped below.
                data += (data.length() > 0 ? "," : "") + check.substring(1, check.length() - 1);
            }
        }
        getData("[" + data + "]");
    }

    /**
     * 确定选择
     */
    private void check() {
        // Opens the order confirmation with type "2" only when at least one row's selected is
        // exactly "1"; otherwise the tap has no effect and no message is shown.
        if (list != null && list.size() > 0) {
            boolean isCheck = false;
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getSelected())) {
                    isCheck = true;
                    break;
                }
            }
            if (isCheck) {
                CommonUtils.changeActivity(mContext, ConfirmOrderActivity.class, "type", "2");
            }
        }
    }

    /**
     * 获取商品总数量与总价格
     */
    private String[] getMoney() {
        // Sums quantity, and price times quantity, over rows whose isStatus() is true and whose
        // goods_price is not empty, returning {count, total}. Example: price "12.50" with num "2"
        // plus price "3" with num "1" gives {"3", "28.00"}. An empty list gives {"0", "0.00"}; new
        // BigDecimal throws NumberFormatException on a non-numeric price or quantity.
        String[] mon = null;
        if (list != null && list.size() > 0) {
            BigDecimal mDecimal = new BigDecimal("0.00");
            BigDecimal len = new BigDecimal("0");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).isStatus()) {
                    if (!TextUtils.isEmpty(list.get(i).getGoods_price())) {
                        BigDecimal price = new BigDecimal(list.get(i).getGoods_price());
                        BigDecimal num = new BigDecimal(list.get(i).getGoods_num());
                        mDecimal = mDecimal.add(price.multiply(num));
                        len = len.add(num);
                    }
                }
            }
            mon = new String[]{len.toString(), mDecimal.toString()};
        } else {
            mon = new String[]{"0", "0.00"};
        }
        return mon;
    }

    /**
     * 获取选中商品的id
     */
    private String getSelectedId() {
        // Joins the ids of rows whose selected is "1" with commas and strips the trailing one, so
        // ids 7 and 9 give "7,9". With none selected it returns an empty string, which del treats
        // as nothing to delete.
        String ids = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getSelected())) {
                    ids += list.get(i).getId() + ",";
                }
            }
            if (ids.contains(",")) {
                ids = ids.substring(0, ids.lastIndexOf(","));
            }
        }
        return ids;
    }

    /**
     * 删除
     */
    private void del() {
        String ids = getSelectedId();
        // Returns silently, with no toast, when there is no user id or no selected row.
        if (TextUtils.isEmpty(uId) || TextUtils.isEmpty(ids)) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", uId);
        requestParams.put("ids", ids);
        HttpUtils.delShopCar(requestParams, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
            @Override
            public void onSuccess(NormalBean responseBean, String responseString) {
                super.onSuccess(responseBean, responseString);
                if (responseBean != null && !TextUtils.isEmpty(responseBean.getMsg())) {
                    CommonUtils.showToast(ShopCarActivity.this.mContext, responseBean.getMsg());
                }
                // Reloads the cart after the reply whatever its message, so the deleted rows
                // disappear and the count, total and box are refreshed from the new reply.
                getData("");
            }
        });
    }


}
