/*
 * Runs a two-step password change. The first panel sends an SMS code to a phone number and checks
 * the typed code with the server; the second panel submits the new password together with that
 * code. The type extra read in initViews decides whether the phone comes from the edit box or from
 * the stored username, and what happens after success. Each success callback drives the next step:
 * getSMSCode starts remainTime, checkSMSCode calls next, and submit closes the screen. The back
 * arrow and the hardware back key share back, which either returns to the first panel or finishes.
 */
package cn.obnovik.rent.activity;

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
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Md5Util;

import com.loopj.android.http.RequestParams;

/**
 * 找回/修改密码界面
 */
public class AlterPwdActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;                            // 标题
    @Bind(R.id.tvStep1)
    TextView tvStep1;                               // 第一步
    @Bind(R.id.tvStep2)
    TextView tvStep2;                               // 第二步
    @Bind(R.id.etOldPhone)
    EditText etOldPhone;                            // 原手机号
    @Bind(R.id.btnGetAuthCode)
    Button btnGetAuthCode;                          // 获取验证码
    @Bind(R.id.etAuthCode)
    EditText etAuthCode;                            // 验证码
    @Bind(R.id.btnNext)
    Button btnNext;                                 // 下一步
    @Bind(R.id.llStep1)
    LinearLayout llStep1;                           // 第一布局
    @Bind(R.id.etNewPwd)
    EditText etNewPwd;                              // 新密码
    @Bind(R.id.etConfirmPhone)
    EditText etConfirmPhone;                        // 确认密码
    @Bind(R.id.btnConfirm)
    Button btnConfirm;                              // 提交
    @Bind(R.id.llStep2)
    LinearLayout llStep2;                           // 第二布局
    private String title;
    /**
     * Holds the raw extra value. Only "1" and "2" replace the default "0", and only FORGET_PWD is
     * tested later, so "2" acts like "0" except for the title and the editable phone box.
     */
    private String type = "0";                      // 0 修改密码 1 忘记密码 2 设置
    /**
     * Set from shared preferences in initViews and overwritten with the typed number only when
     * type is FORGET_PWD. getSMSCode, checkSMSCode and submit all send this value, not the box's
     * text.
     */
    private String phone;                           // 当前手机号
    /**
     * Total countdown length in milliseconds handed to CountDownTimer, not a count of seconds.
     */
    private final static int MAX_SECOND = 60 * 1000;// 60秒
    private CountDownTimer cTimer;
    public final static String FORGET_PWD = "1";   // 忘记密码
    public final static String SETTING = "2";      // 设置
    public final static String TYPE = "type";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pwd);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化显示
     */
    private void initViews() {
        title = getString(R.string.alter_pwd);
        Intent intent = getIntent();
        // 根据不同的类型显示不同的内容
        if (null != intent && !TextUtils.isEmpty(intent.getStringExtra(TYPE)) && (FORGET_PWD.equals(intent.getStringExtra(TYPE)) || SETTING.equals(intent.getStringExtra(TYPE)))) {
            // Only "1" or "2" reach here. A missing or other extra keeps type "0", the
            // change-password title and a locked phone box.
            type = intent.getStringExtra(TYPE);
            title = getString(R.string.find_pwd);
            // 解锁修改输入项
            etOldPhone.setEnabled(true);
            etOldPhone.setFocusable(true);
            etOldPhone.setHint(getString(R.string.please_input_phone));
        } else {
            etOldPhone.setEnabled(false);
            etOldPhone.setFocusable(false);
        }
        tvTopTitle.setText(title);
        tvStep1.setSelected(true);
        // The stored username is used as the phone. The box shows it after passing through
        // CommonUtils.getPhone, while the phone field keeps the value as read.
        phone = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_username));
        // 原手机号显示
        etOldPhone.setText(CommonUtils.getPhone(phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching the button once the activity
        // is gone.
        if (null != cTimer) {
            cTimer.cancel();
        }
    }

    @OnClick({R.id.btnGetAuthCode, R.id.btnNext, R.id.btnConfirm, R.id.imgTopLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetAuthCode:
                // 点击获取验证码按钮
                if (type.equals(FORGET_PWD)) {
                    // 找回密码时，验证输入的手机号
                    if (TextUtils.isEmpty(etOldPhone.getText().toString().trim())) {
                        CommonUtils.showToast(mContext, getString(R.string.please_input_phone));
                    } else {
                        // The typed, trimmed number replaces the stored one before the request, so
                        // checkSMSCode and submit later send this number.
                        phone = etOldPhone.getText().toString().trim();
                        // 获取验证码
                        getSMSCode();
                    }
                } else {
                    // 其他情况，无需验证输入的手机号
                    getSMSCode();
                }
                break;
            case R.id.btnNext:
                // 点击下一步按钮
                checkStep1();
                break;
            case R.id.btnConfirm:
                // 点击提交按钮
                checkStep2();
                break;
            case R.id.imgTopLeft:
                back();
                break;
            default:
                break;
        }
    }

    /**
     * 验证第一布局
     */
    private void checkStep1() {
        // Only emptiness is checked here; checkSMSCode sends the phone field rather than this
        // text.
        if (TextUtils.isEmpty(etOldPhone.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(etAuthCode.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_auth_code));
        } else {
            // 验证短信验证码
            checkSMSCode();
        }
    }

    /**
     * 验证第二布局
     */
    private void checkStep2() {
        // Both password boxes are checked only for being non-empty before submit sends them to the
        // server.
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_new_pwd));
        } else if (TextUtils.isEmpty(etConfirmPhone.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_confirm_new_pwd));
        } else {
            // 提交
            submit();
        }
    }

    /**
     * 验证通过，进入第二布局
     */
    private void next() {
        tvStep1.setSelected(false);
        tvStep2.setSelected(true);
        llStep1.setVisibility(View.GONE);
        llStep2.setVisibility(View.VISIBLE);
        tvTopTitle.setText(getString(R.string.input_pwd));
    }

    /**
     * 返回上一步，如果第二布局，则返回第一布局
     * 如果第一布局，直接调用方法finish关闭当前界面
     *
     * @return 关闭当前界面时返回true，返回第一布局时返回false
     */
    private boolean back() {
        // Starts as true for the finishing case. It becomes false only when the second panel was
        // showing and is swapped back.
        boolean bool = true;
        if (llStep1.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            tvStep1.setSelected(true);
            tvStep2.setSelected(false);
            llStep1.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            // Restores the title chosen in initViews, which next had replaced with the
            // input-password text.
            tvTopTitle.setText(title);
            bool = false;
        }
        return bool;
    }

    /**
     * 键盘回退键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go through back, whose result becomes the return value; every other key
        // gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? back() : super.onKeyDown(keyCode, event);
    }

    /**
     * 获取验证码
     */
    private void getSMSCode() {
        // 检查输入手机号是否为空
        if (!TextUtils.isEmpty(phone)) {
            // 检查输入手机号是否是11位
            if (phone.length() == 11) {
                // 加密字符串
                String encryptStr = "mobile=" + phone + "&secret=YOUR_SMS_SECRET";
                // The key is the MD5 of a string built from the phone and a fixed secret, sent
                // beside the phone. A number that is not exactly 11 characters gets a toast
                // instead. An empty phone sends nothing and shows no message.
                RequestParams params = new RequestParams();
                params.put("mobile", phone);
                params.put("action", "0");
                params.put("key", Md5Util.md5(encryptStr));
                // 发送短信，获取验证码
                HttpUtils.sendSMS(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                    @Override
                    public void onSuccess(NormalBean object, String responseString) {
                        // The countdown starts only in this success callback, so a send that does
                        // not succeed leaves the button enabled for another try.
                        super.onSuccess(object, responseString);
                        if (!TextUtils.isEmpty(object.getMsg())) {
                            CommonUtils.showToast(mContext, object.getMsg());
                        }
                        // 倒计时
                        remainTime();
                    }
                });
            } else {
                CommonUtils.showToast(mContext, getString(R.string.phone_error));
            }
        }
    }

    /**
     * 验证短信验证码
     */
    private void checkSMSCode() {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("mobcode", etAuthCode.getText().toString().trim());
        // next is reached only from this success callback, so the first panel stays up until the
        // code is accepted.
        HttpUtils.checkSMSCode(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
            @Override
            public void onSuccess(NormalBean object, String responseString) {
                super.onSuccess(object, responseString);
                next();
            }
        });
    }

    /**
     * 提交修改后的密码
     */
    private void submit() {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("new_password", etNewPwd.getText().toString().trim());
        params.put("confirm_password", etConfirmPhone.getText().toString().trim());
        // The verified SMS code is read again from the first panel's box, which keeps its text
        // while the second panel shows.
        params.put("code", etAuthCode.getText().toString().trim());
        HttpUtils.forgetPassword(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
            @Override
            public void onSuccess(NormalBean object, String responseString) {
                super.onSuccess(object, responseString);
                if (!TextUtils.isEmpty(object.getMsg())) {
                    CommonUtils.showToast(mContext, object.getMsg());
                }
                // Type "2" takes the else branch too, since only "1" is tested here.
                if (type.equals(FORGET_PWD)) {
                    // 如果是忘记密码的情况，直接关闭当前界面
                    finish();
                } else {
                    // 其他情况，清除登录信息并跳转到登录页面
                    CommonUtils.clearSharedPreferences(mContext);
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 显示倒计时
     */
    private void remainTime() {
        // Disabling the button first stops another code request while the timer runs; onFinish
        // enables it again.
        btnGetAuthCode.setEnabled(false);
        cTimer = new CountDownTimer(MAX_SECOND, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: 59400 ms left shows "59s".
                btnGetAuthCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnGetAuthCode.setText(getString(R.string.get_auth_code));
                btnGetAuthCode.setEnabled(true);
            }
        };
        // The timer is kept in cTimer so onDestroy can cancel it.
        cTimer.start();
    }
}
