/*
 * Login screen offering username and password login and WeChat login, and saving the returned user
 * fields to shared preferences. onClick dispatches every bound view by id: the login button
 * validates the input and posts the credentials, while the WeChat icon requests authorisation, and
 * the callback passes the avatar, name and id through handler to thirdLogin. When thirdLogin
 * fails, layoutPop is shown, and the have-account and no-account buttons forward the stored
 * head_pic, openid and nickname to the linking or registration screen. Either successful login
 * saves the user fields, looks up the class named by the "classname" extra read in onCreate, and
 * finishes.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.LoginBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseErrorBean;
import cn.obnovik.rent.http.parsebean.ParseLoginBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.etUserName)
    EditText etUserName;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.layoutPop)
    LinearLayout layoutPop;
    @Bind(R.id.tvCheck)
    FontTextView tvCheck;

    /**
     * Set in every onCreate so other screens can reach the newest instance; cleared when that
     * instance is destroyed.
     */
    private static Activity instance;

    /**
     * Tracks whether the password is shown in plain text; it starts false, so the first tap on the
     * eye reveals the password.
     */
    private boolean isShow = false;
    /**
     * Holds the activity name passed by the caller under "classname"; it stays empty when that
     * extra is missing or empty.
     */
    private String className = "";
    /**
     * Kept equal to tvCheck's selected state by the toggle in onClick.
     */
    private boolean isCheck = false;
    /**
     * nickname, head_pic and openid are filled in by handler after WeChat authorisation and stay
     * null until then, so the have-account and no-account buttons pass null extras if no
     * authorisation has completed.
     */
    private String nickname;
    private String head_pic;
    private String openid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Assigned before anything else can fail, so getInstance returns this screen for as long
        // as it lives.
        instance = this;
        Intent intent = getIntent();
        // An empty string extra is treated the same as a missing one, leaving className at "".
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("classname"))) {
            className = intent.getStringExtra("classname");
        }
    }

    public static Activity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points to this instance, so when an older login
        // screen is destroyed after a newer one was created, the newer reference is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.tvCheck, R.id.tvClose, R.id.tvQQ, R.id.tvWeibo, R.id.tvWeixin, R.id.tvEye, R.id.tvRegister, R.id.tvUserProtocol
            , R.id.tvHaveAccount, R.id.tvNoAccount, R.id.tvForgetPwd, R.id.btnLogin, R.id.layoutPop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCheck:
                // Flips tvCheck's selected state and isCheck together so the two never disagree.
                if (isCheck) {
                    tvCheck.setSelected(false);
                    isCheck = false;
                } else {
                    tvCheck.setSelected(true);
                    isCheck = true;
                }
                break;
            case R.id.tvClose:
                finish();
                break;
            case R.id.tvQQ:
                break;
            case R.id.tvWeibo:
                break;
            case R.id.tvWeixin:
                WXLogin();
                break;
            case R.id.tvRegister:
                CommonUtils.changeActivity(mContext, RegisterActivity.class);
                break;
            case R.id.tvForgetPwd:
                // Opens the password screen in forgot-password mode, passing
                // AlterPwdActivity.FORGET_PWD under the "type" key.
                CommonUtils.changeActivity(mContext, AlterPwdActivity.class, "type", AlterPwdActivity.FORGET_PWD);
                break;
            case R.id.btnLogin:
                checkInput();
                break;
            case R.id.tvEye:
                lookPwd();
                break;
            case R.id.layoutPop:
                // Hides the pop-up again; it is shown only by a failed third-party login.
                layoutPop.setVisibility(View.GONE);
                break;
            case R.id.tvHaveAccount:
                Intent i = new Intent(mContext, LoginBundlingActivity.class);
                i.putExtra("head_pic",head_pic);
                i.putExtra("openid",openid);
                i.putExtra("nickname",nickname);
                startActivity(i);
                break;
            case R.id.tvNoAccount:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                intent.putExtra("head_pic",head_pic);
                intent.putExtra("openid",openid);
                intent.putExtra("nickname",nickname);
                startActivity(intent);
                break;
            case R.id.tvUserProtocol:
                CommonUtils.changeActivity(mContext, UserProtocolActivity.class);
                break;
        }
    }

    private void lookPwd() {
        if (isShow) {
            isShow = false;
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置密码不可见
        } else {
            isShow = true;
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置密码可见
        }
    }

    private void checkInput() {
        // Values are trimmed only for this check, so a field holding only spaces counts as empty,
        // and the username is checked before the password.
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_name_phone));
        } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.input_pwd_1));
        } else {
            login();
        }
    }

    private void login() {
        RequestParams params = new RequestParams();
        // The untrimmed text is sent, so any leading or trailing spaces reach the server.
        params.put("username", etUserName.getText().toString());
        params.put("password", etPwd.getText().toString());
        HttpUtils.login(params, new JsonHttpResponseHandler<ParseLoginBean>(this, true, true) {
            @Override
            public void onSuccess(ParseLoginBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean leaves the screen open; any other response finishes it, whether or
                // not a message is shown.
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                    // saveUserInfo accepts a null result and then saves nothing.
                    saveUserInfo(bean.getResult());
                    try {
                        // Any exception from resolving className is swallowed so finish still
                        // runs; only when a class resolves is SettingActivity's instance removed
                        // from ActivityCollector.
                        Class toClass = CommonUtils.getClass(mContext, className);
                        if (toClass != null) {
                            ActivityCollector.removeActivity(SettingActivity.getInstance());
                        }
                    } catch (Exception e) {
                    }
                    finish();
                }
            }
        });
    }

    private void saveUserInfo(LoginBean bean) {
        // Each field is written only when non-empty, so an empty value from the server leaves the
        // previously saved value in place rather than clearing it.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUser_id())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_id), bean.getUser_id());
            }//用户ID
            if (!TextUtils.isEmpty(bean.getSex())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_sex), bean.getSex());
            }//性别
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_birthday), bean.getBirthday());
            }//用户生日
            if (!TextUtils.isEmpty(bean.getUser_money())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_money), bean.getUser_money());
            }//余额
            if (!TextUtils.isEmpty(bean.getPay_points())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_pay_points), bean.getPay_points());
            }//积分
            if (!TextUtils.isEmpty(bean.getReg_time())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_reg_time), bean.getReg_time());
            }//注册时间
            // The mobile number is saved under the sp_username key.
            if (!TextUtils.isEmpty(bean.getMobile())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_username), bean.getMobile());
            }
            if (!TextUtils.isEmpty(bean.getNickname())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_nickname), bean.getNickname());
            }//用户昵称
            if (!TextUtils.isEmpty(bean.getTrue_name())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_true_name), bean.getTrue_name());
            }//真实姓名
            if (!TextUtils.isEmpty(bean.getHead_pic())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_head), bean.getHead_pic());
            }//用户头像
            if (!TextUtils.isEmpty(bean.getIdentity())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_identity), bean.getIdentity());
            }//身份认证
            if (!TextUtils.isEmpty(bean.getCredit())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_credit), bean.getCredit());
            }//信用分
        }
    }

    /**
     * 微信登录
     */
    private void WXLogin() {
        // The listener is set before authorize is called, so the result of this request reaches
        // it.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "授权成功");
                // The avatar, name and user id are read from the platform's stored data and packed
                // into a Bundle, so thirdLogin runs on handler's thread instead of inside this
                // callback.
                String head = platform.getDb().getUserIcon();
                String name = platform.getDb().getUserName();
                String id = platform.getDb().getUserId();
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("head", head);
                b.putString("name", name);
                // The fixed "wx" value becomes the "oauth" parameter in thirdLogin.
                b.putString("wx", "wx");
                b.putString("id", id);
                msg.setData(b);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancellation are only logged, so the screen stays as it was.
                Log.d("ShareSDK", "授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "取消授权");
            }

        });

        //请求微信授权
        wechat.authorize();
    }
    /**
     * Any message that carries a data Bundle triggers thirdLogin, using the WeChat values packed
     * in onComplete.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                Bundle b = msg.getData();
                if (b != null) {
                    // The values are stored in fields before the request so the have-account and
                    // no-account buttons can forward them if this login fails.
                    head_pic = b.getString("head");
                    nickname = b.getString("name");
                    openid = b.getString("id");
                    thirdLogin(head_pic, nickname, b.getString("wx"), openid);
                }
            }
        }
    };

    private void thirdLogin(String head_pic, String nickname, String wx, String openid) {
        RequestParams params = new RequestParams();
        params.put("head_pic", head_pic);
        params.put("nickname", nickname);
        params.put("oauth", wx);
        params.put("openid", openid);
        HttpUtils.thirdLogin(params, new JsonHttpResponseHandler<ParseLoginBean>(this, true, false) {
            @Override
            public void onSuccess(ParseLoginBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                    saveUserInfo(bean.getResult());
                    try {
                        Class toClass = CommonUtils.getClass(mContext, className);
                        if (toClass != null) {
                            // Unlike password login, a successful third-party login opens the
                            // resolved target class before finishing.
                            CommonUtils.changeActivity(mContext, toClass);
                        }
                    } catch (Exception e) {
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(ParseErrorBean bean) {
                super.onFailure(bean);
                // A failed third-party login reveals layoutPop, which stays visible until tapped.
                layoutPop.setVisibility(View.VISIBLE);
            }
        });
    }
}
