/*
 * Loads and shows the agreement text. onCreate binds the views, sets the title and issues one GET.
 * The success callback writes the result string into the HTMLView, and onClick closes the screen.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseStringBean;
import cn.obnovik.rent.view.HTMLView;

/**
 * 用户协议: shows the agreement text the server keeps under USER_PROTOCOL. Opened from the login
 * and register screens.
 */
public class UserProtocolActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.hv_content)
    HTMLView hvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_show);
        ButterKnife.bind(this);
        tvTopTitle.setText(getString(R.string.user_protocol));
        // The two true flags go to JsonHttpResponseHandler as they stand; the type parameter makes
        // onSuccess receive a ParseStringBean.
        HttpUtils.get(HttpUtils.USER_PROTOCOL, new JsonHttpResponseHandler<ParseStringBean>(this, true, true) {
            @Override
            public void onSuccess(ParseStringBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean or a null result leaves the view empty; an empty string is still
                // passed to setRichText.
                if (bean != null && bean.getResult() != null) {
                    hvContent.setRichText(bean.getResult());
                }
            }
        });
    }

    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        // Only imgTopLeft is bound, so no id check is needed.
        finish();
    }
}
