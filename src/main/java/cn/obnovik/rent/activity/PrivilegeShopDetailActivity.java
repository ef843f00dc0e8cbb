/*
 * Shows one discount-shop product's details and lets the user add it to the cart. onCreate binds
 * the views, then initViews reads the goods id from the "id" extra and sets up the banner pager.
 * getData fetches the details, and its callback refills the shared bannerList behind the adapter
 * and hands the goods info to addData for the text fields and HTML description. Tapping buy runs
 * addShopCar, which needs both a logged-in uid and the goods id and opens ConfirmOrderActivity on
 * success.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.PrivilegeGoodsDetailBannerAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.bean.PrivilegeGoodsDetailBannerBean;
import cn.obnovik.rent.http.bean.PrivilegeGoodsDetailInfoBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParsePrivilegeGoodsDetailBean;
import cn.obnovik.rent.http.parsebean.ParsePrivilegeShopBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Constants;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠商城 商品详情页
 */
public class PrivilegeShopDetailActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.llPoint)
    LinearLayout llPoint;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @Bind(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @Bind(R.id.tvGoodsSell)
    TextView tvGoodsSell;
    @Bind(R.id.tvCommentNum)
    TextView tvCommentNum;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.rlViewPager)
    RelativeLayout rlViewPager;

    /**
     * Built once in initViews over bannerList. The list object is never replaced, only cleared and
     * refilled, so the adapter always reads the same instance.
     */
    private PrivilegeGoodsDetailBannerAdapter adapter;
    private List<PrivilegeGoodsDetailBannerBean> bannerList = new ArrayList<>();
    /**
     * Stays null when the intent has no non-empty "id" extra; getData and addShopCar then send
     * nothing.
     */
    private String goodsId; // goods_id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_shop_detail);
        // initViews must follow bind because it uses the bound views. getData must follow
        // initViews because its callback uses adapter and goodsId.
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.detail));
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(getString(R.string.font_ic_detail_share));

        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
            goodsId = intent.getStringExtra("id");
        }

        adapter = new PrivilegeGoodsDetailBannerAdapter(mContext, bannerList);
        viewPager.setAdapter(adapter);

        // The banner area gets half the screen height, for example screenH 1920 gives 960 px, at
        // full width.
        int height = Constants.screenH / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        rlViewPager.setLayoutParams(params);
    }

    @OnClick({R.id.btnBuy, R.id.imgTopLeft, R.id.tvLookComment, R.id.tvTopRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBuy://购买
                addShopCar();
                break;
            case R.id.imgTopLeft://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品详情
     */
    private void getData(){
        // With no goods id nothing is requested, and the page keeps its layout defaults.
        if (!TextUtils.isEmpty(goodsId)) {
            String url = "api/goods/tgoodsInfo?id=" + goodsId + "&user_id=" + uid;
            HttpUtils.get(url, new JsonHttpResponseHandler<ParsePrivilegeGoodsDetailBean>
                    (PrivilegeShopDetailActivity.this, true, true) {
                @Override
                public void onSuccess(ParsePrivilegeGoodsDetailBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The gallery replaces the banners only when it has at least one image, so an
                    // empty gallery leaves the pager unchanged. The goods info is passed on either
                    // way, and addData handles a null.
                    if (bean != null && bean.getResult() != null) {
                        if (bean.getResult().getGallery() != null && bean.getResult().getGallery().size() > 0) {
                            bannerList.clear();
                            bannerList.addAll(bean.getResult().getGallery());
                            adapter.notifyDataSetChanged();
                        }
                        addData(bean.getResult().getGoods());
                    }
                }
            });
        }
    }

    /**
     * Each field is set only when its value is non-empty, so a missing value leaves the layout's
     * text in place instead of blanking it.
     */
    private void addData(PrivilegeGoodsDetailInfoBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                tvGoodsName.setText(bean.getGoods_name());
            }
            if (!TextUtils.isEmpty(bean.getGoods_remark())) {
                tvGoodsDesc.setText(bean.getGoods_remark());
            }
            if (!TextUtils.isEmpty(bean.getShop_price())) {
                // Price and sales count are server strings inserted into format resources, for
                // example a price "99.00" passed into rmb_unit_f.
                tvGoodsPrice.setText(String.format(getString(R.string.rmb_unit_f)
                        , bean.getShop_price()));
            }
            if (!TextUtils.isEmpty(bean.getSales_sum())) {
                tvGoodsSell.setText(String.format(getString(R.string.sell_sum_f)
                        , bean.getSales_sum()));
            }
            if (!TextUtils.isEmpty(bean.getGoods_content())) {
                // Loaded as HTML text in UTF-8, not as a data URI, so a "#" or "%" in it shows as written.
                webView.loadDataWithBaseURL(null, bean.getGoods_content(), "text/html", "utf-8", null);
            }

        }
    }

    private void getComment(){// 获取商品评论，结果暂未使用
        if (!TextUtils.isEmpty(goodsId)) {
            RequestParams params = new RequestParams();
            params.put("goods_id", goodsId);
            HttpUtils.getGoodsComment(params, new JsonHttpResponseHandler<ParsePrivilegeShopBean>
                    (PrivilegeShopDetailActivity.this, true, true) {
                @Override
                public void onSuccess(ParsePrivilegeShopBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && bean.getResult() != null
                            && bean.getResult().getGoods_list() != null
                            && bean.getResult().getGoods_list().size() > 0) {
                    }
                }
            });
        }
    }

    /**
     * A missing uid only shows the login toast. A logged-in user with no goods id gets no request
     * and no feedback.
     */
    private void addShopCar() {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else if (!TextUtils.isEmpty(goodsId)) {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", goodsId);
            // One unit is added. "type" "2" here and the "type" "1" extra below are fixed strings
            // sent as they are.
            params.put("type", "2");
            params.put("goods_num", "1");
            HttpUtils.addShopCar2(params, new JsonHttpResponseHandler<NormalBean>
                    (PrivilegeShopDetailActivity.this, true, true) {
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The confirm-order screen opens only from onSuccess, after the base handler's
                    // onSuccess has run.
                    CommonUtils.changeActivity(mContext, ConfirmOrderActivity.class
                            , "type", "1");
                }
            });
        }
    }
}
