/*
 * Runs identity verification in two stages, shown as two alternate panels. On start it loads the
 * verification status, which picks the panel, and the description text shown in both panels.
 * Submitting a validated id number and name asks the server for a verification link, which is
 * opened in an external app or replaced by a download prompt. When that app returns to this
 * activity with a URI, onNewIntent reads the outcome, reports success to the server and reloads
 * the status, which switches to the step-two panel with the user's details.
 */
package cn.obnovik.rent.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.AuthStatusBean;
import cn.obnovik.rent.http.bean.TextResultBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseAuthInfoBean;
import cn.obnovik.rent.http.parsebean.ParseAuthResultBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.IdcardValidator;

import com.loopj.android.http.RequestParams;

import java.util.List;

public class CreditAccreditActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvIdCard)
    TextView tvIdCard;
    @Bind(R.id.tvAuthLevel)
    TextView tvAuthLevel;
    @Bind(R.id.btnBack)
    Button btnBack;
    @Bind(R.id.rlStepTwo)
    RelativeLayout rlStepTwo;
    @Bind(R.id.etIdCard)
    EditText etIdCard;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.rlStepOne)
    RelativeLayout rlStepOne;
    @Bind(R.id.tvStep1Text)
    TextView tvStep1Text;
    @Bind(R.id.tvStep2Text)
    TextView tvStep2Text;

    /**
     * Set from the starting intent's "type" extra only when non-empty. The back button compares it
     * with RegisterActivity.REGISTER.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_accredit);
        ButterKnife.bind(this);

        initViews();

        // The status and description requests are independent, and either may complete first.
        getAuthStatus();
        getAuthDesc();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.credit_accredit));

        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returns without effect when there is no data URI or the text has no "passed". Otherwise
        // it checks for "true" within the 25 characters starting at "passed". For example,
        // "...passed=true&..." calls authSuccess, while "...passed=false..." shows the failure
        // toast. Math.min stops the substring at the end of a short URI.
        Uri data = intent.getData();
        if (data != null) {
            String schemeUrl = data.toString();
            int passedPos = schemeUrl.indexOf("passed");
            if (passedPos != -1) {
                if (schemeUrl.substring(passedPos, Math.min(passedPos + 25, schemeUrl.length())).contains("true")) {
                    authSuccess();
                } else {
                    Toast.makeText(this, "认证失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.imgTopLeft, R.id.btnBack, R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            // When this screen was opened from registration, the register and login activities are
            // also removed from ActivityCollector before finishing.
            case R.id.btnBack:
                if (!TextUtils.isEmpty(type)) {
                    if (RegisterActivity.REGISTER.equals(type)) {
                        ActivityCollector.removeActivity(RegisterActivity.getInstance());
                        ActivityCollector.removeActivity(LoginActivity.getInstance());
                    }
                }
                finish();
                break;
            case R.id.btnSubmit:
                checkInput();
                break;
        }
    }


    /**
     * Checks run in order: the trimmed id number must pass IdcardValidator, then the trimmed name
     * must be non-empty. Only the first failing check shows a toast, and submitAuthInfo runs only
     * when both pass.
     */
    private void checkInput() {
        IdcardValidator validator = new IdcardValidator();
        boolean isValid = validator.isValidatedAllIdcard(etIdCard.getText().toString().trim());
        if (!isValid) {
            CommonUtils.showToast(mContext, getString(R.string.id_card_invalid));
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_true_name));
        } else {
            submitAuthInfo();
        }
    }

    private void getAuthStatus() {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {

            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            HttpUtils.getAuthStatus(params, new JsonHttpResponseHandler<AuthStatusBean>(this, true, true) {
                @Override
                public void onSuccess(AuthStatusBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null) {
                        // A result of "2" shows the step-two panel and loads the user's details.
                        // Any other result shows step one. A null bean leaves both panels as the
                        // layout set them.
                        if ("2".equals(bean.getResult())) {
                            rlStepTwo.setVisibility(View.VISIBLE);
                            rlStepOne.setVisibility(View.GONE);
                            getAuthInfo();
                        } else {
                            rlStepOne.setVisibility(View.VISIBLE);
                            rlStepTwo.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    private void getAuthDesc() {
        // The same HTML text goes into both step panels, so whichever panel getAuthStatus leaves
        // visible shows it.
        HttpUtils.get(HttpUtils.AUTH_DESC, new JsonHttpResponseHandler<TextResultBean>(this, false, false) {
            @Override
            public void onSuccess(TextResultBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && !TextUtils.isEmpty(bean.getResult())) {
                    tvStep1Text.setText(Html.fromHtml(bean.getResult()));
                    tvStep2Text.setText(Html.fromHtml(bean.getResult()));
                }
            }
        });
    }

    private void getAuthInfo() {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {

            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            HttpUtils.getAuthInfo(params, new JsonHttpResponseHandler<ParseAuthInfoBean>(this, true, true) {
                @Override
                public void onSuccess(ParseAuthInfoBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // Each label is filled only when its value is non-empty; otherwise it keeps
                    // its layout text.
                    if (bean != null && bean.getResult() != null) {
                        if (!TextUtils.isEmpty(bean.getResult().getTrue_name())) {
                            tvName.setText(String.format(getString(R.string.true_name_f), bean.getResult().getTrue_name()));
                        }

                        if (!TextUtils.isEmpty(bean.getResult().getIdcard())) {
                            tvIdCard.setText(String.format(getString(R.string.id_card_f), bean.getResult().getIdcard()));
                        }

                        if (!TextUtils.isEmpty(bean.getResult().getLevelname())) {
                            tvAuthLevel.setText(String.format(getString(R.string.auth_f), bean.getResult().getLevelname()));
                        }
                    }
                }
            });
        }
    }


    private void submitAuthInfo() {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {

            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("idcard", etIdCard.getText().toString().trim());
            params.put("true_name", etName.getText().toString().trim());
            HttpUtils.submitAuthInfo(params, new JsonHttpResponseHandler<AuthStatusBean>(this, true, true) {
                @Override
                public void onSuccess(AuthStatusBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // Any message is shown first. A result containing "&" is then treated as the
                    // verification link and passed to doVerify; any other result only produces the
                    // toast.
                    if (bean != null && bean.getMsg() != null) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                    if (bean != null && !TextUtils.isEmpty(bean.getResult()) && bean.getResult().contains("&")) {
                        doVerify(bean.getResult());
                    }
                }
            });
        }
    }

    /**
     * 启动认证
     */
    private void doVerify(String result) {
        // When an app handles the alipays scheme, the link from the server is opened directly.
        // Otherwise a dialog offers to open a download page in the browser, and cancel just
        // dismisses it.
        if (!TextUtils.isEmpty(result)) {
            if (hasApplication()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(result));
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否下载并安装支付宝完成认证?");
                builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://m.alipay.com"));
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Returns true when at least one activity can handle a VIEW intent for the alipays scheme. A
     * null or empty query result counts as not installed.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * Nothing is sent without a uid. The response content is ignored, and the status is reloaded
     * so getAuthStatus can switch the panels and fetch the details.
     */
    private void authSuccess() {
        if (!TextUtils.isEmpty(uid)) {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            HttpUtils.authSuccess(params, new JsonHttpResponseHandler<ParseAuthResultBean>(this, true, true) {
                @Override
                public void onSuccess(ParseAuthResultBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    getAuthStatus();
                }
            });
        }
    }

}
