/*
 * Drives the home screen: once the host activity is created it reads the stored user id, makes one
 * index request, and fills each screen section from the parsed result. Those sections are the user
 * header, ad carousel, category row, editor's-choice slots, limited-time grid, recommended and
 * new-goods rows, and a two-column grid. A section is made visible only when its data is
 * non-empty, and every item click opens a detail or list activity with the item's id. The header
 * and message clicks first check the stored user id and go to login when it is empty. While the
 * fragment is resumed, a single-thread scheduler posts a message each second to a main-thread
 * Handler, which reruns addLimitBuy to refresh the limited-time grid. onPause shuts that scheduler
 * down.
 */
package cn.obnovik.rent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.activity.ForumDetailActivity;
import cn.obnovik.rent.activity.GoodsDetailActivity;
import cn.obnovik.rent.activity.GoodsList1Activity;
import cn.obnovik.rent.activity.GoodsListActivity;
import cn.obnovik.rent.activity.LimitBuyGoodsListActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.MessageListActivity;
import cn.obnovik.rent.activity.SearchActivity;
import cn.obnovik.rent.adapter.IndexGoLookAdapter;
import cn.obnovik.rent.adapter.IndexLimitAdapter;
import cn.obnovik.rent.component.OnFragmentListener;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.IndexAdBean;
import cn.obnovik.rent.http.bean.IndexAdLeftBean;
import cn.obnovik.rent.http.bean.IndexCategoryBean;
import cn.obnovik.rent.http.bean.IndexLimitBean;
import cn.obnovik.rent.http.bean.IndexRecommendBean;
import cn.obnovik.rent.http.bean.IndexUserBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseIndexBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.view.ImageCycleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IndexFragment extends BaseFragment {
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvIndexSearch)
    FontTextView tvIndexSearch;
    @Bind(R.id.tvIndexMsg)
    FontTextView tvIndexMsg;
    @Bind(R.id.llRecommend)
    LinearLayout llRecommend;
    @Bind(R.id.llIndexCategory)
    LinearLayout llIndexCategory;
    @Bind(R.id.rlLimited)
    RelativeLayout rlLimited;
    @Bind(R.id.rlEditChoice)
    RelativeLayout rlEditChoice;
    @Bind(R.id.llEditChoice)
    LinearLayout llEditChoice;
    @Bind(R.id.imgEditChoiceLeft1)
    ImageView imgEditChoiceLeft1;
    @Bind(R.id.tvTitleEditChoiceLeft1)
    TextView tvTitleEditChoiceLeft1;
    @Bind(R.id.tvPriceEditChoiceLeft1)
    TextView tvPriceEditChoiceLeft1;
    @Bind(R.id.imgEditChoiceLeft2)
    ImageView imgEditChoiceLeft2;
    @Bind(R.id.tvTitleEditChoiceLeft2)
    TextView tvTitleEditChoiceLeft2;
    @Bind(R.id.tvPriceEditChoiceLeft2)
    TextView tvPriceEditChoiceLeft2;
    @Bind(R.id.imgEditChoiceRight)
    ImageView imgEditChoiceRight;
    @Bind(R.id.tvTitleEditChoiceRight)
    TextView tvTitleEditChoiceRight;
    @Bind(R.id.tvPriceEditChoiceRight)
    TextView tvPriceEditChoiceRight;
    @Bind(R.id.rlRecommend)
    RelativeLayout rlRecommend;
    @Bind(R.id.rlNewGoods)
    RelativeLayout rlNewGoods;
    @Bind(R.id.llScrollView1)
    HorizontalScrollView llScrollView1;
    @Bind(R.id.llScrollView2Item)
    LinearLayout llScrollView2Item;
    @Bind(R.id.llScrollView2)
    HorizontalScrollView llScrollView2;
    @Bind(R.id.llNewGoods)
    LinearLayout llNewGoods;
    @Bind(R.id.tvGoLook)
    TextView tvGoLook;
    @Bind(R.id.gridViewGoLook)
    GridView gridViewGoLook;
    @Bind(R.id.llScrollView0)
    HorizontalScrollView llScrollView0;
    @Bind(R.id.viewPager)
    ImageCycleView viewPager;
    @Bind(R.id.gridViewLimit)
    GridView gridViewLimit;
    /**
     * This is set in onAttach when the activity can be cast to OnFragmentListener. If the cast
     * fails, the exception is caught and the field stays null.
     */
    private OnFragmentListener listener;
    /**
     * msgCount, orderCount and shopCarCount are static, so any class can read them without holding
     * this fragment. setUserInfo overwrites all three each time an index response arrives with a
     * user.
     */
    public static int msgCount;
    public static int orderCount;
    public static int shopCarCount;
    /**
     * This holds the name last taken from the server, either the nickname or the user id. onResume
     * shows it only when no nickname is stored in shared preferences.
     */
    private String userName;
    private IndexLimitAdapter limitAdapter;
    /**
     * The same list instance is handed to IndexLimitAdapter and read by the grid's item click, so
     * it is cleared and refilled in place rather than replaced. notifyDataSetChanged then redraws
     * from the new contents.
     */
    private List<IndexLimitBean> limitList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        // The fields must be bound here, before onActivityCreated runs init and getData, because
        // both use the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast links the fragment to its host activity so that a header click can call
            // listener.handler. An activity of any other type leaves listener null.
            listener = (OnFragmentListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every click listener installed by the binder calls this one method, and the clicked view's
     * id picks the action. An id not listed here does nothing.
     */
    @OnClick({R.id.llRecommend, R.id.rlHead, R.id.tvIndexSearch, R.id.tvIndexMsg, R.id.rlLimited, R.id.rlRecommend, R.id.rlNewGoods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llRecommend:
                CommonUtils.changeActivity(mContext, GoodsDetailActivity.class);
                break;
            case R.id.rlHead:
                // uid is assigned in init from shared preferences. An empty value is treated as
                // logged out and sends the user to LoginActivity instead of notifying the host
                // activity.
                if (TextUtils.isEmpty(uid)) {
                    // 未登录状态
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    // 已登录状态
                    listener.handler(MainActivity.LEFT);
                }
                break;
            case R.id.tvIndexSearch:
                CommonUtils.changeActivity(mContext, SearchActivity.class);
                break;
            case R.id.tvIndexMsg:
                if (TextUtils.isEmpty(uid)) {
                    // 未登录状态
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    // 已登录状态
                    CommonUtils.changeActivity(mContext, MessageListActivity.class);
                }
                break;
            case R.id.rlLimited:
                CommonUtils.changeActivity(mContext, LimitBuyGoodsListActivity.class);
                break;
            case R.id.rlRecommend:
                // Both list entries open GoodsList1Activity. Only the title and the type key
                // differ: "is_recommend" here and "is_new" for new goods.
                change(getString(R.string.today_recommend), "is_recommend");
                break;
            case R.id.rlNewGoods:
                change(getString(R.string.new_goods), "is_new");
                break;
        }
    }

    /**
     * Builds an explicit Intent for GoodsList1Activity with "title" and "type" extras and starts
     * it from this fragment.
     */
    private void change(String title, String type) {
        Intent i = new Intent(mContext, GoodsList1Activity.class);
        i.putExtra("title", title);
        i.putExtra("type", type);
        startActivity(i);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before getData because it sets uid and configures viewPager, which the
        // response handling then fills.
        init();
        getData();
    }

    private void init() {
        uid = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        viewPager.isShowPoint(true);
    }

    /**
     * 获取首页信息
     */
    private void getData() {
        // This local shadows the uid field and reads shared preferences again, so the request
        // carries whatever id is stored at this moment.
        String uid = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        HttpUtils.getIndex(params, new JsonHttpResponseHandler<ParseIndexBean>(this, true, true) {
            @Override
            public void onSuccess(ParseIndexBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean or null result leaves every section in its previous state, which on
                // first load means hidden.
                if (bean != null && bean.getResult() != null) {
                    setUserInfo(bean.getResult().getUser());
                    addAd(bean.getResult().getAd());
                    addCategory(bean.getResult().getCategorylist());
                    addEditChoice(bean.getResult().getAdleft(), bean.getResult().getAdright());
                    // 限时购买
                    if (bean.getResult().getSec_kill() != null && bean.getResult().getSec_kill().size() > 0) {
                        limitList.clear();
                        limitList.addAll(bean.getResult().getSec_kill());
                        // A new adapter is created on every successful response but is built over
                        // the same limitList, so later in-place changes to the list still reach
                        // it.
                        limitAdapter = new IndexLimitAdapter(mContext, limitList);
                        gridViewLimit.setAdapter(limitAdapter);
                        gridViewLimit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // position indexes limitList, which is the list the adapter draws
                                // from, so the clicked cell and the goods id passed on stay in
                                // step.
                                CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", limitList.get(position).getGoods_id());
                            }
                        });
                        // This sizes the grid to hold all items and shows the limited-time
                        // section. The per-second refresh calls it again through mHandler.
                        addLimitBuy();
                    }
                    addRecommend(bean.getResult().getRecommend());
                    addNewGoods(bean.getResult().getNewsgoods());
                    addGoLook(bean.getResult().getLookgoods());
                }
            }
        });
    }

    /**
     * 设置用户信息
     *
     * @param bean
     */
    private void setUserInfo(IndexUserBean bean) {
        // A null user leaves the header unchanged. The nickname is shown when present; otherwise
        // the user id is shown, and the same value is kept in userName for onResume.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getNickname())) {
                tvUserName.setText(bean.getNickname());
                userName = bean.getNickname();
            } else {
                tvUserName.setText(bean.getUser_id());
                userName = bean.getUser_id();
            }
            msgCount = bean.getCount();
            orderCount = bean.getOrdernum();
            shopCarCount = bean.getCarnum();
            // The head image URL is passed through CommonUtils.getHttpUrl before loading, and
            // R.mipmap.ic_launcher is given as the extra image argument.
            CommonUtils.showImage(mContext, imgHead, CommonUtils.getHttpUrl(bean.getHead_pic()), R.mipmap.ic_launcher);
        }
    }

    /**
     * 填充广告
     *
     * @param aList
     */
    private void addAd(final List<IndexAdBean> aList) {
        // Nothing is set on the carousel when the list is null or empty, so the carousel keeps
        // whatever images it had.
        if (aList != null && aList.size() > 0) {
            List<String> urlList = new ArrayList<>();
            final List<IndexAdBean> shownList = new ArrayList<>();
            // For example, if aList holds three ads and the second has an empty ad_code, urlList
            // becomes [a0.code, a2.code] and shownList becomes [a0, a2]. A click at position 1
            // then resolves to a2.
            for (int i = 0; i < aList.size(); i++) {
                // Ads with an empty ad_code are dropped, so urlList can be shorter than aList;
                // shownList keeps the ads in step with urlList.
                if (!TextUtils.isEmpty(aList.get(i).getAd_code())) {
                    urlList.add(aList.get(i).getAd_code());
                    shownList.add(aList.get(i));
                }
            }
            // The second argument is passed as null. The listener captures shownList, so clicks
            // resolve against the ads of this response only.
            viewPager.setImageResources(urlList, null, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void onImageClick(int position, View imageView) {
                    // The clicked position indexes urlList, so the ad is looked up in shownList.
                    IndexAdBean indexAdBean = shownList.get(position);
                    // The ad type string selects the target: "1" opens goods detail, "2" a goods
                    // list and "3" a forum post, each with ad_link as the "id" extra. Any other
                    // type does nothing.
                    switch (indexAdBean.getType()) {
                        case "1":
                            // 产品详情
                            CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", indexAdBean.getAd_link());
                            break;
                        case "2":
                            // 商品分类
                            CommonUtils.changeActivity(mContext, GoodsListActivity.class, "id", indexAdBean.getAd_link());
                            break;
                        case "3":
                            // 论坛详情
                            CommonUtils.changeActivity(mContext, ForumDetailActivity.class, "id", indexAdBean.getAd_link());
                            break;
                    }
                }
            });
        }
    }

    /**
     * 填充分类
     *
     * @param categoryList
     */
    private void addCategory(final List<IndexCategoryBean> categoryList) {
        // removeAllViews runs before the loop, so a second response rebuilds the row instead of
        // appending duplicates. A null or empty list leaves both containers as they were.
        if (categoryList != null && categoryList.size() > 0) {
            llScrollView0.setVisibility(View.VISIBLE);
            llIndexCategory.setVisibility(View.VISIBLE);
            llIndexCategory.removeAllViews();
            for (int i = 0; i < categoryList.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.index_category_item, null);
                ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIconForum);
                TextView textView = (TextView) view.findViewById(R.id.textViewForum);
                // DiskCacheStrategy.SOURCE makes Glide cache the originally downloaded data on
                // disk rather than the resized result.
                Glide.with(mContext).load(CommonUtils.getHttpUrl(categoryList.get(i).getImage())).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgIcon);
                if (!TextUtils.isEmpty(categoryList.get(i).getName())) {
                    textView.setText(categoryList.get(i).getName());
                } else {
                    textView.setText("");
                }
                // The tag stores the item's index. The click handler reads the tag back and looks
                // up the id in the captured categoryList rather than in a changing loop variable.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag = (int) v.getTag();
                        CommonUtils.changeActivity(mContext, GoodsListActivity.class, "id", categoryList.get(tag).getId());
                    }
                });
                llIndexCategory.addView(view);
            }
        }
    }

    /**
     * 填充限时购买
     */
    private void addLimitBuy() {
        // This runs once after each response that has limited-time items and then once per second
        // from mHandler, so it must be able to run repeatedly.
        if (limitList != null && limitList.size() > 0) {
            rlLimited.setVisibility(View.VISIBLE);
            gridViewLimit.setVisibility(View.VISIBLE);
            // The grid gets an explicit height that fits every row, at two items per row as the
            // division by 2.0 assumes. For example, 5 items gives ceil(2.5) = 3 rows and 3 × 260 =
            // 780dp of height, converted to pixels.
            final int rows = (int) Math.ceil(limitList.size() / 2.0);
            int h = CommonUtils.dp2px(mContext, rows * 260);
            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
            params.leftMargin = CommonUtils.dp2px(mContext, 8);
            params.topMargin = CommonUtils.dp2px(mContext, 8);
            params.rightMargin = CommonUtils.dp2px(mContext, 8);
            gridViewLimit.setLayoutParams(params);
            // Each item with a non-empty now_time is written back into the same slot and the
            // adapter is notified, so the grid redraws on every tick. notifyDataSetChanged is
            // called once for each such item.
            for (int i = 0; i < limitList.size(); i++) {
                IndexLimitBean bean = limitList.get(i);
                if (!TextUtils.isEmpty(bean.getNow_time())) {
                    limitList.set(i, bean);
                    limitAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * 填充编辑精选
     *
     * @param left
     * @param right
     */
    private void addEditChoice(List<IndexAdLeftBean> left, IndexAdLeftBean right) {
        // The editor's-choice section becomes visible if either the left list has items or the
        // right ad exists. The right slot can therefore show even with no left ads.
        if ((left != null && left.size() > 0) || right != null) {
            rlEditChoice.setVisibility(View.VISIBLE);
            llEditChoice.setVisibility(View.VISIBLE);
        }
        // left[0] fills the first left slot and left[1] the second, and any further entries are
        // ignored. An empty ad_name leaves the title text that was already in the view.
        if (left != null && left.size() > 0) {
            if (left.size() > 0 && left.get(0) != null) {
                if (!TextUtils.isEmpty(left.get(0).getAd_name())) {
                    tvTitleEditChoiceLeft1.setText(left.get(0).getAd_name());
                }
                CommonUtils.showImage(mContext, imgEditChoiceLeft1, CommonUtils.getHttpUrl(left.get(0).getAd_code()), null);
            }
            if (left.size() > 1 && left.get(1) != null) {
                if (!TextUtils.isEmpty(left.get(1).getAd_name())) {
                    tvTitleEditChoiceLeft2.setText(left.get(1).getAd_name());
                }
                CommonUtils.showImage(mContext, imgEditChoiceLeft2, CommonUtils.getHttpUrl(left.get(1).getAd_code()), null);
            }
        }
        if (right != null) {
            if (!TextUtils.isEmpty(right.getAd_name())) {
                tvTitleEditChoiceRight.setText(right.getAd_name());
            }
            CommonUtils.showImage(mContext, imgEditChoiceRight, CommonUtils.getHttpUrl(right.getAd_code()), null);
        }
    }

    /**
     * 填充今日推荐
     *
     * @param rList
     */
    private void addRecommend(final List<IndexRecommendBean> rList) {
        // llRecommend is null once unbind has run, so a response that arrives after the view is
        // destroyed returns here instead of touching views.
        if (llRecommend == null || rList == null || rList.size() <= 0) {
            return;
        }
        rlRecommend.setVisibility(View.VISIBLE);
        llRecommend.setVisibility(View.VISIBLE);
        // Clearing first means repeated responses replace the row rather than add to it.
        llRecommend.removeAllViews();
        for (int i = 0; i < rList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.index_recommend_item, null);
            ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
            TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            TextView tvNewOld = (TextView) view.findViewById(R.id.tvNewOld);
            if (!TextUtils.isEmpty(rList.get(i).getGoods_name())) {
                tvTitle.setText(rList.get(i).getGoods_name());
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(rList.get(i).getGoods_remark())) {
                tvSubTitle.setText(rList.get(i).getGoods_remark());
            } else {
                tvSubTitle.setText("");
            }
            if (!TextUtils.isEmpty(rList.get(i).getShop_price())) {
                // The price is put into the rmb_day format string, and an empty price clears the
                // text instead.
                tvPrice.setText(String.format(getString(R.string.rmb_day), rList.get(i).getShop_price()));
            } else {
                tvPrice.setText("");
            }
            if (!TextUtils.isEmpty(rList.get(i).getNewold())) {
                tvNewOld.setText(rList.get(i).getNewold());
            } else {
                tvNewOld.setText("");
            }
            CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(rList.get(i).getOriginal_img()), null);
            // The index is stored as the tag so the click looks up goods_id in rList by position.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", rList.get(tag).getGoods_id());
                }
            });
            llRecommend.addView(view);
        }
    }

    /**
     * 填充最新上架商品
     *
     * @param nList
     */
    private void addNewGoods(final List<IndexRecommendBean> nList) {
        // llScrollView2Item is checked for null for the same reason as in addRecommend: after
        // unbind it is null and the method returns.
        if (llScrollView2Item == null || nList == null || nList.size() <= 0) {
            return;
        }
        rlNewGoods.setVisibility(View.VISIBLE);
        llNewGoods.setVisibility(View.VISIBLE);
        // Only the inner container is cleared and refilled; the scroll view around it is left
        // untouched.
        llScrollView2Item.removeAllViews();
        for (int i = 0; i < nList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.index_new_goods_scrollview2_item, null);
            ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            if (!TextUtils.isEmpty(nList.get(i).getGoods_name())) {
                tvTitle.setText(nList.get(i).getGoods_name());
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(nList.get(i).getShop_price())) {
                tvPrice.setText(String.format(getString(R.string.rmb_day), nList.get(i).getShop_price()));
            } else {
                tvPrice.setText("");
            }
            CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(nList.get(i).getOriginal_img()), null);
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", nList.get(tag).getGoods_id());
                }
            });
            llScrollView2Item.addView(view);
        }
    }

    /**
     * 猜你喜欢
     *
     * @param gList
     */
    private void addGoLook(final List<IndexRecommendBean> gList) {
        if (gList != null && gList.size() > 0) {
            tvGoLook.setVisibility(View.VISIBLE);
            gridViewGoLook.setVisibility(View.VISIBLE);
            // This uses the same two-per-row sizing as the limited-time grid but with 210dp rows.
            // For example, 3 items gives ceil(1.5) = 2 rows, which is 420dp.
            final int rows = (int) Math.ceil(gList.size() / 2.0);
            int h = CommonUtils.dp2px(mContext, rows * 210);
            LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
            gridViewGoLook.setLayoutParams(params);
            params.leftMargin = CommonUtils.dp2px(mContext, 8);
            params.topMargin = CommonUtils.dp2px(mContext, 8);
            params.rightMargin = CommonUtils.dp2px(mContext, 8);
            // The adapter and the item-click listener both use gList, so position maps to the same
            // goods in each.
            IndexGoLookAdapter adapter = new IndexGoLookAdapter(mContext, gList);
            gridViewGoLook.setAdapter(adapter);
            gridViewGoLook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", gList.get(position).getGoods_id());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound field. The null checks in addRecommend and addNewGoods depend on
        // it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A nickname saved in shared preferences takes precedence over userName from the last
        // response. The head image is likewise read from preferences on every resume.
        String nickname = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_nickname));
        String head = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_head));
        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        } else {
            tvUserName.setText(userName);
        }
        CommonUtils.showImage(mContext, imgHead, CommonUtils.getHttpUrl(head), R.mipmap.ic_launcher);
        // A new scheduler is started on each resume. The matching shutdown is in onPause.
        refreshTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // shutdown stops further runs of the periodic ScrollTask. The null check covers a pause
        // that comes before any resume.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * This is replaced on each call to refreshTime, so it always refers to the scheduler started
     * by the latest onResume.
     */
    private ScheduledExecutorService scheduledExecutorService;

    private void refreshTime() {
        // 每秒刷新一次限时购买
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first run comes one second after scheduling and then every second at a fixed rate,
        // on the scheduler's own background thread.
        scheduledExecutorService.scheduleAtFixedRate(
                new ScrollTask(), 1, 1, TimeUnit.SECONDS);
    }

    /**
     * 通知主线程刷新限时购买
     */
    private class ScrollTask implements Runnable {
        public void run() {
            // The lock is the bound grid view itself. obtainMessage takes a message targeted at
            // mHandler, and sendToTarget queues it.
            synchronized (gridViewLimit) {
                mHandler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment.
     * Every message it receives, whatever its content, triggers one addLimitBuy pass.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            addLimitBuy();
        }
    };
}
