/*
 * Lists the current user's second-hand listings a page at a time in a pull-to-refresh list,
 * filtered by a category and a review state picked from popups. getData builds the request from
 * uid, cateId, state and the page counter p. Its success handler replaces or appends goodsList,
 * fills cateList only on a refresh, advances p and stops the list's indicators. The first load,
 * onRefresh, a new filter choice and certain restarts reload from page 1, while onLoadMore
 * appends. Row actions from the adapter open the report, sell or tracking-number screen for the
 * tapped item.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.MyReleaseSecondHandAdapter;
import cn.obnovik.rent.component.PopupWindowMyReleaseSecondHand;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandBean;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandCateBean;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandGoodsBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseMyReleaseSecondHandBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布－二手货列表页面
 */
public class MyReleaseSecondHandActivity extends BaseActivity
        implements XListView.IXListViewListener{

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.llStatus)
    LinearLayout llStatus;
    @Bind(R.id.secondHandListView)
    XListView listView;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * The item handler resolves the adapter's row positions against this list.
     */
    private List<MyReleaseSecondHandGoodsBean> goodsList = new ArrayList<>();
    /**
     * Category choices for the type popup stay empty until the first successful refresh returns a
     * catelist, so tapping llType before then passes an empty list.
     */
    private List<MyReleaseSecondHandCateBean> cateList = new ArrayList<>();
    /**
     * Holds the fixed review states built by addStateList, with ids "1" to "3".
     */
    private List<MyReleaseSecondHandCateBean> stateList = new ArrayList<>();

    private MyReleaseSecondHandAdapter adapter;

    /**
     * Next page to request: 1 after a refresh, and advanced only when a page brings goods.
     */
    private int p = 1;
    /**
     * The current filters are null until chosen, are sent as empty strings while unset, and are
     * kept across refreshes.
     */
    private String cateId;
    private String state;

    private PopupWindowMyReleaseSecondHand pop;
    /**
     * Tags passed to the popup and handed back in its callback to tell which filter was picked.
     */
    public static final int TYPE = 1, STATE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_second_hand);
        // Binding must happen before initViews, which reads the bound list and title views.
        ButterKnife.bind(this);
        initViews();
        addStateList();
        getData(true);
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.my_release_second_hand));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        // The id 0 comes back in onRefresh and onLoadMore, which ignore it.
        listView.setXListViewListener(this, 0);
        adapter = new MyReleaseSecondHandAdapter(mContext, goodsList,
                new AlterAddressAdapter.OnAddressItemListener() {
                    @Override
                    public void handler(int position, int state) {
                        Intent intent = null;
                        // Here state is the adapter's action code, a parameter that shadows the
                        // review-state field; an unmatched code leaves intent null and nothing is
                        // started.
                        if(state == MyReleaseSecondHandAdapter.CHECK) {
                            // 查看检测报告
                            intent = new Intent(mContext, CheckReportActivity.class);
                            // The report and sell screens receive the whole goods bean under
                            // "bean", while the tracking-number screen gets only the goods id
                            // under "id".
                            intent.putExtra("bean", (Serializable) goodsList.get(position));
                        } else if(state == MyReleaseSecondHandAdapter.ITEM) {
                            // 我要卖
                            intent = new Intent(mContext, IWantSellActivity.class);
                            intent.putExtra("bean", (Serializable) goodsList.get(position));
                        } else if(state == MyReleaseSecondHandAdapter.SEND_GOODS) {
                            // 输入物流单号
                            intent = new Intent(mContext, InputExpressSnActivity.class);
                            intent.putExtra("id", goodsList.get(position).getGoods_id());
                        }
                        if(intent != null) {
                            startActivity(intent);
                        }
                    }
                });
        listView.setAdapter(adapter);
    }

    /**
     * Filled once from onCreate; the chosen id is sent as the state parameter.
     */
    private void addStateList() {
        MyReleaseSecondHandCateBean stateBean = new MyReleaseSecondHandCateBean();
        stateBean.setId("1");
        stateBean.setName(getString(R.string.wait_check));
        stateList.add(stateBean);

        stateBean = new MyReleaseSecondHandCateBean();
        stateBean.setId("2");
        stateBean.setName(getString(R.string.check_pass));
        stateList.add(stateBean);

        stateBean = new MyReleaseSecondHandCateBean();
        stateBean.setId("3");
        stateBean.setName(getString(R.string.check_fail));
        stateList.add(stateBean);
    }

    @OnClick({R.id.imgTopLeft, R.id.llType, R.id.llStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                clickType(TYPE, cateList);
                break;
            case R.id.llStatus:
                clickType(STATE, stateList);
                break;
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    /**
     * Creates a new popup on each tap and keeps it in pop. A choice with a null item or an empty
     * id changes nothing and sends no request; otherwise it sets cateId or state and reloads from
     * page 1, keeping the other filter.
     */
    public void clickType(int type, List<MyReleaseSecondHandCateBean> list) {
        pop = new PopupWindowMyReleaseSecondHand(mContext, layout, list, type, new PopupWindowMyReleaseSecondHand.PopupWindowMyReleaseSecondHandListener() {
            @Override
            public void handler(int type, MyReleaseSecondHandCateBean item) {
                if(type == TYPE) {
                    if(item != null && !TextUtils.isEmpty(item.getId())) {
                        cateId = item.getId();
                        getData(true);
                    }
                } else if(type == STATE) {
                    if(item != null && !TextUtils.isEmpty(item.getId())) {
                        state = item.getId();
                        getData(true);
                    }
                }
            }
        });
    }

    private void getData(final boolean isRefresh) {
        // Without a user id, no request is made: a toast is shown and the indicators stop.
        if(TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            listView.stopLoadMore();
            listView.stopRefresh();
        }else {
            if(isRefresh) {
                // Example: a refresh sends p=1, and if that page has goods p becomes 2, so the
                // next load-more asks for page 2. An empty page leaves p at 2, so that page is
                // asked for again.
                p = 1;
            }
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("cat_id", TextUtils.isEmpty(cateId) ? "" : cateId);
            params.put("state", TextUtils.isEmpty(state) ? "" : state);
            params.put("p", p);
            HttpUtils.getMyReleaseSecondHand(params, new JsonHttpResponseHandler<ParseMyReleaseSecondHandBean>(this, true, true) {
                @Override
                public void onSuccess(ParseMyReleaseSecondHandBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if(isRefresh) {
                        // Clearing waits for the response, so the old rows stay visible while
                        // loading; a refresh whose response has no result still empties the list.
                        goodsList.clear();
                        cateList.clear();
                    }
                    if(bean != null && bean.getResult() != null) {
                        if(bean.getResult().getGoodslist() != null && bean.getResult().getGoodslist().size() > 0) {
                            goodsList.addAll(bean.getResult().getGoodslist());
                            p++;
                        }
                        // Categories are replaced only on a refresh, so load-more pages add no
                        // duplicates to cateList.
                        if(isRefresh) {
                            if(bean.getResult().getCatelist() != null && bean.getResult().getCatelist().size() > 0) {
                                cateList.addAll(bean.getResult().getCatelist());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    listView.setRefreshTime();
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // A failed request stops them too.
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both flags are static and shared. InputExpressSnActivity's is reset before reloading.
        // IWantSellActivity's, set by an edit, is left for ShareFragment to reset, so until then
        // every restart reloads.
        if(InputExpressSnActivity.isSuccess || IWantSellActivity.isSubmit) {
            InputExpressSnActivity.isSuccess = false;
            getData(true);
        }
    }

    /**
     * Reloads page 1 and replaces the rows.
     */
    @Override
    public void onRefresh(int id) {
        getData(true);
    }

    /**
     * Requests page p and appends its goods to the current rows.
     */
    @Override
    public void onLoadMore(int id) {
        getData(false);
    }
}
