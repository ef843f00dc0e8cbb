/*
 * Lists notices fetched from the server and opens one in ForumDetailActivity when it is tapped.
 * onCreate binds the views, initViews sets the title and ties the adapter to list, and getData
 * requests GET_ACTIVE_MSG with no parameters. The reply replaces list and tells the adapter to
 * redraw. The item click handler reads from that same list, so a tapped position picks the notice
 * shown in that row.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.SystemActiveNoticeAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.SystemActiveNoticeListBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseSystemActiveNoticeBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动公告 系统公告
 */
public class SystemActiveNoticeActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.systemMsgListView)
    ListView systemMsgListView;


    private List<SystemActiveNoticeListBean> list = new ArrayList<>();
    private SystemActiveNoticeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_active_notice);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.activity_notice));
        adapter = new SystemActiveNoticeAdapter(mContext, list);
        systemMsgListView.setAdapter(adapter);
        systemMsgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped row's article_id under the key "id".
                CommonUtils.changeActivity(mContext, ForumDetailActivity.class, "id", list.get(position).getArticle_id());
            }
        });
    }


    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    private void getData() {
        HttpUtils.get(HttpUtils.GET_ACTIVE_MSG, new JsonHttpResponseHandler<ParseSystemActiveNoticeBean>(this, true, true) {
            @Override
            public void onSuccess(ParseSystemActiveNoticeBean responseBean, String responseString) {
                super.onSuccess(responseBean, responseString);
                // An empty or failed reply leaves list untouched, so the rows from the last good
                // reply stay; on the first load the list stays empty, with no message shown.
                if (responseBean != null && responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                    list.clear();
                    list.addAll(responseBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
