/*
 * Shows the user's balance history page by page in an XListView. getData posts the user id and
 * page number p through HttpUtils, appends the returned rows to list, and the adapter redraws from
 * that same list. Pull-to-refresh restarts at page one and replaces the rows, while pull-up loads
 * the next page.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.BalanceDetailListAdapter;
import cn.obnovik.rent.bean.BalanceDetailListBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseBalanceListBean;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额收支明细
 */
public class BalanceDetailListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;                                            // 标题
    @Bind(R.id.balanceDetailListListView)
    XListView listView;                                        // 列表
    private BalanceDetailListAdapter adapter;                       // 适配器
    private List<BalanceDetailListBean> list = new ArrayList<>();   // 列表数据内容
    /**
     * Next page to request, starting at 1. It advances only after a page returns rows, so loading
     * more after an empty page asks for the same page again.
     */
    private int p = 1;                                              // 分页参数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail_list);
        ButterKnife.bind(this);
        initViews();
        // 请求余额收支明细
        getData(true);
    }

    /**
     * 初始化显示并设置监听
     */
    private void initViews() {
        tvTopTitle.setText(getString(R.string.balance_detail));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        // 设置刷新显示时间
        listView.setRefreshTime();
        // This activity is the listener for both gestures; onRefresh and onLoadMore ignore the id
        // passed here.
        listView.setXListViewListener(this, 0);
        // The adapter is given list, and the success callback only changes list and then calls
        // notifyDataSetChanged to show new rows.
        adapter = new BalanceDetailListAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 请求余额收支明细
     *
     * @param isRefresh 是否是刷新事件
     */
    private void getData(final boolean isRefresh) {
        // With an empty uid nothing is requested.
        if (!TextUtils.isEmpty(uid)) {
            if (isRefresh) {
                // Resetting p before the request means a refresh always asks for page 1. For
                // example, after pages 1 and 2 have loaded p is 3, and a refresh sends 1.
                p = 1;
            }
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("p", p);
            // 获取余额收支明细
            HttpUtils.getBalanceList(params, new JsonHttpResponseHandler<ParseBalanceListBean>(this, true, true) {
                @Override
                public void onSuccess(ParseBalanceListBean object, String responseString) {
                    super.onSuccess(object, responseString);
                    // 刷新事件，清空旧数据
                    if (isRefresh) {
                        // Old rows are cleared only once the response arrives, so they stay on
                        // screen while the refresh runs, and a refresh that returns no rows leaves
                        // the list empty.
                        list.clear();
                    }
                    // 解析数据并显示在列表中
                    if (null != object && null != object.getResult() && null != object.getResult().getLists() && object.getResult().getLists().size() > 0) {
                        list.addAll(object.getResult().getLists());
                        // For example, a first load sends p=1 and leaves p at 2 for the next
                        // pull-up.
                        p++;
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
    public void onRefresh(int id) {
        getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        getData(false);
    }
}
