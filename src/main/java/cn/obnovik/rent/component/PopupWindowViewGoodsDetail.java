/*
 * Shows a full-screen popup where the user picks a rental period, one item per spec group and a
 * quantity, then hands these to OnPopGoodsDetailListener to rent or to add to the cart. The
 * constructor inflates the layout and shows the window at once, and setData then fills in the
 * price, stock, image, period buttons and spec buttons from a GoodsDetailBean. The period and spec
 * buttons keep their selection in the beans' status flags and rebuild their rows on each click.
 * refreshSpecSelectDataList joins the selected spec items into a key that looks up price and stock
 * in the JSON parsed from spec_goods_price, and a flash-sale price takes precedence over it.
 */
package cn.obnovik.rent.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.GoodsDetailBean;
import cn.obnovik.rent.http.bean.GoodsDetailLimitTimeBean;
import cn.obnovik.rent.http.bean.GoodsDetailMonthBean;
import cn.obnovik.rent.http.bean.SpecTypeBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupWindowViewGoodsDetail {

    /**
     * Values of the state argument passed to OnPopGoodsDetailListener.handler: RENT comes from the
     * rent button and SHOP_CAR from the add-to-cart button.
     */
    public static final int RENT = 0;
    public static final int SHOP_CAR = 1;

    private Context mContext;
    private View mView;
    /**
     * The anchor view the popup is shown over; mView is the inflated popup content.
     */
    private View view;
    private PopupWindow pop;
    private GoodsDetailLimitTimeBean mFlashSale;

    public interface OnPopGoodsDetailListener {
        /**
         * Receives the trimmed quantity text from etNum, the chosen period value and the selected
         * spec items; the list passed is the popup's own mSelectSpecList field.
         */
        void handler(int state, String num, String rent, List<SpecTypeBean.SpecDetailBean> specListt);
    }

    private LinearLayout llSpecRoot;

    private TextView tvPrice;
    private TextView tvGoodsCount;
    /**
     * The stock used as the upper bound for the plus button. It stays "0" until setData finds a
     * non-empty store_count, and choosing a spec changes only the stock text, not this value.
     */
    private String goodsCount = "0";
    private LinearLayout llItem;
    private TextView tvMinus;
    private EditText etNum;
    private TextView tvPlus;
    private TextView tvRent;
    private TextView tvAddShopCar;
    private TextView tvClose;
    private ImageView imgView;

    private int state;
    /**
     * Rental period options; each status flag decides whether its button is drawn as selected.
     */
    private List<GoodsDetailMonthBean> list = new ArrayList<>();
    private ArrayList<SpecTypeBean> mGoodsSpecList = new ArrayList<>();

    // 选择的规格列表
    private List<SpecTypeBean.SpecDetailBean> mSelectSpecList = new ArrayList<>();
    /**
     * The selected item ids joined by underscores, used as the key into mSpecGoodsObj.
     */
    private String specKey;
    /**
     * The parsed spec_goods_price, which maps a spec key to an object with price and store_count;
     * it stays null when that string is empty or fails to parse.
     */
    private JSONObject mSpecGoodsObj;

    private OnPopGoodsDetailListener mListener;

    /**
     * The value of the last tapped period. It is null until a period button is clicked, and both
     * submit buttons need it before they proceed.
     */
    private String rent;

    /**
     * With a null context or anchor view the constructor returns without inflating or showing
     * anything, so every view field stays null.
     */
    public PopupWindowViewGoodsDetail(Context context, View view, OnPopGoodsDetailListener mListener) {
        if (context == null || view == null) {
            return;
        }
        this.mContext = context;
        this.view = view;
        this.mListener = mListener;
        initViews();
    }

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_goods_detail, null);
        tvPrice = mView.findViewById(R.id.tvPrice);
        tvGoodsCount = mView.findViewById(R.id.tvGoodsCount);
        llItem = mView.findViewById(R.id.llItem);
        tvMinus = mView.findViewById(R.id.tvMinus);
        etNum = mView.findViewById(R.id.etNum);
        tvPlus = mView.findViewById(R.id.tvPlus);
        tvRent = mView.findViewById(R.id.tvRent);
        tvAddShopCar = mView.findViewById(R.id.tvAddShopCar);
        tvClose = mView.findViewById(R.id.tvClose);
        imgView = mView.findViewById(R.id.imgView);
        llSpecRoot = mView.findViewById(R.id.ll_spec_root);

        tvMinus.setOnClickListener(listener);
        tvPlus.setOnClickListener(listener);
        tvRent.setOnClickListener(listener);
        tvAddShopCar.setOnClickListener(listener);
        tvClose.setOnClickListener(listener);

        // The popup is shown before any data arrives; setData fills it in afterwards.
        showPopupWindow();
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvClose:
                    closePop();
                    break;

                case R.id.tvMinus:
                    // An empty field is reset to 1; otherwise the count drops by one but not below
                    // 1, so 2 becomes 1 and 1 stays 1.
                    if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                        etNum.setText("1");
                    } else if (Integer.valueOf(etNum.getText().toString().trim()) > 1) {
                        int count = Integer.valueOf(etNum.getText().toString().trim()) - 1;
                        etNum.setText(count + "");
                    }
                    break;

                case R.id.tvPlus:
                    if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                        etNum.setText("1");
                    } else if (!TextUtils.isEmpty(goodsCount)) {
                        if (Integer.valueOf(etNum.getText().toString().trim()) >= Integer.valueOf(goodsCount)) {
                            etNum.setText(goodsCount);
                        } else {
                            int count = Integer.valueOf(etNum.getText().toString().trim()) + 1;
                            etNum.setText(count + "");
                        }
                    }
                    break;

                case R.id.tvAddShopCar:
                    // Both submit buttons apply the same checks. A period must be chosen, and when
                    // spec groups exist the number of selected items must equal the number of
                    // groups, so two groups with one pick shows the spec prompt.
                    if (TextUtils.isEmpty(rent)) {
                        CommonUtils.showToast(mContext,"请选择租期");
                    } else if (mGoodsSpecList.size() != 0 && mGoodsSpecList.size() != mSelectSpecList.size()) {
                        CommonUtils.showToast(mContext,"请选择对应规格");
                    } else {
                        // The popup closes only after the listener has been called.
                        mListener.handler(PopupWindowViewGoodsDetail.SHOP_CAR,
                                etNum.getText().toString().trim(), rent, mSelectSpecList);
                        closePop();
                    }
                    break;

                // The checks match the cart button; only the state passed to the listener differs.
                case R.id.tvRent:
                    if (TextUtils.isEmpty(rent)) {
                        CommonUtils.showToast(mContext,"请选择租期");
                    } else if (mGoodsSpecList.size() != 0 && mGoodsSpecList.size() != mSelectSpecList.size()) {
                        CommonUtils.showToast(mContext,"请选择对应规格");
                    } else {
                        mListener.handler(PopupWindowViewGoodsDetail.RENT,
                                etNum.getText().toString().trim(), rent, mSelectSpecList);
                        closePop();
                    }
                    break;
            }
        }
    };

    private void closePop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * Any window already showing is dismissed first, so repeated calls replace it instead of
     * stacking a second one. The window fills the screen and takes focus, and the background
     * drawable works with setOutsideTouchable so touches outside it dismiss it.
     */
    public void showPopupWindow() {
        closePop();
        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Each part is applied only when present, so null or empty fields keep whatever text the views
     * already show.
     */
    public void setData(GoodsDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getGoods() != null) {
            if (!TextUtils.isEmpty(bean.getGoods().getOriginal_img())) {
                CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getGoods().getOriginal_img()), null);
            }

            if (!TextUtils.isEmpty(bean.getGoods().getStore_count())) {
                tvGoodsCount.setText(bean.getGoods().getStore_count());
                goodsCount = bean.getGoods().getStore_count();
            }

            // The shop price is written first and is then overwritten by a non-empty flash-sale
            // price.
            if (!TextUtils.isEmpty(bean.getGoods().getShop_price())) {
                tvPrice.setText(String.format(mContext.getString(R.string.rmb_day), bean.getGoods().getShop_price()));
            }

            mFlashSale = bean.getGoods().getFlash_sale();
            if (mFlashSale != null && !TextUtils.isEmpty(mFlashSale.getPrice())) {
                tvPrice.setText(String.format(mContext.getString(R.string.rmb_day), mFlashSale.getPrice()));
            }
        }

        // The period buttons are rebuilt only when the bean carries a non-empty month list; an
        // empty list keeps the previous options.
        if (bean.getMonthlist() != null && bean.getMonthlist().size() > 0) {
            list.clear();
            list.addAll(bean.getMonthlist());
            addRentTime();
        }

        if (bean.getGoods() != null && bean.getGoods().getGoods_spec_list() != null
                && bean.getGoods().getGoods_spec_list().size() > 0) {
            mGoodsSpecList.clear();
            mGoodsSpecList.addAll(bean.getGoods().getGoods_spec_list());
            addSpecView();
            // The JSON is parsed after the spec views are built but before
            // refreshSpecSelectDataList, which needs it to look up price and stock. A parse
            // failure is only logged and leaves the previous object in place.
            if (!TextUtils.isEmpty(bean.getSpec_goods_price())) {
                try {
                    mSpecGoodsObj = new JSONObject(bean.getSpec_goods_price());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            refreshSpecSelectDataList();
        }
    }

    /**
     * 重新刷新一下选中的规格
     */
    private void refreshSpecSelectDataList() {
        // 刷新选中的规格，选中不同的规格，显示的价格和库存都会跟着改变
        mSelectSpecList.clear();
        // Groups are walked in list order and items in order within each group, so the key order
        // follows mGoodsSpecList, not the order of the taps.
        specKey = "";
        if (mGoodsSpecList != null) {
            for (int i = 0; i < mGoodsSpecList.size(); i++) {
                if (mGoodsSpecList.get(i).getList() != null) {
                    for (int j = 0; j < mGoodsSpecList.get(i).getList().size(); j++) {
                        if (mGoodsSpecList.get(i).getList().get(j).isStatus()) {
                            mSelectSpecList.add(mGoodsSpecList.get(i).getList().get(j));
                            specKey = specKey + mGoodsSpecList.get(i).getList().get(j).getItem_id() + "_";
                        }
                    }
                }
            }
            // The trailing underscore is dropped: selecting items 12 and 34 builds "12_34_", and
            // the lookup uses "12_34". When nothing is selected no lookup is made, and price and
            // stock keep their current text.
            if (!TextUtils.isEmpty(specKey)) {
                specKey = specKey.substring(0, specKey.length() - 1);
                if (mSpecGoodsObj != null) {
                    try {
                        // A missing key or field throws JSONException, which is logged and leaves
                        // the shown price and stock unchanged.
                        JSONObject jsonObject = mSpecGoodsObj.getJSONObject(specKey);
                        String price = jsonObject.getString("price");
                        String store_count = jsonObject.getString("store_count");
                        tvPrice.setText(String.format(mContext.getString(R.string.rmb_day), price));
                        tvGoodsCount.setText(store_count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The flash-sale price is applied again after the lookup so that it wins over a spec
            // price.
            if (mFlashSale != null && !TextUtils.isEmpty(mFlashSale.getPrice())) {
                tvPrice.setText(String.format(mContext.getString(R.string.rmb_day), mFlashSale.getPrice()));
            }
        }
    }

    /**
     * Rebuilds the period row from list and marks each button selected from its status. Entries
     * with an empty name get no button, but the buttons that are added still carry their index in
     * list as the tag.
     */
    private void addRentTime() {
        if (list != null && list.size() > 0) {
            llItem.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_pop_item, null);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                if (list.get(i).isStatus()) {
                    tvTitle.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                }
                if (!TextUtils.isEmpty(list.get(i).getName())) {
                    tvTitle.setText(list.get(i).getName());
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag is the index into list, so the clicked entry becomes the
                            // only selected one and its value becomes rent; the row is then
                            // rebuilt to show the new selection.
                            int tag = (int) v.getTag();
                            rent = list.get(tag).getValue();
                            for (int i = 0; i < list.size(); i++) {
                                GoodsDetailMonthBean b = list.get(i);
                                if (i == tag) {
                                    b.setStatus(true);
                                } else {
                                    b.setStatus(false);
                                }
                                list.set(i, b);
                            }
                            addRentTime();
                        }
                    });
                    llItem.addView(view);
                }
            }
        }
    }

    /**
     * Rebuilds one titled row per spec group. It runs again after each spec click so that the
     * selection highlighting is redrawn.
     */
    private void addSpecView() {
        if (mGoodsSpecList != null && mGoodsSpecList.size() > 0) {
            llSpecRoot.removeAllViews();
            for (int i = 0; i < mGoodsSpecList.size(); i++) {
                View specRootView = LayoutInflater.from(mContext).inflate(R.layout.spec_type_view, null);
                TextView tvSpecTitle = specRootView.findViewById(R.id.tv_spec_title);
                LinearLayout llSpec = specRootView.findViewById(R.id.ll_spec);
                tvSpecTitle.setText(mGoodsSpecList.get(i).getName());
                final SpecTypeBean specTypeList = mGoodsSpecList.get(i);
                addSpecDetail(llSpec, specTypeList);
                llSpecRoot.addView(specRootView);
            }
        }
    }

    /**
     * Items with an empty spec_name get no button, and the text shown on a button comes from the
     * item field.
     */
    private void addSpecDetail(LinearLayout llSpec, final SpecTypeBean specTypeList) {
        if (specTypeList != null && specTypeList.getList().size() > 0) {
            llSpec.removeAllViews();
            for (int i = 0; i < specTypeList.getList().size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_pop_item, null);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                if (specTypeList.getList().get(i).isStatus()) {
                    tvTitle.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                }
                if (!TextUtils.isEmpty(specTypeList.getList().get(i).getSpec_name())) {
                    tvTitle.setText(specTypeList.getList().get(i).getItem());
                    view.setTag(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selection is exclusive only within this group, so other groups keep
                            // their picks. The selected list, key, price and stock are refreshed
                            // before all spec rows are rebuilt.
                            int tag = (int) v.getTag();
                            for (int i = 0; i < specTypeList.getList().size(); i++) {
                                SpecTypeBean.SpecDetailBean b = specTypeList.getList().get(i);
                                if (i == tag) {
                                    b.setStatus(true);
                                } else {
                                    b.setStatus(false);
                                }
                            }
                            refreshSpecSelectDataList();
                            addSpecView();
                        }
                    });
                    llSpec.addView(view);
                }
            }
        }
    }

}
