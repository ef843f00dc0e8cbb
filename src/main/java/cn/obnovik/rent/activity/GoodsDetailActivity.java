/*
 * Shows one rentable goods item. onCreate binds views, reads the goods id from the launching
 * intent and sets up the image pager, then getData fetches the item and fills banner, price,
 * title, HTML description, favourite state and any flash-sale countdown. The countdown runs on a
 * one-thread scheduler started in onResume and shut down in onPause; each tick posts to mHandler,
 * which calls addLimitBuy on the main thread to redraw and advance curTime by a second. Taps go to
 * onClick, which opens other screens, toggles the favourite via collect, or opens the spec popup
 * whose callback posts the cart request through addShopCar.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.PrivilegeGoodsDetailBannerAdapter;
import cn.obnovik.rent.bean.MobShareBean;
import cn.obnovik.rent.component.PopupWindowViewGoodsDetail;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.GoodsDetailBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.bean.PrivilegeGoodsDetailBannerBean;
import cn.obnovik.rent.http.bean.ShareGoodsDetailHeadGoodsBean;
import cn.obnovik.rent.http.bean.SpecTypeBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGoodsDetailBean;
import cn.obnovik.rent.share.MobShare;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Constants;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * These fields are package-visible so GoodsDetailActivity$$ViewBinder can assign them
     * directly; they are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;
    @Bind(R.id.tvTopRight1)
    FontTextView tvTopRight1;
    @Bind(R.id.tvTextRight)
    TextView tvTextRight;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.llPoint)
    LinearLayout llPoint;
    @Bind(R.id.rlViewPager)
    RelativeLayout rlViewPager;
    @Bind(R.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @Bind(R.id.tvRentMoney)
    TextView tvRentMoney;
    @Bind(R.id.tvLastRentTime)
    TextView tvLastRentTime;
    @Bind(R.id.tvMiddleLine)
    TextView tvMiddleLine;
    @Bind(R.id.llTopUserEva)
    LinearLayout llTopUserEva;
    @Bind(R.id.rlSpecifications)
    RelativeLayout rlSpecifications;
    @Bind(R.id.rlCheckReport)
    RelativeLayout rlCheckReport;
    @Bind(R.id.rlService)
    RelativeLayout rlService;
    @Bind(R.id.tvLookAll)
    TextView tvLookAll;
    @Bind(R.id.itemLayout)
    LinearLayout itemLayout;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tvBottomShare)
    FontTextView tvBottomShare;
    @Bind(R.id.tvShopCar)
    FontTextView tvShopCar;
    @Bind(R.id.tvCollect)
    FontTextView tvCollect;
    @Bind(R.id.tvRentNow)
    TextView tvRentNow;
    @Bind(R.id.tvPutShopCar)
    TextView tvPutShopCar;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Bind(R.id.tvDay)
    TextView tvDay;
    @Bind(R.id.tvHour)
    TextView tvHour;
    @Bind(R.id.tvMinute)
    TextView tvMinute;
    @Bind(R.id.tvSeconds)
    TextView tvSeconds;
    @Bind(R.id.llTime)
    LinearLayout llTime;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.ftv_share)
    FontTextView tvShare;
    @Bind(R.id.ftv_msg)
    FontTextView ftvMsg;
    /**
     * Created on the first showPop call and reused afterwards, so it receives detail data only
     * once.
     */
    private PopupWindowViewGoodsDetail pop;
    /**
     * Goods id from the intent extra "id"; stays null when the extra is missing or empty, in which
     * case getData sends no request.
     */
    private String id;
    private PrivilegeGoodsDetailBannerAdapter adapter;

    /**
     * Dots of the page indicator, rebuilt from scratch on each refreshPoint call; mImageView only
     * ends up holding the last dot built.
     */
    private ImageView[] mImageViews = null;
    private ImageView mImageView = null;
    /**
     * Replaced by refreshTime on each onResume and shut down in onPause, so only the scheduler
     * from the latest resume keeps ticking.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * "0" or "1" as the server sends it; sent as the type of the favourite request and flipped
     * locally only after a successful response that carries a message.
     */
    private String isCollect = "0";//是否已经收藏
    private GoodsDetailBean detailBean;//商品详情页面数据的对象
    /**
     * The same list object is handed to the banner adapter, so getData refreshes it in place with
     * clear and addAll instead of replacing it.
     */
    private List<PrivilegeGoodsDetailBannerBean> bannerList = new ArrayList<>();//商品图片

    private String serviceNotice;//服务说明
    /**
     * Flash-sale end as a decimal number string in the same unit as curTime; while it is empty
     * every countdown tick does nothing.
     */
    private String endTime;//结束时间
    /**
     * Current time in whole seconds as a string, reset from the clock in addData and onResume and
     * raised by one on each countdown tick.
     */
    private String curTime;//当前时间

    private String goodsTitle;
    private String goodsContent;
    private String goodsImage;

    /**
     * Binding must come before initViews, which touches the bound views, and initViews before
     * getData, which needs id and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Sets the fixed title, hides both right-hand top buttons, reads id and sizes the pager;
        // nothing here depends on server data.
        tvTopTitle.setText(getString(R.string.goods_detail));
        tvTopRight.setVisibility(View.GONE);
        tvTopRight1.setVisibility(View.GONE);
        Intent intent = getIntent();

        if (intent != null) {
            // An empty extra leaves id null rather than empty.
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                id = intent.getStringExtra("id");
            }
        }
        // The adapter starts with the empty bannerList and shows images only after getData fills
        // that list.
        adapter = new PrivilegeGoodsDetailBannerAdapter(mContext, bannerList);
        viewPager.setAdapter(adapter);

        // The pager area takes full width and half of Constants.screenH in height.
        int h = Constants.screenH / 2;
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , h);
        rlViewPager.setLayoutParams(pagerParams);

        //添加界面切换监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page change redraws the whole dot row with the newly selected index
            // highlighted.
            @Override
            public void onPageSelected(int position) {
                //更改指示器状态图片
                refreshPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds one dot per gallery image, each a square spacing pixels wide with a left margin of
     * the same size; the dot at position gets the red shape and the rest white. With three images
     * and position 1 the row reads white, red, white. It reads detailBean, which getData stores
     * before calling addData.
     */
    private void refreshPoint(int position) {
        // Clearing first keeps the row from growing on every page change.
        llPoint.removeAllViews();
        if (!CommonUtils.isEmpty(detailBean.getGallery())) {
            int imageCount = detailBean.getGallery().size();
            mImageViews = new ImageView[imageCount];
            for (int i = 0; i < imageCount; i++) {
                mImageView = new ImageView(mContext);
                int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.spacing);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(spacing, spacing);
                layoutParams.leftMargin = spacing;

                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageView.setLayoutParams(layoutParams);
                mImageViews[i] = mImageView;
                if (i == position) {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_round_red);
                } else {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_round_white);
                }
                llPoint.addView(mImageViews[i]);
            }
        }
    }

    /**
     * The ids listed here must match the listeners the view binder installs; each one needs a case
     * below to have any effect.
     */
    @OnClick({R.id.llTopUserEva, R.id.rlSpecifications, R.id.rlCheckReport, R.id.rlService, R.id.tvLookAll, R.id
            .tvBottomShare, R.id.tvShopCar, R.id.ftv_share, R.id.ftv_msg, R.id.tvCollect, R.id.tvPutShopCar, R.id
            .tvRentNow, R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft://返回
                finish();
                break;
            // Both the review summary row and the view-all link open the comment list for the same
            // goods id.
            case R.id.llTopUserEva://商品评价
            case R.id.tvLookAll://查看全部评价
                CommonUtils.changeActivity(mContext, GoodsCommentActivity.class, "id", id);
                break;
            case R.id.rlSpecifications://选择规格
                showPop();
                break;
            case R.id.rlCheckReport://检测报告
                CommonUtils.changeActivity(mContext, CheckReportActivity.class);
                break;
            case R.id.rlService://服务与押金
                CommonUtils.changeActivity(mContext, ServiceMoneyOrBuyIntroActivity.class, "content", serviceNotice);
                break;
            case R.id.tvShopCar://购物车
                if (isLogin) {
                    CommonUtils.changeActivity(mContext, ShopCarActivity.class);
                } else {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.ftv_share://分享
                share();
                break;
            case R.id.ftv_msg://在线客服
                CommonUtils.changeActivity(mContext, OnlineServiceActivity.class);
                break;
            case R.id.tvCollect://收藏
                if (isLogin) {
                    collect();
                } else {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                }
                break;
            // Adding to cart, renting now and choosing specs all open the same popup; which
            // request follows is decided by the state the popup passes back to its listener.
            case R.id.tvPutShopCar://加入购物车
                showPop();
                break;
            case R.id.tvRentNow://立即租用
                showPop();
                break;
        }
    }

    /**
     * 显示选择规格网络请求的pop
     */
    private void showPop() {
        // Does nothing until getData has stored detailBean, so taps before the response arrives
        // are ignored.
        if (detailBean != null) {
            if (pop != null) {
                pop.showPopupWindow();
            } else {
                // The popup is anchored on the root layout and given the details once through
                // setData; later calls only reshow it with that first data.
                pop = new PopupWindowViewGoodsDetail(mContext, layout, new PopupWindowViewGoodsDetail
                        .OnPopGoodsDetailListener() {
                    @Override
                    public void handler(int state, String goodsNum, String rent, List<SpecTypeBean.SpecDetailBean>
                            mSelectSpecList) {
                        if (isLogin) {
                            // Selected specs become one JSON object mapping each spec name to its
                            // item id as a string, so two chosen specs give an object with two
                            // string values; a repeated spec name keeps the last item.
                            JSONObject jsonObject = new JSONObject();
                            for (int i = 0; i < mSelectSpecList.size(); i++) {
                                try {
                                    jsonObject.put(mSelectSpecList.get(i).getSpec_name(), mSelectSpecList.get(i)
                                            .getItem_id() + "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            String mSelectSpecStr = jsonObject.toString();
                            //立即购买
                            if (state == PopupWindowViewGoodsDetail.RENT) {
                                // RENT sends buynow 1 and SHOP_CAR sends 0; any other state sends
                                // no request.
                                addShopCar("1", goodsNum, rent, mSelectSpecStr);
                            } else if (state == PopupWindowViewGoodsDetail.SHOP_CAR) {//加入购物车
                                addShopCar("0", goodsNum, rent, mSelectSpecStr);
                            }
                        } else {
                            CommonUtils.changeActivity(mContext, LoginActivity.class);
                        }
                    }
                });
                pop.setData(detailBean);
            }
        }
    }


    /**
     * 加入购物车
     *
     * @param buyNow 是否是立即购买
     */
    private void addShopCar(final String buyNow, String goods_num, String month_num, String mSelectSpecStr) {
        // An empty uid means no request, only a login prompt, even when the caller passed its
        // isLogin check.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);//用户id
            params.put("goods_id", id);//商品id
            params.put("buynow", buyNow);//1 立即购买 0 加入购物车
            params.put("month_num", month_num);//租期
            params.put("goods_num", goods_num);//数量
            params.put("goods_spec", mSelectSpecStr);//规格
            // The rent value from the popup is sent as month_num, the rental term.
            HttpUtils.addShopCar(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // A buy-now success moves on to order confirmation with type 2, while a cart
                    // add only shows the server's message.
                    if ("1".equals(buyNow)) {//立即购买
                        CommonUtils.changeActivity(mContext, ConfirmOrderActivity.class, "type", "2");
                    } else {//加入购物车
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                            CommonUtils.showToast(mContext, bean.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the current favourite state and flips it locally on success: with isCollect "0" the
     * request carries type 0, then the icon switches to collect_2 in red and isCollect becomes
     * "1"; the next tap sends type 1 and restores collect_1 in grey.
     */
    private void collect() {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);//用户id
            params.put("goods_id", id);//商品id
            params.put("type", isCollect);//当前收藏状态

            HttpUtils.shareDetailCollect(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // A success without a message leaves isCollect and the icon unchanged.
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                        if ("0".equals(isCollect)) {//未收藏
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
     * 网络请求
     */
    private void getData() {
        // With no id nothing is fetched and the screen keeps its empty views; id and uid are
        // appended to the query string as they are, without encoding.
        if (!TextUtils.isEmpty(id)) {
            HttpUtils.get("api/goods/goodsInfo?id=" + id + "&user_id=" + uid, new JsonHttpResponseHandler<ParseGoodsDetailBean>
                    (this, true, true) {
                @Override
                public void onSuccess(ParseGoodsDetailBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // detailBean is stored before addData runs because addData, showPop and
                    // refreshPoint all read it.
                    if (bean != null && bean.getResult() != null) {
                        detailBean = bean.getResult();
                        if (bean.getResult().getGoods() != null) {
                            //默认选择第一个
                            ArrayList<SpecTypeBean> mGoodsSpecList = bean.getResult().getGoods().getGoods_spec_list();
                            if (mGoodsSpecList != null) {
                                // Marks the first item of every non-empty spec group as chosen, so
                                // the popup opens with a default selection.
                                for (int i = 0; i < mGoodsSpecList.size(); i++) {
                                    if (mGoodsSpecList.get(i).getList() != null && mGoodsSpecList.get(i).getList()
                                            .size() != 0) {
                                        mGoodsSpecList.get(i).getList().get(0).setStatus(true);
                                    }
                                }
                            }
                            //添加数据
                            addData(bean.getResult().getGoods());
                        }
                        // The gallery is copied into the adapter's own list before the adapter is
                        // told to redraw; a missing gallery keeps the previous images.
                        if (bean.getResult().getGallery() != null) {
                            bannerList.clear();
                            bannerList.addAll(bean.getResult().getGallery());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * 添加数据
     */

    private void addData(ShareGoodsDetailHeadGoodsBean bean) {
        // Copies response fields into views and into the state later used by share, the service
        // screen and the countdown. Each field is applied only when non-empty, so missing values
        // keep the layout defaults; the first month-list entry sets the rent term label.
        if (bean != null) {
            if (detailBean.getMonthlist() != null && !detailBean.getMonthlist().isEmpty()) {
                tvLastRentTime.setText(detailBean.getMonthlist().get(0).getValue());
            }
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                goodsTitle = bean.getGoods_name();
                tvGoodsTitle.setText(bean.getGoods_name());
            }
            if (!TextUtils.isEmpty(bean.getGoods_remark())) {
                goodsContent = bean.getGoods_remark();
            }

            if (!TextUtils.isEmpty(bean.getOriginal_img())) {
                goodsImage = CommonUtils.getHttpUrl(bean.getOriginal_img());
            }

            if (!TextUtils.isEmpty(bean.getShop_price())) {
                tvRentMoney.setText(bean.getShop_price());
            }
            if (!TextUtils.isEmpty(bean.getComment_count())) {
                tvComment.setText(bean.getComment_count());
            }

            // Only "1" changes the icon, since the layout starts in the not-collected look.
            if (!TextUtils.isEmpty(bean.getIcollect())) {
                isCollect = bean.getIcollect();
                if ("1".equals(isCollect)) {
                    tvCollect.setText(getString(R.string.font_ic_collect_2));
                    tvCollect.setTextColor(Color.parseColor("#F82E2E"));
                }
            }
            if (!TextUtils.isEmpty(bean.getGoods_content())) {
                webView.loadDataWithBaseURL(null, bean.getGoods_content(), "text/html", "utf-8", null);
            }
            if (!TextUtils.isEmpty(bean.getGoods_note())) {
                serviceNotice = bean.getGoods_note();
            }

            //限时顶租金额、时间
            if (bean.getFlash_sale() != null && !TextUtils.isEmpty(bean.getFlash_sale().getEnd_time())) {
                // A flash sale with an end time replaces the normal price and reveals the
                // countdown row.
                tvRentMoney.setText(bean.getFlash_sale().getPrice());
                llTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getFlash_sale().getEnd_time())) {
                    endTime = bean.getFlash_sale().getEnd_time();
                }
                curTime = System.currentTimeMillis() + "";
                // A 13-digit millisecond value keeps its first 10 digits, which is the time in
                // whole seconds, the same unit onResume gets by dividing by 1000.
                if (curTime.length() > 10) {
                    curTime = curTime.substring(0, 10);
                }
                // Draws the countdown once right away instead of waiting a second for the first
                // tick.
                addLimitBuy();
            }

            //添加环形图标
            refreshPoint(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new executor is made on every resume because onPause() shuts the previous one down.
        // Ticks before the data loads do nothing, because endTime is still empty. No tick ran
        // while paused, so the countdown goes on from the clock.
        curTime = System.currentTimeMillis() / 1000 + "";
        // Redraws at once, then refreshTime starts ticks one second apart.
        addLimitBuy();
        refreshTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null only if onPause comes before any onResume; shutdown stops further ticks without
        // interrupting one already running.
        if (scheduledExecutorService != null) {
            //关闭线程池
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * 添加限时购买
     */
    private void refreshTime() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // First tick after one second, then every second; the task runs on the scheduler thread,
        // not the main thread.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 1, TimeUnit.SECONDS);
    }

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (llTime) {
                // Views must not be touched from this thread, so the tick only posts an empty
                // message and mHandler does the redraw on its own thread.
                mHandler.obtainMessage().sendToTarget();
            }
        } // end of run
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to the
     * main thread's looper; every message, whatever its content, triggers one redraw.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            addLimitBuy();
        }
    };

    /**
     * 处理消息
     */
    private void addLimitBuy() {

        // Both values are decimal strings of seconds; before sale data arrives endTime is empty
        // and the method returns at once.
        if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(curTime)) {
            BigDecimal eTime = new BigDecimal(endTime);
            BigDecimal cTime = new BigDecimal(curTime);
            // Past the end every field shows zero and curTime stops advancing.
            if (cTime.compareTo(eTime) > 0) {//当前时间大于结束时间
                tvDay.setText(String.format(getString(R.string.day_f), "0"));
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSeconds.setText("00");
            } else {
                String mHours = "";//小时
                String mMinutes = "";//分钟
                String mSeconds = "";//秒

                // Seconds left are split into days, hours, minutes and seconds: 93784 left gives 1
                // day (86400), 2 hours (7200), 3 minutes (180) and 4 seconds, shown as day 1 and
                // 02:03:04.
                int time = new BigDecimal(endTime).subtract(cTime).intValue();
                int mHourTime = 60 * 60;
                int mDayTime = mHourTime * 24;
                //天数
                long day = time / mDayTime;

                //小时数
                long hours = (time - mDayTime * day) / mHourTime;

                //分钟数
                long minutes = (time - mDayTime * day - mHourTime * hours) / 60;

                //秒数
                long seconds = time - mDayTime * day - mHourTime * hours - 60 * minutes;

                // Pads to two digits; hours stay below 24 and minutes and seconds below 60, so one
                // leading zero is enough.
                if (String.valueOf(hours).length() < 2) {
                    mHours = "0" + String.valueOf(hours);
                } else {
                    mHours = String.valueOf(hours);
                }
                if (String.valueOf(minutes).length() < 2) {
                    mMinutes = "0" + String.valueOf(minutes);
                } else {
                    mMinutes = String.valueOf(minutes);
                }
                if (String.valueOf(seconds).length() < 2) {
                    mSeconds = "0" + String.valueOf(seconds);
                } else {
                    mSeconds = String.valueOf(seconds);
                }

                // Days are not padded; the day_f format string receives the count as text.
                tvDay.setText(String.format(getString(R.string.day_f), day + ""));
                tvHour.setText(mHours);
                tvMinute.setText(mMinutes);
                tvSeconds.setText(mSeconds);
                // curTime goes up by one second per tick; onResume() reads it from the clock again.
                curTime = cTime.add(new BigDecimal("1")).toString();
            }
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Shares only after getData has supplied both the name and the remark, with the link built
        // from the goods id; the image path may still be null.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(goodsTitle) && !TextUtils.isEmpty(goodsContent)) {
            MobShareBean mobShareBean = new MobShareBean();
            mobShareBean.setTitle(goodsTitle);
            mobShareBean.setText(goodsContent);
            mobShareBean.setImagePath(goodsImage);
            String url = "http://www.shop.example/index.php/mobile/goods/goodsInfo/id/" + id + ".html?form=singlemessage&isappinstalled=0";
            mobShareBean.setUrl(url);
            // Constructing MobShare with the bean is the whole share call; the object is not kept.
            new MobShare(mContext, mobShareBean);
        }
    }
}
