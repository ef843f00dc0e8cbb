/*
 * Shows a paged list of privilege-shop goods for the logged-in user in an XListView with
 * pull-to-refresh and load-more. Both gestures call getData. A refresh resets the page to 1 and
 * replaces the list; load-more appends the next page. A refresh response also fills the purchase
 * counters and stores the prompt text that the question popup shows. Tapping a row opens
 * PrivilegeShopDetailActivity with that row's goods id.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.PrivilegeShopAdapter;
import cn.obnovik.rent.component.PopupWindowViewPrompt;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.PrivilegeShopListBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParsePrivilegeShopBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权商铺
 */
public class PrivilegeShopActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.shopListView)
    XListView listView;
    @Bind(R.id.tvBuyNum)
    TextView tvBuyNum;
    @Bind(R.id.tvAlreadyNum)
    TextView tvAlreadyNum;
    @Bind(R.id.tvCanNum)
    TextView tvCanNum;
    @Bind(R.id.tvQuestion)
    FontTextView tvQuestion;
    @Bind(R.id.layout)
    LinearLayout layout;

    private PrivilegeShopAdapter adapter;
    private String content;//问题描述
    private PopupWindowViewPrompt pop;
    /**
     * This is the same list object the adapter reads, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<PrivilegeShopListBean> list = new ArrayList<>();
    /**
     * Next page to request. A refresh resets it to 1, and it advances only after a page returns
     * items, so an empty page is requested again on the next load-more.
     */
    int p = 1;//页码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_shop);
        ButterKnife.bind(this);
        initViews();
        getData(true);
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.privilege_shop));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        // The id 0 is handed back to onRefresh and onLoadMore, which ignore it.
        listView.setXListViewListener(this, 0);
        adapter = new PrivilegeShopAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of list indices, so position 1 opens list.get(0).
                CommonUtils.changeActivity(mContext, PrivilegeShopDetailActivity.class, "id", list.get(position - 1).getGoods_id());
            }
        });
    }

    @OnClick({R.id.imgTopLeft, R.id.tvQuestion})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvQuestion:
                // A new popup is anchored to layout on every tap; content is still null until a
                // refresh response has carried a prompt.
                pop = new PopupWindowViewPrompt(mContext, layout);
                pop.setTitle(null, content);
                break;
        }
    }

    private void getData(final boolean isRefresh) {
        // Without a user id no request is made and the list is left as it is.
        if (!TextUtils.isEmpty(uid)) {
            if (isRefresh) {
                p = 1;
            }
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("p", p);
            HttpUtils.getPrivilegeShop(params, new JsonHttpResponseHandler<ParsePrivilegeShopBean>(this, true, true) {
                @Override
                public void onSuccess(ParsePrivilegeShopBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // Clearing happens only when the response arrives, so old rows stay visible
                    // during a refresh.
                    if (isRefresh) {
                        list.clear();
                    }
                    // Any null along the chain, or an empty page, leaves the list and p unchanged
                    // but still refreshes the view.
                    if (bean != null && bean.getResult() != null && bean.getResult().getGoods_list() != null && bean.getResult().getGoods_list().size() > 0) {
                        list.addAll(bean.getResult().getGoods_list());
                        p++;
                    }
                    adapter.notifyDataSetChanged();
                    listView.setRefreshTime();
                    listView.stopLoadMore();
                    listView.stopRefresh();
                    // The counters and prompt are read only from refresh responses, and each label
                    // changes only when its value is non-empty.
                    if (isRefresh && bean != null && bean.getResult() != null && bean.getResult().getUser_data() != null) {
                        if (!TextUtils.isEmpty(bean.getResult().getUser_data().getBuy_num())) {
                            tvAlreadyNum.setText(String.format(getString(R.string.buyed_num_f), bean.getResult().getUser_data().getBuy_num()));
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getUser_data().getBuy_sure())) {
                            tvBuyNum.setText(String.format(getString(R.string.buy_num_f), bean.getResult().getUser_data().getBuy_sure()));
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getUser_data().getTotal())) {
                            tvCanNum.setText(String.format(getString(R.string.buy_can_num_f), bean.getResult().getUser_data().getTotal()));
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getUser_data().getPrompt())) {
                            content = bean.getResult().getUser_data().getPrompt();
                        }
                    }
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
    public void onRefresh(int id) {
        getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        getData(false);
    }
}
