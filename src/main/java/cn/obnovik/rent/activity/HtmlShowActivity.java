/*
 * Fetches an explanatory text from the server and shows it in an HTMLView under a fixed heading.
 * The back control closes the screen.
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

import com.loopj.android.http.RequestParams;

/**
 * 租赁事项说明
 */
public class HtmlShowActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.hv_content)
    HTMLView hvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_show);
        ButterKnife.bind(this);
        tvTopTitle.setText(getString(R.string.warm_construct));
        // The request takes no parameters, so the params object stays empty.
        RequestParams params = new RequestParams();
        HttpUtils.getRentWarming(params, new JsonHttpResponseHandler<ParseStringBean>(this, true, true) {
            @Override
            public void onSuccess(ParseStringBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // The result string goes to setRichText as it is, so the HTMLView does all of the
                // rendering.
                String result = bean.getResult();
                hvContent.setRichText(result);
            }
        });
    }

    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        // Only the back control is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }
}
