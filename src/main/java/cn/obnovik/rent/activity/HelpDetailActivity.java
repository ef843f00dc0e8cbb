/*
 * Shows one help article: the title comes straight from the launching intent, and the body is
 * fetched from the server by article id. initViews sets the title first and starts the request
 * only when an article_id extra is present; without it, the body stays empty.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseHelpDetailBean;

import com.loopj.android.http.RequestParams;

/**
 * 帮助中心  细节
 */
public class HelpDetailActivity extends BaseActivity {


    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvContentTitle)
    TextView tvContentTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The heading reuses the help string of the list screen, while the article's own title
        // goes into tvContentTitle.
        tvTopTitle.setText(getString(R.string.help));
        Intent intent = getIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
                tvContentTitle.setText(intent.getStringExtra("title"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("article_id"))) {
                getData(intent.getStringExtra("article_id"));
            }
        }
    }


    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    private void getData(String article_id) {
        RequestParams params = new RequestParams();
        // The article id is sent as a request parameter, not built into the path.
        params.put("article_id", article_id);
        HttpUtils.getHelpDetail(params, new JsonHttpResponseHandler<ParseHelpDetailBean>(this, true, true) {
            @Override
            public void onSuccess(ParseHelpDetailBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getContent())) {
                    // Html.fromHtml turns the HTML markup into styled text for the TextView. An
                    // empty or missing body leaves the text as it was.
                    tvContent.setText(Html.fromHtml(bean.getResult().getContent()));
                }
            }
        });
    }
}
