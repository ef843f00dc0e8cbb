/*
 * Shows an order for confirmation before purchase and submits it. On start, initViews reads the
 * stored user id and the entry type, then one of two info requests feeds addData, which fills the
 * address block, goods rows, fees and the amounts that setTotalMoney combines into the payable
 * total. Results from the address and coupon pickers come back through onActivityResult and update
 * addressId, couponId and couponMoney. The service-fee tick, help popups and pay button are
 * handled in onClick; paying goes through a confirmation popup whose buy callback calls goBuy,
 * which posts the order from the state gathered by all these steps.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.component.PopupWindowPrivacyDetail;
import cn.obnovik.rent.component.PopupWindowViewPrompt;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ConfirmOrderBean;
import cn.obnovik.rent.http.bean.ConfirmOrderCouponBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseConfirmOrderBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected into the package-private fields below by ButterKnife.bind in onCreate, so
 * they are null before that call and after the binder's unbind.
 */
public class ConfirmOrderActivity extends BaseActivity {

    @Bind(R.id.imgTopLeft)
    FontTextView imgTopLeft;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopRightText)
    TextView tvTopRightText;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;
    @Bind(R.id.tvTextRight)
    TextView tvTextRight;
    @Bind(R.id.topLine)
    ImageView topLine;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvAddressStatus)
    TextView tvAddressStatus;
    @Bind(R.id.llName)
    LinearLayout llName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.rlAddress)
    RelativeLayout rlAddress;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.etComments)
    EditText etComments;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.tvDiscount)
    TextView tvDiscount;
    @Bind(R.id.tvExpress)
    TextView tvExpress;
    @Bind(R.id.textarrow)
    FontTextView textarrow;
    @Bind(R.id.rlDiscount)
    RelativeLayout rlDiscount;
    @Bind(R.id.rlGoodsRentMoney)
    RelativeLayout rlGoodsRentMoney;
    @Bind(R.id.tvGoodsRentMoney)
    TextView tvGoodsRentMoney;
    @Bind(R.id.tvDiscountMoney)
    TextView tvDiscountMoney;
    @Bind(R.id.rlDiscountMoney)
    RelativeLayout rlDiscountMoney;
    @Bind(R.id.tvExpressMoney)
    TextView tvExpressMoney;
    @Bind(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @Bind(R.id.llLayout)
    LinearLayout llLayout;
    @Bind(R.id.tvFrozen)
    TextView tvFrozen;
    @Bind(R.id.tvDepositMoney)
    TextView tvDepositMoney;
    @Bind(R.id.tvRentMoney)
    TextView tvRentMoney;
    @Bind(R.id.tvCheck)
    FontTextView tvCheck;
    @Bind(R.id.tvServiceMoney)
    TextView tvServiceMoney;
    @Bind(R.id.tvDeductible)
    TextView tvDeductible;
    @Bind(R.id.llService)
    LinearLayout llService;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.btnPay)
    Button btnPay;
    @Bind(R.id.rlBottom)
    RelativeLayout rlBottom;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tvNoAddress)
    TextView tvNoAddress;
    /**
     * Declared as a plain View; onActivityResult toggles it against tvNoAddress to switch between
     * the filled address block and the no-address hint.
     */
    @Bind(R.id.ll_address)
    View llAddress;

    /**
     * Values of the type extra; initViews compares against GOODS_Detail and SHOP_CAR, while goBuy
     * tests the literal "1", which equals SHARE_GOODS_DETAIL.
     */
    public static final String SHARE_GOODS_DETAIL = "1";
    public static final String GOODS_Detail = "2";
    public static final String SHOP_CAR = "3";
    /**
     * Stays "1" when the launching intent has no non-empty type extra, so that case loads
     * share-goods data and submits to the ADD_SHOP_CAR_3_1 endpoint.
     */
    private String type = "1";// 1在新分享商品详情页面点购买进来的 2在点不分享按钮商品详情点
    // 购买按钮进来的 3在购物车提交订单时进来

    private final int ADDRESS = 10;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the address picker
     * (ADDRESS, 10) from the coupon picker (20) by them, so the two must stay distinct.
     */
    private final int DISCOUNT = 20;
    /**
     * Empty means no usable address, and goBuy refuses to submit while it is empty. It is filled
     * from the server's address in addData or from the address picker, and cleared when the picker
     * reports the chosen address as deleted.
     */
    private String addressId = "";
    /**
     * Coupons offered by the server, replaced wholesale in addData and copied into the coupon
     * picker's shared list each time that picker opens.
     */
    private List<ConfirmOrderCouponBean> couponList = new ArrayList<ConfirmOrderCouponBean>();
    /**
     * Null until a coupon is picked; sent as coupon_id and passed to the confirmation popup.
     */
    private String couponId;
    /**
     * "1" when the service fee is ticked, "0" otherwise; it changes only in onClick, together with
     * tvCheck's selected state and deductiblesMoney.
     */
    private String deductibles = "0";
    private String uId;
    /**
     * Base amount from the server before postage, service fee and coupon: the ordertotal field for
     * entry type 2, total_fee otherwise. It must parse as a decimal, since setTotalMoney feeds it
     * to BigDecimal.
     */
    private String totalMoney = "0.00";
    /**
     * Coupon discount subtracted in setTotalMoney; replaced by the coupon picker's couponMoney
     * extra.
     */
    private String couponMoney = "0.00";
    /**
     * deductiblesMoney is the per-item service fee currently counted in the total, "0.00" while
     * unticked. serverDeductiblesMoney keeps the server's fee so that ticking can restore it.
     */
    private String deductiblesMoney = "0.00";
    private String serverDeductiblesMoney = "0.00";
    /**
     * Popup texts from the server: title and content explain the service fee (tvDeductible),
     * frozenTitle and frozenContent the frozen amount (tvFrozen). They stay null until addData
     * sets them.
     */
    private String title;
    private String frozenTitle;
    private String content;
    private String frozenContent;
    /**
     * Rebuilt on every help tap, so only the latest prompt is referenced.
     */
    private PopupWindowViewPrompt deductionPop;
    /**
     * Created on the first pay tap and reused after that, keeping the buy listener it was built
     * with.
     */
    private PopupWindowPrivacyDetail privacyPop;
    /**
     * Goods id of the first cart row, set only for entry type 2; handed to the confirmation popup.
     */
    private String goodsId;
    /**
     * Postage from the server; included in every recomputed total.
     */
    private String expressMoney = "0.00";
    /**
     * Item count from the server's num field; it multiplies the per-item service fee in
     * setTotalMoney and stays 1 when the server sends none.
     */
    private int mGoodsCount = 1;

    /**
     * The layout must be set before ButterKnife.bind, and bind must come before initViews, which
     * writes to the bound views and starts the data request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Single handler for every clickable view bound above; the switch on the view id picks the
     * action, and an id not listed falls through with no effect.
     */
    @OnClick({R.id.imgTopLeft, R.id.rlAddress, R.id.rlDiscount,
            R.id.tvFrozen, R.id.tvCheck, R.id.tvDeductible, R.id.btnPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.rlAddress: // 收货地址
                changeActivity(AlterAddressActivity.class, ADDRESS);
                break;
            case R.id.rlDiscount: // 选择优惠券
                // The picker reads a static list, so it is emptied first to drop coupons left from
                // an earlier screen, then refilled with this order's coupons; with none offered,
                // the picker opens on an empty list.
                ChooseDiscountActivity.list.clear();
                if (couponList != null && couponList.size() > 0) {
                    ChooseDiscountActivity.list.addAll(couponList);
                }
                changeActivity(ChooseDiscountActivity.class, DISCOUNT);
                break;
            case R.id.tvFrozen: // 冻结金额是什么
                showPop(frozenTitle, frozenContent);
                break;
            case R.id.tvCheck:
                // Unticking zeroes the counted fee, ticking restores the server's per-item fee,
                // and the total is recomputed either way. Example: a fee of 5.00 with 2 items adds
                // 10.00 to the total when ticked and removes it when unticked.
                if ("1".equals(deductibles)) {
                    tvCheck.setSelected(false);
                    deductibles = "0";
                    deductiblesMoney = "0.00";
                } else {
                    tvCheck.setSelected(true);
                    deductibles = "1";
                    deductiblesMoney = serverDeductiblesMoney;
                }
                setTotalMoney();
                break;
            case R.id.tvDeductible:
                showPop(title, content);
                break;
            case R.id.btnPay:
                // Does not submit directly; the order goes out only if the user confirms in the
                // privacy popup.
                showPop();
                break;
        }
    }

    /**
     * Builds a fresh prompt anchored on the root layout with the given title and text, either of
     * which is null if the server sent none.
     */
    private void showPop(String title, String content) {
        deductionPop = new PopupWindowViewPrompt(mContext, layout);
        deductionPop.setTitle(title, content);
    }

    /**
     * The listener is attached only when the popup is first built; later taps reuse it and just
     * show it again. setData runs on every tap, so the popup carries the current user, goods,
     * coupon and tick state, the last read from tvCheck as "1" or "0".
     */
    private void showPop() {
        if (privacyPop != null) {
            privacyPop.showPopupWindow();
        } else {
            privacyPop = new PopupWindowPrivacyDetail(mContext, layout,
                    new PopupWindowPrivacyDetail.OnPopGoodsDetailListener() {
                        @Override
                        public void handler(int state) {
                            // Any state other than BUY sends nothing.
                            if (state == PopupWindowPrivacyDetail.BUY) {
                                // 发送请求
                                goBuy();
                            }
                        }
                    });
        }
        privacyPop.setData(uId, goodsId, couponId,
                tvCheck.isSelected() ? "1" : "0");
    }

    /**
     * Reached only from the confirmation popup. Requires a logged-in user id and then a chosen
     * address, and shows a toast for the first one missing instead of posting.
     */
    private void goBuy() {
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else if (TextUtils.isEmpty(addressId)) {
            CommonUtils.showToast(mContext, "请输入收货地址~");
        } else {
            RequestParams params = new RequestParams();
            params.put("act", "submit_order");
            params.put("address_id", addressId);
            params.put("coupon_id", couponId);
            String url;
            // Share-goods entry ("1") posts to ADD_SHOP_CAR_3_1 without the deductibles field;
            // every other type sends the tick state and uses ADD_SHOP_CAR_3.
            if (!"1".equals(type)) {
                params.put("deductibles", deductibles);
                url = HttpUtils.ADD_SHOP_CAR_3;

            } else {
                url = HttpUtils.ADD_SHOP_CAR_3_1;
            }
            // Fixed values: the request always carries money 0 and a fixed shipping code, so the
            // amount shown in tvMoney is not part of it.
            params.put("money", "0");
            params.put("shipping_code", "shunfeng");
            params.put("user_id", uId);
            // The buyer's note is trimmed; an empty note is sent as an empty string.
            params.put("content", etComments.getText().toString().trim());

            // On success any server message is toasted and then the order list screen opens;
            // failure handling is not overridden here.
            HttpUtils.post(url, params, new JsonHttpResponseHandler<NormalBean>(
                    ConfirmOrderActivity.this, true, true) {
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                    CommonUtils.changeActivity(mContext, MyOrderActivity.class);
                }
            });
        }
    }

    /**
     * Reads the user id before anything that needs it. An absent or empty type extra keeps the
     * default "1". Type "2" reveals the coupon, rent, discount and service rows before requesting
     * goods data; type "3" starts no request; any other value loads share-goods data.
     */
    private void initViews() {
        uId = CommonUtils.getSharedPreferences(mContext,
                getString(R.string.sp_user_id));
        tvTopTitle.setText(getString(R.string.confirm_order));
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
        }
        if (GOODS_Detail.equals(type)) {
            rlDiscount.setVisibility(View.VISIBLE);
            rlGoodsRentMoney.setVisibility(View.VISIBLE);
            rlDiscountMoney.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
            getGoods();
        } else if (SHOP_CAR.equals(type)) {
            // 从购物车进来的购买入口
        } else {
            getShareGoods();
        }
    }

    private void changeActivity(Class<?> toClass, int requestCode) {
        Intent intent = new Intent(mContext, toClass);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns without change when data is null. For the address picker, resultCode 200 means the
     * address list changed; any other code means an address was chosen, and the address block is
     * shown. In both cases the non-empty extras that follow then update the display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == ADDRESS) {
                if (resultCode == 200) {// 地址列表发生变化
                    String delAddressStr = data.getStringExtra("deleteAddressIDStr");
                    // Deleted ids arrive comma-joined; wrapping both sides in commas makes the
                    // match exact. Example: deleted "3,17" with addressId "7" gives ",3,17," which
                    // does not contain ",7,", so the address stays; with addressId "17" it matches
                    // and the no-address state is shown.
                    if (("," + delAddressStr + ",").contains("," + addressId + ",")) { // 删除的是当前选中地址，则展示没有地址默认状态，否则不处理
                        tvNoAddress.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.GONE);
                        addressId = "";
                        tvName.setText("");
                    }
                } else {
                    tvNoAddress.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                }


                // Each field changes only when its extra is non-empty, so a partial result leaves
                // the rest of the earlier address on screen.
                if (!TextUtils.isEmpty(data.getStringExtra("addressId"))) {
                    addressId = data.getStringExtra("addressId");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                    tvName.setText(data.getStringExtra("name"));
                }
                if (!TextUtils.isEmpty(data.getStringExtra("phone"))) {
                    tvPhone.setText(data.getStringExtra("phone"));
                }
                // Province, city, district and street are joined in that order with no separator;
                // if all are empty the old address text is kept.
                String address = "";
                if (!TextUtils.isEmpty(data.getStringExtra("pName"))) {
                    address += data.getStringExtra("pName");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("cName"))) {
                    address += data.getStringExtra("cName");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("dName"))) {
                    address += data.getStringExtra("dName");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                    address += data.getStringExtra("address");
                }
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                }
                // The default badge changes only when isDefault is present: "1" shows it, any
                // other value hides it.
                if (!TextUtils.isEmpty(data.getStringExtra("isDefault"))) {
                    if ("1".equals(data.getStringExtra("isDefault"))) {
                        tvAddressStatus.setVisibility(View.VISIBLE);
                    } else {
                        tvAddressStatus.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == DISCOUNT) {
                // couponId and couponMoney are taken independently; an empty couponMoney extra
                // leaves the discount text and total unchanged.
                if (!TextUtils.isEmpty(data.getStringExtra("couponId"))) {
                    couponId = data.getStringExtra("couponId");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("couponMoney"))) {
                    couponMoney = data.getStringExtra("couponMoney");
                    tvDiscountMoney.setText("-￥" + couponMoney);
                    setTotalMoney();
                }
            }
        }
    }

    /**
     * 获取个人分享商品信息
     */
    private void getShareGoods() {
        // Requires a stored user id; without one only a login toast is shown and the screen stays
        // unfilled.
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uId);

            HttpUtils.getBuyInfo2(params, new JsonHttpResponseHandler<ParseConfirmOrderBean>(this, true, true) {
                @Override
                public void onSuccess(ParseConfirmOrderBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && bean.getResult() != null) {
                        addData(bean.getResult());
                    }
                }
            });
        }
    }

    /**
     * Same as getShareGoods but through getBuyInfo, used for entry type 2; both pass a non-null
     * result to addData.
     */
    private void getGoods() {
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uId);

            HttpUtils.getBuyInfo(params, new JsonHttpResponseHandler<ParseConfirmOrderBean>(this, true,true) {
                @Override
                public void onSuccess(ParseConfirmOrderBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && bean.getResult() != null) {
                        addData(bean.getResult());
                    }
                }
            });
        }
    }

    /**
     * Fills the screen from the server's result. Address and postage are handled for every type;
     * coupons, rent, deposit, service fee and the item_2 goods rows only for type 2, while other
     * types get the simpler item_1 rows and total_fee. Each value is applied only when present, so
     * missing fields keep their defaults or earlier text.
     */
    private void addData(ConfirmOrderBean bean) {
        if (bean != null) {
            if (bean.getTotalPrice() != null && !TextUtils.isEmpty(bean.getTotalPrice().getNum())) {
                // Integer.parseInt throws NumberFormatException if num is not a plain integer such
                // as "2".
                mGoodsCount = Integer.parseInt(bean.getTotalPrice().getNum());
            }
            if (bean.getAddressList() != null) {
                // Without an address id the hint is shown, but the name, phone and address fields
                // below are still written if present.
                if (!TextUtils.isEmpty(bean.getAddressList().getAddress_id())) {
                    addressId = bean.getAddressList().getAddress_id();
                } else {
                    tvNoAddress.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(bean.getAddressList().getConsignee())) {
                    tvName.setText(bean.getAddressList().getConsignee());
                }
                if (!TextUtils.isEmpty(bean.getAddressList().getMobile())) {
                    tvPhone.setText(bean.getAddressList().getMobile());
                }
                String address = "";
                if (!TextUtils.isEmpty(bean.getAddressList().getProvincename())) {
                    address += bean.getAddressList().getProvincename();
                }
                if (!TextUtils.isEmpty(bean.getAddressList().getCityname())) {
                    address += bean.getAddressList().getCityname();
                }
                if (!TextUtils.isEmpty(bean.getAddressList().getDistrictname())) {
                    address += bean.getAddressList().getDistrictname();
                }
                if (!TextUtils.isEmpty(bean.getAddressList().getAddress())) {
                    address += bean.getAddressList().getAddress();
                }
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                }
                if (!TextUtils.isEmpty(bean.getAddressList().getIs_default())
                        && "1".equals(bean.getAddressList().getIs_default())) {
                    tvAddressStatus.setVisibility(View.VISIBLE);
                } else {
                    tvAddressStatus.setVisibility(View.GONE);
                }
            }else{
                tvNoAddress.setVisibility(View.VISIBLE);
            }
            // Postage is stored before the base total is read below, so the setTotalMoney call
            // made there already includes it.
            if (!TextUtils.isEmpty(bean.getPostFee())) {
                expressMoney = bean.getPostFee();
                tvExpressMoney.setText(String.format(
                        getString(R.string.rmb_unit_f), bean.getPostFee()));
            }
            if (GOODS_Detail.equals(type)) { // 商品详情页进入时显示优惠券、租金和服务费等信息

                if (bean.getCouponList() != null
                        && bean.getCouponList().size() > 0) {

                    // Shows how many coupons are offered, by list size.
                    tvDiscount.setText(String.format(
                            getString(R.string.can_use_f), bean.getCouponList()
                                    .size()
                                    + ""));

                    couponList.clear();
                    couponList.addAll(bean.getCouponList());
                }
                if (bean.getTotalPrice() != null) {
                    if (!TextUtils.isEmpty(bean.getTotalPrice()
                            .getTrent_amount())) {
                        tvGoodsRentMoney.setText(String.format(
                                getString(R.string.rmb_unit_f), bean
                                        .getTotalPrice().getTrent_amount()));
                        tvRentMoney.setText(String.format(
                                getString(R.string.rmb_f_1),
                                bean.getTotalPrice().getTrent_amount()));
                    }
                    if (!TextUtils.isEmpty(bean.getTotalPrice()
                            .getTdeposit_amount())) {
                        tvDepositMoney.setText(String.format(
                                getString(R.string.rmb_f_1),
                                bean.getTotalPrice().getTdeposit_amount()));
                    }
                    if (!TextUtils.isEmpty(bean.getTotalPrice().getOrdertotal())) {
                        totalMoney = bean.getTotalPrice().getOrdertotal();
                        setTotalMoney();
                    }
                }
                if (bean.getServer() != null) {
                    if (!TextUtils.isEmpty(bean.getServer().getSprice())) {
                        tvServiceMoney.setText(String.format(
                                getString(R.string.service_money_f), bean
                                        .getServer().getSprice()));
                        // Only the server's fee is stored here; it enters the total once the user
                        // ticks tvCheck, which copies it into deductiblesMoney.
                        serverDeductiblesMoney = bean.getServer().getSprice();
                    }
                    if (!TextUtils.isEmpty(bean.getServer().getTitle())) {
                        title = bean.getServer().getTitle();
                    }
                    if (!TextUtils.isEmpty(bean.getServer().getWtile())) {
                        frozenTitle = bean.getServer().getWtile();
                    }
                    if (!TextUtils.isEmpty(bean.getServer().getContent())) {
                        content = bean.getServer().getContent();
                    }
                    if (!TextUtils.isEmpty(bean.getServer().getFrozen())) {
                        frozenContent = bean.getServer().getFrozen();
                    }
                }
                if (bean.getCartList() != null && bean.getCartList().size() > 0) {

                    // The count shown is the number of cart rows, not the sum of their quantities.
                    tvGoodsCount.setText(String.format(
                            getString(R.string.goods_count_f), bean
                                    .getCartList().size()
                                    + ""));
                    // Only the first row's goods id is kept and passed to the confirmation popup,
                    // even when there are several rows.
                    goodsId = bean.getCartList().get(0).getGoods_id();
                    // Clearing first keeps a repeated load from stacking duplicate rows.
                    llLayout.removeAllViews();
                    for (int i = 0; i < bean.getCartList().size(); i++) {
                        // Inflated with no parent; llLayout.addView at the end of each pass
                        // attaches it.
                        View view = LayoutInflater.from(mContext).inflate(
                                R.layout.confirm_order_goods_item_2,
                                null);
                        ImageView imgView = (ImageView) view
                                .findViewById(R.id.imgView);
                        TextView tvTitle = (TextView) view
                                .findViewById(R.id.tvTitle);
                        TextView tvSubTitle = (TextView) view
                                .findViewById(R.id.tvSubTitle);
                        TextView tvNum = (TextView) view
                                .findViewById(R.id.tvNum);
                        TextView tvDesc = (TextView) view
                                .findViewById(R.id.tvDesc);
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getGoods_name())) {
                            tvTitle.setText(bean.getCartList().get(i)
                                    .getGoods_name());
                        }
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getGoods_num())) {
                            tvNum.setText(String.format(
                                    getString(R.string.num_f), bean
                                            .getCartList().get(i)
                                            .getGoods_num()));
                        }
                        // Builds the row description from up to four parts in fixed order: cycle
                        // days, daily price, service fee, deposit; missing parts are skipped and
                        // all but the deposit end in a space. Example: days 30 and daily price
                        // 2.00 with no fee or deposit give the cycle part for 30, then the 2.00
                        // per-day part, with a trailing space.
                        String str = "";
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getMonth_num())) {
                            str = str + "周期"
                                    + bean.getCartList().get(i).getMonth_num()
                                    + "天 ";
                        }
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getGoods_price())) {
                            str = str + "￥"
                                    + bean.getCartList().get(i).getGoods_price()
                                    + "/天 ";
                        }
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getServer_price())) {
                            str = str
                                    + "服务费 ￥"
                                    + bean.getCartList().get(i)
                                    .getServer_price() + " ";
                        }
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getDeposit())) {
                            str = str + "押金 ￥"
                                    + bean.getCartList().get(i).getDeposit();
                        }
                        tvDesc.setText(str);

                        tvSubTitle.setText(bean.getCartList().get(i)
                                .getSpec_key_name());

                        CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getCartList().get(i).getOriginal_img()), null);
                        llLayout.addView(view);
                    }
                }
            } else {
                if (bean.getTotalPrice() != null) {
                    if (!TextUtils.isEmpty(bean.getTotalPrice().getTotal_fee())) {
                        totalMoney = bean.getTotalPrice().getTotal_fee();
                        setTotalMoney();
                    }
                }
                if (bean.getCartList() != null && bean.getCartList().size() > 0) {
                    tvGoodsCount.setText(String.format(getString(R.string.goods_count_f), bean.getCartList().size() + ""));
                    llLayout.removeAllViews();

                    for (int i = 0; i < bean.getCartList().size(); i++) {
                        View view = LayoutInflater.from(mContext).inflate(
                                R.layout.confirm_order_goods_item_1,
                                null);

                        ImageView imgView = (ImageView) view
                                .findViewById(R.id.imgView);
                        TextView tvTitle = (TextView) view
                                .findViewById(R.id.tvTitle);
                        TextView tvNum = (TextView) view
                                .findViewById(R.id.tvNum);
                        TextView tvMoney = (TextView) view
                                .findViewById(R.id.tvMoney);
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getGoods_name())) {
                            tvTitle.setText(bean.getCartList().get(i)
                                    .getGoods_name());
                        }
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getGoods_num())) {
                            // Quantity is shown as x followed by the number, e.g. x2.
                            tvNum.setText("x"
                                    + bean.getCartList().get(i).getGoods_num());
                        }
                        if (!TextUtils.isEmpty(bean.getCartList().get(i)
                                .getGoods_price())) {
                            tvMoney.setText(String.format(getString(R.string.rmb_unit_f), bean.getCartList().get(i).getGoods_price()));
                        }
                        CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getCartList().get(i).getOriginal_img()), null);

                        llLayout.addView(view);
                    }
                }

            }
        }
    }

    /**
     * 设置实际总价格
     */
    private void setTotalMoney() {
        // Payable total = base + postage + per-item service fee × item count − coupon, computed in
        // BigDecimal so cents stay exact. Example: base 100.00, postage 10.00, fee 5.00 ticked, 2
        // items, coupon 20.00 gives 100.00 + 10.00 + 10.00 − 20.00 = 100.00. Any string input that
        // is not a decimal number makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal exB = new BigDecimal(expressMoney);
        BigDecimal serB = new BigDecimal(deductiblesMoney);
        BigDecimal goodsCount = new BigDecimal(mGoodsCount);
        BigDecimal serviceMoney = serB.multiply(goodsCount);

        BigDecimal disB = new BigDecimal(couponMoney);
        // toString keeps the scale the operands carry, so inputs with two decimals give two
        // decimals in the displayed amount.
        String money = new BigDecimal(totalMoney).add(exB).add(serviceMoney).subtract(disB).toString();
        tvMoney.setText(String.format(getString(R.string.rmb_unit_f), money));
    }


}
