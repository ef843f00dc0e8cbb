/*
 * Runs a two-step sign-up screen: the first panel takes a phone number and an SMS code, and the
 * second takes a password, its confirmation and acceptance of the user protocol. Clicks arrive in
 * onClick and are routed by view id to validators. A validator shows a toast on the first failing
 * check, or else calls the server through HttpUtils. When the code check succeeds the panels swap;
 * when registration succeeds the returned profile goes to shared preferences, the login screen is
 * removed through ActivityCollector and CreditAccreditActivity opens. Intent extras carrying
 * openid, nickname and head_pic turn the request into a linked registration.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.LoginBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseLoginBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Md5Util;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Sent as the value of the "type" extra when a successful registration opens
     * CreditAccreditActivity.
     */
    public static final String REGISTER = "register";
    /**
     * Countdown length in milliseconds despite the name: 60000 ms with 1000 ms ticks gives a
     * roughly 60-second wait before a new code can be requested.
     */
    private static final int MAX_SECOND = 60000;

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.btnGetAuthCode)
    Button btnGetAuthCode;
    @Bind(R.id.etAuthCode)
    EditText etAuthCode;
    @Bind(R.id.btnNext)
    Button btnNext;
    @Bind(R.id.llStep1)
    LinearLayout llStep1;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.etConfirmPwd)
    EditText etConfirmPwd;
    @Bind(R.id.etRegisterAddress)
    EditText etRegisterAddress;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.llStep2)
    LinearLayout llStep2;
    @Bind(R.id.tvCheck)
    FontTextView tvCheck;

    /**
     * Mirrors tvCheck's selected state; checkStep2 refuses to register while it is false, so the
     * protocol box starts unticked.
     */
    private boolean isCheck = false;
    private CountDownTimer cTimer;

    /**
     * Set to the most recently created instance and exposed through getInstance; onDestroy clears
     * it only if it still points at the instance being destroyed.
     */
    private static Activity instance;

    /**
     * Third-party profile values copied from the launching intent; register sends them only when
     * all three are non-empty.
     */
    private String nickname;
    private String head_pic;
    private String openid;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView, because the binder looks the ids up in the
        // inflated layout and fails on any that are missing.
        ButterKnife.bind(this);
        instance = this;

        initViews();
    }

    public static Activity getInstance() {
        return instance;
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.register));

        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is stored only when non-empty, so a missing or blank extra leaves the
            // field null.
            if (!TextUtils.isEmpty(intent.getStringExtra("head_pic"))) {
                head_pic = intent.getStringExtra("head_pic");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("openid"))) {
                openid = intent.getStringExtra("openid");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("nickname"))) {
                nickname = intent.getStringExtra("nickname");
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btnGetAuthCode, R.id.btnNext, R.id.tvCheck, R.id.btnSubmit, R.id.tvUserProtocol,
            R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetAuthCode:
                //获取验证码
                getSMSCode();
                break;
            case R.id.btnNext:
                //下一步
                checkStep1();
                break;
            case R.id.btnSubmit:
                //注册
                checkStep2();
                break;
            case R.id.tvCheck:
                //选择已看过用户协议
                if (isCheck) {
                    tvCheck.setSelected(false);
                    isCheck = false;
                } else {
                    tvCheck.setSelected(true);
                    isCheck = true;
                }
                break;
            case R.id.tvUserProtocol:
                //查看用户协议
                CommonUtils.changeActivity(mContext, UserProtocolActivity.class);
                break;
            case R.id.imgTopLeft:
                //返回
                back();
                break;
        }
    }

    /**
     * 验证输入
     */
    private void checkStep1() {
        // Checks run in order and stop at the first empty field. Only emptiness is tested here:
        // the phone format is checked only when a code is requested, and the code itself is
        // verified by the server in checkSMSCode.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(etAuthCode.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_auth_code));
        } else {
            checkSMSCode();
        }
    }

    /**
     * 验证输入
     */
    private void checkStep2() {
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_pwd_1));
        } else if (TextUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_pwd_again));
        } else if (!etPwd.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.password_different));
        } else if (!isCheck) {
            CommonUtils.showToast(mContext, getString(R.string.please_check_use_info));
        } else {
            //注册
            register();
        }
    }

    /**
     * Called only after the server accepts the code; the phone and code fields stay filled so that
     * register can reuse them.
     */
    private void next() {
        llStep1.setVisibility(View.GONE);
        llStep2.setVisibility(View.VISIBLE);
    }

    /**
     * From step one it finishes the screen and returns true; from step two it brings back step one
     * with the entered data intact and returns false.
     */
    private boolean back() {
        if (llStep1.getVisibility() == View.VISIBLE) {
            finish();
            return true;
        } else {
            llStep1.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 获取验证码
     */
    private void getSMSCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_phone));
        } else {
            // Only a non-empty number that passes isMobileNO is sent. The countdown starts only in
            // onSuccess, so a failed request leaves the button enabled for another try.
            if (!CommonUtils.isMobileNO(etPhone.getText().toString().trim())) {
                CommonUtils.showToast(mContext, getString(R.string.phone_error));
            } else {
                //发送验证码
                RequestParams params = new RequestParams();
                params.put("mobile", etPhone.getText().toString().trim());
                params.put("action", "1");
                // The key is the MD5 of the string "mobile=", then the trimmed number, then
                // "&secret=", then the secret string, so it changes with every number.
                params.put("key", Md5Util.md5("mobile=" + etPhone.getText().toString().trim() + "&secret=" + "YOUR_SMS_SECRET"));
                HttpUtils.sendSMS(params, new JsonHttpResponseHandler<NormalBean>(RegisterActivity.this, true, true) {
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        // The server message is shown only when present; the countdown starts
                        // either way.
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            CommonUtils.showToast(mContext, bean.getMsg());
                        }
                        remainTime();
                    }
                });
            }
        }
    }

    /**
     * 提交验证码，是否正确
     */
    private void checkSMSCode() {
        RequestParams params = new RequestParams();
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("mobcode", etAuthCode.getText().toString().trim());
        // Nothing advances unless onSuccess runs, so a rejected code leaves the user on step one.
        HttpUtils.checkSMSCode(params, new JsonHttpResponseHandler<NormalBean>(RegisterActivity.this, true, true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                next();
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        RequestParams params = new RequestParams();
        // The phone number doubles as the username, and the SMS code checked in step one is sent
        // again along with both passwords.
        params.put("username", etPhone.getText().toString().trim());
        params.put("password", etPwd.getText().toString().trim());
        params.put("surepasswod", etConfirmPwd.getText().toString().trim());
        params.put("mobcode", etAuthCode.getText().toString().trim());
        // The linked-account fields are added as a group only when all three intent values are
        // present; if any one is missing, a plain registration is sent.
        if (!TextUtils.isEmpty(head_pic) && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(openid)) {
            params.put("isync", "1");
            params.put("openid", openid);
            params.put("head_pic", head_pic);
            params.put("nickname", nickname);
            params.put("oauth", "wx");
        }
        HttpUtils.register(params, new JsonHttpResponseHandler<ParseLoginBean>(RegisterActivity.this, true, true) {
            @Override
            public void onSuccess(ParseLoginBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext, bean.getMsg());
                }
                // The profile is saved before navigation. Next, the screen returned by
                // LoginActivity.getInstance is passed to ActivityCollector.removeActivity, then
                // CreditAccreditActivity opens and this screen finishes.
                saveUserInfo(bean.getResult());
                ActivityCollector.removeActivity(LoginActivity.getInstance());
                CommonUtils.changeActivity(mContext, CreditAccreditActivity.class, "type", REGISTER);
                finish();
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(LoginBean bean) {
        // A null result saves nothing, and each field is written only when non-empty, so an empty
        // value never overwrites a value already stored under that key.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUser_id()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_id), bean.getUser_id());
            if (!TextUtils.isEmpty(bean.getSex()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_sex), bean.getSex());
            if (!TextUtils.isEmpty(bean.getBirthday()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_birthday), bean.getBirthday());
            if (!TextUtils.isEmpty(bean.getUser_money()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_money), bean.getUser_money());
            if (!TextUtils.isEmpty(bean.getPay_points()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_pay_points), bean.getPay_points());
            if (!TextUtils.isEmpty(bean.getReg_time()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_reg_time), bean.getReg_time());
            if (!TextUtils.isEmpty(bean.getMobile()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_username), bean.getMobile());
            if (!TextUtils.isEmpty(bean.getNickname()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_nickname), bean.getNickname());
            if (!TextUtils.isEmpty(bean.getTrue_name()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_true_name), bean.getTrue_name());
            if (!TextUtils.isEmpty(bean.getHead_pic()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_head), bean.getHead_pic());
            if (!TextUtils.isEmpty(bean.getIdentity()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_identity), bean.getIdentity());
            if (!TextUtils.isEmpty(bean.getCredit()))
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_credit), bean.getCredit());
        }
    }

    /**
     * 剩余时间
     */
    private void remainTime() {
        // The button stays disabled for the whole countdown and is enabled again only in onFinish.
        btnGetAuthCode.setEnabled(false);
        cTimer = new CountDownTimer(MAX_SECOND, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction of a second, e.g. 45800 ms left shows "45s".
                btnGetAuthCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnGetAuthCode.setText(getString(R.string.get_auth_code));
                btnGetAuthCode.setEnabled(true);
            }
        };
        cTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from writing to the button after the screen
        // is destroyed.
        if (cTimer != null) {
            cTimer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is handled entirely by back() and super is not called for it, so the
        // hardware key also steps back a panel before closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }

        return super.onKeyDown(keyCode, event);
    }
}
