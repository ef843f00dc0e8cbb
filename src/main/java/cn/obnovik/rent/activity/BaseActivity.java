/*
 * Lifecycle shared by every screen. Subclasses call super.onCreate before their own setup, and
 * only after that are mContext, uid and isLogin filled. The same user read runs again on every
 * resume. Each screen is registered with ActivityCollector on create and removed on destroy,
 * always in that pairing.
 */
package cn.obnovik.rent.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;

/**
 * Base of every screen. It gives subclasses the context, the saved user's id and whether a user is
 * logged in, and keeps the screen in ActivityCollector while it lives.
 */
public class BaseActivity extends FragmentActivity {

    protected Context mContext;
    /**
     * Id of the logged-in user from the preference sp_user_id; empty when logged out.
     */
    protected String uid;
    protected boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The user is read here as well as in onResume, so a subclass's own onCreate code already
        // sees the stored user.
        readUser();
        ActivityCollector.addActivity(this);
    }

    /**
     * Reads the user again, so a login or logout on another screen shows here on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        readUser();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, pairing with the addActivity call in onCreate.
        ActivityCollector.dropActivity(this);
        super.onDestroy();
    }

    private void readUser() {
        uid = CommonUtils.getSharedPreferences(this, getString(R.string.sp_user_id));
        // isLogin is true only for a non-empty uid; a null from the preference read also counts as
        // logged out.
        isLogin = !TextUtils.isEmpty(uid);
    }
}
