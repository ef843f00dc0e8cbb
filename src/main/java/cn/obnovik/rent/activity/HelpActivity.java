/*
 * Lists help articles fetched from the server and opens one in HelpDetailActivity when it is
 * tapped. onCreate binds the views, initViews attaches the adapter to the shared list, and then
 * getData fills that list. The adapter must exist before the response arrives, because the
 * callback notifies it.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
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
import cn.obnovik.rent.adapter.HelpAdapter;
import cn.obnovik.rent.adapter.HelpBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseHelpListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {


    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.helpListView)
    ListView listView;
    @Bind(R.id.tvBottom)
    TextView tvBottom;

    private HelpAdapter adapter;
    /**
     * The adapter and the response callback share this list, and the callback only ever replaces
     * its contents wholesale.
     */
    private List<HelpBean> list = new ArrayList<HelpBean>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.help));
        adapter = new HelpAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // article_id and title are the extra keys HelpDetailActivity reads to fetch and
                // label the article.
                Intent intent = new Intent(mContext, HelpDetailActivity.class);
                intent.putExtra("article_id", list.get(position).getArticle_id());
                intent.putExtra("title", list.get(position).getTitle());
                startActivity(intent);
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
        HttpUtils.get(HttpUtils.HELP_LIST, new JsonHttpResponseHandler<ParseHelpListBean>(this, true, true) {
            @Override
            public void onSuccess(ParseHelpListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // An empty or failed result leaves the previous list and the adapter as they were,
                // rather than clearing the screen.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    list.clear();
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
