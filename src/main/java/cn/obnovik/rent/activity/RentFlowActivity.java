/*
 * Shows rental-process text fetched from the server in a web view, and requires the user to tick
 * an agreement box before moving on to the lease screen. onCreate binds the views, configures the
 * web view, then requests the content using the user id stored in shared preferences. isCheck
 * holds the tick state that the next button checks.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseRentFlowBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

/**
 * 说明：租赁流程
 */

public class RentFlowActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tvCheck)
    FontTextView tvCheck;
    /**
     * Starts false on every creation, so the box has to be ticked again after the activity is
     * recreated.
     */
    boolean isCheck = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_flow);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.rent_flow));
        // A wide viewport combined with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // The default font size applies only where the HTML sets no size of its own.
        webView.getSettings().setDefaultFontSize(34);

    }

    @OnClick({R.id.btnNext, R.id.imgTopLeft, R.id.tvCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Moving on is blocked until the box is ticked; the toast asks for the agreement
                // instead.
                if (!isCheck)
                    CommonUtils.showToast(mContext, getString(R.string.please_check_rent_protocol));
                else
                    CommonUtils.changeActivity(mContext, IWantLeaseActivity.class);
                break;
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvCheck:
                if (isCheck)
                    isCheck = false;
                else
                    isCheck = true;
                // The selected state drives the checkbox's look, so it is set after each toggle to
                // match isCheck.
                tvCheck.setSelected(isCheck);
                break;
        }
    }

    private void getData() {
        // The user id is read from shared preferences under the sp_user_id key; an empty one stops
        // the fetch with a login toast.
        String uId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uId);
            HttpUtils.getRentFlow(params, new JsonHttpResponseHandler<ParseRentFlowBean>(this, true, true) {
                @Override
                public void onSuccess(ParseRentFlowBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getContent())) {
                        // The server's HTML is rendered as it is: loadDataWithBaseURL reads no '#' or
                        // '%' in it as URL syntax.
                        webView.loadDataWithBaseURL(null, bean.getResult().getContent(), "text/html", "utf-8", null);
                    }
                }
            });
        }

    }

}
