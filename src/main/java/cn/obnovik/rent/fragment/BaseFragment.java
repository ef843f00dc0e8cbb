/*
 * Gives each home tab its context and login state. onAttach stores the activity and then reads the
 * user id. onResume reads the id again, so a login or logout made on another screen shows when the
 * tab comes back.
 */
package cn.obnovik.rent.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.CommonUtils;

/**
 * Base of the home tabs. It gives subclasses the hosting activity as context and the saved user's
 * id, read again on every resume.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Id of the logged-in user from the preference sp_user_id; empty when logged out.
     */
    protected String uid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext must be set before readUser, which does nothing while it is null.
        mContext = activity;
        readUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        readUser();
    }

    /**
     * True once the fragment is detached or its activity is finishing, so replies skip UI work.
     */
    public boolean isFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || !isAdded();
    }

    private void readUser() {
        if (mContext != null) {
            // The preference key comes from a string resource, and the value read is kept as uid
            // for subclasses to check.
            uid = CommonUtils.getSharedPreferences(mContext, mContext.getString(R.string.sp_user_id));
        }
    }
}
