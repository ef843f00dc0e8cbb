/*
 * Lets a user sign in with a username and password, optionally linking a WeChat identity handed
 * over in the launching Intent. onCreate binds the views and keeps only nonempty extras; onClick
 * routes close, the password eye toggle and login. checkInput rejects blank fields before login
 * builds the request. On a successful reply the user's profile is written to SharedPreferences,
 * LoginActivity is removed through ActivityCollector and this screen finishes. isShow is the only
 * state carried between taps of the eye toggle.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.LoginBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseLoginBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

/**
 * Describe : 登录绑定账号
 */
public class LoginBundlingActivity extends BaseActivity {

    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.etPwd)
    EditText etPwd;
    private boolean isShow = false;//控制小眼睛显示密码或者隐藏密码
    /**
     * These three stay null unless a nonempty extra of the same name arrives; login adds the
     * WeChat parameters only when all three are set.
     */
    private String openid;
    private String nickname;
    private String head_pic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bundling);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is read a second time after the emptiness check, so an empty string
            // leaves the field null rather than empty.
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

    @OnClick({R.id.tvClose, R.id.tvEye, R.id.btnLogin})
    public void onClick(View view) {
        // There is no default branch; a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.tvClose:
                finish();
                break;
            case R.id.tvEye:
                lookPwd();
                break;
            case R.id.btnLogin:
                checkInput();
                break;
        }
    }

    //查看密码
    private void lookPwd() {
        // isShow starts false, so the first tap reveals the password, the second hides it again,
        // and so on.
        if (isShow) {
            isShow = false;
            //隐藏密码
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isShow = true;
            //显示密码
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void checkInput() {
        // Trimming is used only for this check: "   " is rejected, but login sends the untrimmed
        // text, so "abc " goes out with its trailing space.
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            //用户名手机号不能为空
            CommonUtils.showToast(mContext, getString(R.string.input_name_phone));
        } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_pwd_1));
        } else {
            login();
        }
    }

    private void login() {
        RequestParams params = new RequestParams();
        //{username}, {password}。 微信登录操作：请求参数另外增加 isync(1)、openid(微信登录返回)、nickname、head_pic、oauth(wx)
        params.put("username", etUserName.getText().toString());
        params.put("password", etPwd.getText().toString());
        // If openid is present but nickname or head_pic is empty, the request is a plain username
        // and password login with no binding.
        if (!TextUtils.isEmpty(head_pic)
                && !TextUtils.isEmpty(nickname)
                && !TextUtils.isEmpty(openid)) {
            params.put("isync", "1");
            params.put("openid", openid);
            params.put("head_pic", head_pic);
            params.put("nickname", nickname);
            params.put("oauth", "wx");
        }
        // The handler is typed with ParseLoginBean, so the reply arrives already parsed into that
        // class.
        HttpUtils.login(params, new JsonHttpResponseHandler<ParseLoginBean>
                (LoginBundlingActivity.this, true, true) {
            @Override
            public void onSuccess(ParseLoginBean bean, String responseString) {
                // The base handler's success handling runs first, before the toast and before this
                // screen closes.
                super.onSuccess(bean, responseString);
                // Only a success status reaches here (a failure goes to onFailure, which shows its
                // message and leaves the form open): it shows the server message and closes both
                // screens; a null reply leaves this screen open.
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(LoginBundlingActivity.this.mContext, bean.getMsg());//登陆成功或失败都显示服务的返回消息
                    }
                    // saveUserInfo tolerates a null result, so a reply without user data still
                    // closes both screens but stores nothing.
                    saveUserInfo(bean.getResult());//保存数据到SharedPreferences
                    //关闭LoginActivity并关闭LoginBundlingActivity
                    ActivityCollector.removeActivity(LoginActivity.getInstance());
                    // Finishing after the save means the data is already in SharedPreferences when
                    // the screen below resumes.
                    LoginBundlingActivity.this.finish();
                }
            }
        });
    }

    //保存用户信息
    private void saveUserInfo(LoginBean bean) {
        // Twelve fields are saved, each only when nonempty, so an empty value from the server
        // leaves any previously stored preference unchanged instead of clearing it.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUser_id())) {
                //用户编号
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_id), bean.getUser_id());
            }
            if (!TextUtils.isEmpty(bean.getSex())) {
                //性别
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_sex), bean.getSex());
            }
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                //出生日期
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_birthday), bean.getBirthday());
            }
            if (!TextUtils.isEmpty(bean.getUser_money())) {
                //用户余额
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_money), bean.getUser_money());
            }
            if (!TextUtils.isEmpty(bean.getPay_points())) {
                //支付积分
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_pay_points), bean.getPay_points());
            }
            if (!TextUtils.isEmpty(bean.getReg_time())) {
                //注册时间
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_reg_time), bean.getReg_time());
            }
            // The mobile number is stored under the username key, so it is what later reads of
            // sp_username return.
            if (!TextUtils.isEmpty(bean.getMobile())) {
                //手机号
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_username), bean.getMobile());
            }
            if (!TextUtils.isEmpty(bean.getNickname())) {
                //昵称
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_nickname), bean.getNickname());
            }
            if (!TextUtils.isEmpty(bean.getTrue_name())) {
                //真实姓名
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_true_name), bean.getTrue_name());
            }
            // The server's picture replaces any stored picture, including one set from the WeChat
            // head_pic sent with the request.
            if (!TextUtils.isEmpty(bean.getHead_pic())) {
                //图像地址
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_head), bean.getHead_pic());
            }
            if (!TextUtils.isEmpty(bean.getIdentity())) {
                //是否实名认证
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_identity), bean.getIdentity());
            }
            // Like every field above, credit is kept as the string the server returned; no number
            // is parsed here.
            if (!TextUtils.isEmpty(bean.getCredit())) {
                //信用值
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_credit), bean.getCredit());
            }
        }
    }
}
