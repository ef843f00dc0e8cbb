/*
 * Shows one idle-goods item whose id comes from the launching Intent: a header view holds the
 * item's title, remark, label, city and image strip, and the ListView below it holds rows fetched
 * by a separate request. onCreate reads the id in initViews before getHeadData and getList send
 * it, and every later request (collect, comment, report, cart) reuses that id together with uid.
 * The header response also fills goodsTitle, goodsContent and goodsImage for share, and the
 * isCollect flag that collect sends and toggles. Clicks bound through ButterKnife funnel into
 * onClick, which gates collecting and buying on isLogin.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.ShareGoodsDetailAdapter;
import cn.obnovik.rent.bean.MobShareBean;
import cn.obnovik.rent.bean.ShareGoodsDetailBean;
import cn.obnovik.rent.component.PopupWindowsViewComment;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.bean.ShareGoodsDetailHeadGoodsBean;
import cn.obnovik.rent.http.bean.ShareGoodsDetailHeadImageBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseShareGoodsDetailHeadBean;
import cn.obnovik.rent.http.parsebean.ParseShareGoodsDetailListBean;
import cn.obnovik.rent.share.MobShare;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 闲置货品
 */
public class ShareGoodsDetailActivity extends BaseActivity {
    /**
     * Assigned directly by the generated ViewBinder when ButterKnife.bind runs in onCreate, so
     * these fields cannot be private and are null before that call.
     */
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.shareGoodsDetailListView)
    ListView listView;
    @Bind(R.id.tvBottomShare)
    FontTextView tvBottomShare;
    @Bind(R.id.tvCollect)
    FontTextView tvCollect;
    @Bind(R.id.tvBuyNow)
    TextView tvBuyNow;
    @Bind(R.id.layout)
    RelativeLayout layout;

    /**
     * These live inside head, not the activity layout, so initViews finds them with
     * head.findViewById rather than through ButterKnife.
     */
    private TextView tvGoodsTitle;
    private TextView tvGoodsSubTitle;
    private TextView tvLabel;
    private TextView tvLabelCity;
    private TextView tvLeaveAMessage;//我要留言
    private LinearLayout imgLayout;//图片


    private View head;
    /**
     * Item id from the Intent extra "id"; it stays null when the extra is missing or empty, and
     * every request puts it into its params as it is.
     */
    private String id;
    private ShareGoodsDetailAdapter adapter;
    private List<ShareGoodsDetailBean> list = new ArrayList<>();

    /**
     * Filled only from non-empty header fields; share does nothing until both goodsTitle and
     * goodsContent are set, while goodsImage may remain null.
     */
    private String goodsTitle;//分享标题
    private String goodsContent;//分享内容
    private String goodsImage;//分享图片

    /**
     * Collect state as the server string. collect sends the current value as type and, on a
     * success with a message, flips "0" to "1" and any other value to "0".
     */
    private String isCollect = "0";
    /**
     * Preview list handed to ImagePrevieAct; addImage rebuilds it alongside the thumbnails so
     * entry i matches the i-th view in imgLayout.
     */
    ArrayList<ImageItem> mImageItemList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_goods_detail);
        // Must follow setContentView because the binder searches the inflated layout; initViews
        // then has to run before both requests, since it is where id is read from the Intent.
        ButterKnife.bind(this);
        initViews();
        getHeadData();
        // Passing true shows the loading UI for the first load; the refresh after a comment passes
        // false.
        getList(true);
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.goods_detail));
        // Inflated with a null parent, so the layout_ attributes on the header's root in XML are
        // dropped.
        head = LayoutInflater.from(mContext).inflate(R.layout.share_goods_detail_head, null);
        tvGoodsTitle = (TextView) head.findViewById(R.id.tvGoodsTitle);
        tvGoodsSubTitle = (TextView) head.findViewById(R.id.tvGoodsSubTitle);
        tvLabel = (TextView) head.findViewById(R.id.tvLabel);
        tvLabelCity = (TextView) head.findViewById(R.id.tvLabelCity);
        imgLayout = (LinearLayout) head.findViewById(R.id.itemLayout);
        tvLeaveAMessage = (TextView) head.findViewById(R.id.tvLeaveAMessage);
        tvLeaveAMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to layout; the login check happens only once the user
                // submits text, and submitCommend checks uid again after that.
                new PopupWindowsViewComment(mContext, layout, new PopupWindowsViewComment.PopupWindowsViewCommentListener() {
                    @Override
                    public void handler(String content) {
                        if (isLogin) {
                            submitCommend(content);
                        } else {
                            CommonUtils.changeActivity(mContext, LoginActivity.class);
                        }
                    }
                });
            }
        });

        adapter = new ShareGoodsDetailAdapter(mContext, list);
        // With the header added, ListView positions are one ahead of indices in list. It goes in
        // before setAdapter, which older platform versions require.
        listView.addHeaderView(head);
        listView.setAdapter(adapter);
        //获取Intent
        Intent intent = getIntent();
        // Requires a non-empty extra; otherwise id keeps its previous value, which is null on
        // first creation.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
        }

        imgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImg();
            }
        });
    }

    /**
     * A case only fires if its id is listed here, since the generated binder creates listeners
     * from this list. Share and report are not gated by isLogin: report checks uid itself and
     * share waits for the header data.
     */
    @OnClick({R.id.tvBottomShare, R.id.tvCollect, R.id.tvReport, R.id.tvBuyNow, R.id.imgTopLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBottomShare:
                share();
                break;
            case R.id.tvCollect:
                if (isLogin) {
                    collect();
                } else {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tvReport:
                report();
                break;
            case R.id.tvBuyNow:
                if (isLogin) {
                    addShopCar();
                } else {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.imgTopLeft:
                finish();
                break;
            default:
                break;
        }
    }

    private void previewImg() {
        Intent intentPreview = new Intent(this, ImagePrevieAct.class);
        // Always opens at position 0; mImageItemList stays empty until the header response
        // delivers a gallery.
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItemList);
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        startActivity(intentPreview);

    }

    private void getHeadData() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("user_id", uid);

        // The two true flags match what getList passes as showLoading for its first load. Goods
        // and gallery are checked separately, so a response carrying only one still fills that
        // part of the header.
        HttpUtils.shareDetail(params, new JsonHttpResponseHandler<ParseShareGoodsDetailHeadBean>(this, true, true) {
            @Override
            public void onSuccess(ParseShareGoodsDetailHeadBean parseShareGoodsDetailHeadBean, String rawJsonResponse) {
                super.onSuccess(parseShareGoodsDetailHeadBean, rawJsonResponse);
                if (parseShareGoodsDetailHeadBean != null && parseShareGoodsDetailHeadBean.getResult() != null) {
                    if (parseShareGoodsDetailHeadBean.getResult().getGoods() != null) {
                        addHeadData(parseShareGoodsDetailHeadBean.getResult().getGoods());
                    }
                    if (parseShareGoodsDetailHeadBean.getResult().getGallery() != null) {
                        addImage(parseShareGoodsDetailHeadBean.getResult().getGallery());
                    }


                }


            }
        });
    }

    /**
     * Empty text fields blank their view but do not clear goodsTitle or goodsContent, so share
     * stays disabled only while those were never set.
     */
    private void addHeadData(ShareGoodsDetailHeadGoodsBean goodsBean) {
        if (goodsBean != null) {
            if (!TextUtils.isEmpty(goodsBean.getGoods_name())) {
                goodsTitle = goodsBean.getGoods_name();
                tvGoodsTitle.setText(goodsBean.getGoods_name());
            } else {
                tvGoodsTitle.setText("");
            }
            if (!TextUtils.isEmpty(goodsBean.getGoods_remark())) {
                goodsContent = goodsBean.getGoods_remark();
                tvGoodsSubTitle.setText(goodsBean.getGoods_remark());
            } else {
                tvGoodsSubTitle.setText("");
            }

            if (!TextUtils.isEmpty(goodsBean.getOriginal_img())) {
                goodsImage = CommonUtils.getHttpUrl(goodsBean.getOriginal_img());
            }
            if (!TextUtils.isEmpty(goodsBean.getLabel())) {
                // label_f is a format string; an empty label still goes through it, so any fixed
                // text in the resource stays visible.
                tvLabel.setText(String.format(getString(R.string.label_f), goodsBean.getLabel()));
            } else {
                tvLabel.setText(String.format(getString(R.string.label_f), ""));
            }
            if (!TextUtils.isEmpty(goodsBean.getCityname())) {
                tvLabelCity.setText(goodsBean.getCityname());
            } else {
                tvLabelCity.setText("");

            }
            // Only "1" changes tvCollect here; for "0" or any other value the view keeps what the
            // layout shows.
            if (!TextUtils.isEmpty(goodsBean.getIcollect())) {
                isCollect = goodsBean.getIcollect();
                if ("1".equals(isCollect)) {
                    tvCollect.setText(getString(R.string.font_ic_collect_2));
                    tvCollect.setTextColor(Color.parseColor("#F82E2E"));
                }
            }
        }
    }

    private void addImage(List<ShareGoodsDetailHeadImageBean> goodsImgList) {
        // A null or empty gallery skips the rebuild without clearing, so earlier thumbnails and
        // preview items remain.
        if (imgLayout != null && goodsImgList != null && goodsImgList.size() > 0) {
            imgLayout.removeAllViews();
            mImageItemList.clear();
            for (int i = 0; i < goodsImgList.size(); i++) {
                // Each image gets its own inflated item view, added in order, so thumbnail i and
                // mImageItemList entry i describe the same image.
                View view = LayoutInflater.from(mContext).inflate(R.layout.share_list_item_image, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
                ImageItem imageItem = new ImageItem();
                imageItem.path = goodsImgList.get(i).getImage_url();
                mImageItemList.add(imageItem);
                CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(goodsImgList.get(i).getImage_url()), null);
                imgLayout.addView(view);
            }
        }
    }

    private void getList(boolean showLoading) {
        RequestParams params = new RequestParams();
        params.put("goods_id", id);
        // p is sent empty on every call, so rows are never appended page by page; each success
        // replaces list.
        params.put("p", "");

        HttpUtils.shareDetailList(params, new JsonHttpResponseHandler<ParseShareGoodsDetailListBean>(this, showLoading, showLoading) {
            @Override
            public void onSuccess(ParseShareGoodsDetailListBean parseShareGoodsDetailListBean, String rawJsonResponse) {
                super.onSuccess(parseShareGoodsDetailListBean, rawJsonResponse);
                // A null or empty result keeps the rows already shown rather than clearing them.
                if (parseShareGoodsDetailListBean != null && parseShareGoodsDetailListBean.getResult() != null && parseShareGoodsDetailListBean.getResult().size() > 0) {
                    list.clear();
                    list.addAll(parseShareGoodsDetailListBean.getResult());
                    // Refreshes the adapter after list has been refilled in place.
                    adapter.notifyDataSetChanged();
                }

            }
        });


    }

    private void collect() {
        // collect is only reached when isLogin is true, yet uid is checked too; an empty uid shows
        // a prompt instead of sending.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", id);
            params.put("type", isCollect);
            HttpUtils.shareDetailCollect(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean normalBean, String rawJsonResponse) {
                    super.onSuccess(normalBean, rawJsonResponse);
                    if (normalBean != null && !TextUtils.isEmpty(normalBean.getMsg())) {
                        CommonUtils.showToast(mContext, normalBean.getMsg());
                        // The toggle runs only when the reply carries a message; a success without
                        // msg leaves isCollect and the icon unchanged. Example: isCollect "0"
                        // sends type "0", then becomes "1" with the collected icon and color.
                        if ("0".equals(isCollect)) {
                            isCollect = "1";
                            tvCollect.setText(getString(R.string.font_ic_collect_2));
                            tvCollect.setTextColor(Color.parseColor("#F82E2E"));
                        } else {
                            isCollect = "0";
                            tvCollect.setText(getString(R.string.font_ic_collect_1));
                            tvCollect.setTextColor(Color.parseColor("#A7A2A2"));
                        }

                    }
                }
            });
        }
    }


    /**
     * 提交评论
     */
    private void submitCommend(String content) {
        // uid is checked before content, so a logged-out user sees the login prompt even with
        // empty text.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else if (TextUtils.isEmpty(content)) {
            CommonUtils.showToast(mContext, getString(R.string.base_comment_hint));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", id);
            params.put("content", content);
            HttpUtils.addComment(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean normalBean, String rawJsonResponse) {
                    super.onSuccess(normalBean, rawJsonResponse);
                    if (normalBean != null && !TextUtils.isEmpty(normalBean.getMsg())) {
                        CommonUtils.showToast(mContext, normalBean.getMsg());
                    }
                    // Runs whether or not a message came back, reloading the rows without the
                    // loading UI.
                    getList(false);
                }
            });
        }

    }

    private void addShopCar() {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", id);
            // goods_num is fixed at "1" and type at "1", the same type value passed on to
            // ConfirmOrderActivity.
            params.put("type", "1");
            params.put("goods_num", "1");
            HttpUtils.addShopCar2(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean normalBean, String rawJsonResponse) {
                    super.onSuccess(normalBean, rawJsonResponse);
                    // Navigates on every onSuccess call without inspecting normalBean.
                    CommonUtils.changeActivity(mContext, ConfirmOrderActivity.class, "type", "1");
                }
            });
        }
    }

    private void report() {
        // report is not gated by isLogin in onClick, so this uid check is its only login guard.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("id", id);
            // The item id goes under the key "id" here, unlike goods_id in the collect, comment
            // and cart requests.
            params.put("type", "1");
            HttpUtils.report(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean normalBean, String rawJsonResponse) {
                    super.onSuccess(normalBean, rawJsonResponse);
                    CommonUtils.showToast(mContext, normalBean.getMsg());
                }
            });
        }
    }


    /**
     * 分享
     */
    private void share() {

        // All three must be non-empty, so tapping share before the header response arrives, or
        // when the item has no name or remark, does nothing.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(goodsTitle) && !TextUtils.isEmpty(goodsContent)) {
            MobShareBean mobShareBean = new MobShareBean();
            mobShareBean.setTitle(goodsTitle);
            mobShareBean.setText(goodsContent);
            mobShareBean.setImagePath(goodsImage);
            // The link varies only by id; the query part is constant.
            String url = "http://www.shop.example/index.php/mobile/goods/oldInfo/id/" + id + ".html?form=singlemessage&isappinstalled=0";
            mobShareBean.setUrl(url);

            // The new instance is not stored, so all sharing work has to start in MobShare's
            // constructor.
            new MobShare(mContext, mobShareBean);


        }
    }
}
