/*
 * Settings screen that routes taps to account pages, a version check, cache clearing and logout.
 * Account rows open LoginActivity when the inherited uid field is empty and the target page
 * otherwise. Cache clearing and logout first go through a confirmation popup whose callback
 * receives a state constant. On creation the screen asks the server for the latest version number
 * and compares it with the installed versionCode to label the version row. getInstance exposes a
 * static reference to the running instance.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.component.AsyncClearCache;
import cn.obnovik.rent.component.CheckVersonUpdate;
import cn.obnovik.rent.component.PopupWindowViewLogout;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseVersionUpdateBean;
import cn.obnovik.rent.utils.CommonUtils;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.rlVersionUpdate)
    RelativeLayout rlVersionUpdate;
    @Bind(R.id.imgVersion)
    ImageView imgVersion;
    @Bind(R.id.tvVersionName)
    TextView tvVersionName;

    /**
     * Set in onCreate and cleared when that instance is destroyed, so getInstance returns the last
     * created instance while it lives.
     */
    private static Activity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        instance = this;
        initViews();
        getVersion();
    }

    /**
     * Callers must handle null, which is returned before any instance is created and after the
     * last one is destroyed.
     */
    public static Activity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance registered when an older one is destroyed
        // after it.
        if (instance == this) {
            instance = null;
        }
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.setting));
    }

    @OnClick({R.id.imgTopLeft, R.id.rlMyData, R.id.rlAlterPhone, R.id.rlAlterPwd,
            R.id.rlFindPwd, R.id.rlVersionUpdate, R.id.rlCache, R.id.rlLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft: // 返回
                finish();
                break;

            case R.id.rlMyData: // 我的个人资料
                // uid is read at click time, so a login that finishes while this screen stays open
                // takes effect on the next tap.
                if (TextUtils.isEmpty(uid)) {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    CommonUtils.changeActivity(mContext, MyDataActivity.class);
                }
                break;

            case R.id.rlAlterPhone: // 修改绑定手机
                if (TextUtils.isEmpty(uid)) {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    CommonUtils.changeActivity(mContext, AlterPhoneActivity.class);
                }
                break;

            case R.id.rlAlterPwd: // 修改登录密码
                if (TextUtils.isEmpty(uid)) {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    CommonUtils.changeActivity(mContext, AlterPwdActivity.class);
                }
                break;

            case R.id.rlFindPwd: // 找回提现密码
                if (TextUtils.isEmpty(uid)) {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    // Same page as the password change row, told apart by the "type" extra set to
                    // AlterPwdActivity.SETTING.
                    CommonUtils.changeActivity(mContext, AlterPwdActivity.class, "type", AlterPwdActivity.SETTING);
                }
                break;

            case R.id.rlVersionUpdate: // 版本更新
                // Only construction happens here; no reference to the object is kept.
                new CheckVersonUpdate(this, true);
                break;

            case R.id.rlCache: // 清除缓存
                // The chosen state goes to the popup and comes back to the listener, which
                // branches on it; the title is a separate string resource for each action.
                showPopupWindow(PopupWindowViewLogout.CLEAR_CACHE, getString(R.string.clear_all_cache));
                break;

            case R.id.rlLogout: // 退出登录
                showPopupWindow(PopupWindowViewLogout.LOGOUT, getString(R.string.exit_account));

                break;
        }
    }

    private void showPopupWindow(int state, String title) {
        // The listener's own state parameter shadows the outer one, so the branch uses the value
        // the popup reports back.
        PopupWindowViewLogout pop = new PopupWindowViewLogout(mContext, layout, new PopupWindowViewLogout.OnPopConfrimListener() {
            @Override
            public void handler(int state) {
                if (state == PopupWindowViewLogout.CLEAR_CACHE) { // 清除缓存
                    AsyncClearCache clearCache = new AsyncClearCache(mContext, new AsyncClearCache.OnClearCacheListener() {
                        @Override
                        public void handler(boolean result) {
                            // true shows clear_complete and false shows clear_failed.
                            CommonUtils.showToast(mContext, getString(result ? R.string.clear_complete : R.string.clear_failed));
                        }
                    });
                    clearCache.execute();

                } else if (PopupWindowViewLogout.LOGOUT == state) { // 退出登录
                    loginOut();
                }

            }
        });
        pop.setTitle(title);
        pop.setState(state);
    }

    // 退出登录
    private void loginOut() {
        CommonUtils.clearSharedPreferences(mContext);
        // Preferences are cleared before the login page opens, and it receives "MainActivity"
        // under the "classname" extra.
        CommonUtils.changeActivity(mContext, LoginActivity.class, "classname", "MainActivity");
    }

    // 获取版本信息
    private void getVersion() {
        HttpUtils.get(HttpUtils.VERSION, new JsonHttpResponseHandler<ParseVersionUpdateBean>(this, false, false) {
            @Override
            public void onSuccess(ParseVersionUpdateBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean or result leaves both version views as they were.
                if (bean != null && bean.getResult() != null) {
                    int serverVersion = bean.getResult().getVer();
                    int apkVersion = getApkVersion();
                    // Example: server version 5 against an installed 4 shows the image and
                    // have_new_version; a server version of 4 or lower shows only the label with
                    // version_is_new.
                    if (serverVersion > apkVersion) {
                        imgVersion.setVisibility(View.VISIBLE);
                        tvVersionName.setVisibility(View.VISIBLE);
                        tvVersionName.setText(getString(R.string.have_new_version));
                    } else {
                        tvVersionName.setVisibility(View.VISIBLE);
                        tvVersionName.setText(getString(R.string.version_is_new));
                    }
                }
            }
        });
    }

    // 获取当前应用版本号
    private int getApkVersion() {
        // Fallback used if the package lookup throws, so the comparison still runs; a server
        // version of 2 would then be reported as newer.
        int versionCode = 1; // 初始化应用当前版本号
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
