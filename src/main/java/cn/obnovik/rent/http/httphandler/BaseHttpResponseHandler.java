/*
 * Ties one request to a screen. Construction shows the progress dialog at once. When the request
 * ends, the loopj library calls one of the overridden onSuccess or onFailure methods, and each of
 * them dismisses that dialog. Every outcome other than a JSON object ends in onNetworkFailure. The
 * dialog field is the only state these paths share, and isFinishing decides whether a toast may
 * still appear.
 */
package cn.obnovik.rent.http.httphandler;

import android.app.ProgressDialog;

import cn.obnovik.rent.MyApplication;
import cn.obnovik.rent.activity.BaseActivity;
import cn.obnovik.rent.fragment.BaseFragment;
import cn.obnovik.rent.http.parsebean.ParseErrorBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.DialogUtils;

import java.lang.reflect.ParameterizedType;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the JSON response handlers, bound to an activity or a fragment. It shows the progress
 * dialog while the request runs, offers the typed hooks onSuccess(T, String) and
 * onFailure(ParseErrorBean), and turns network failures and replies that are not a JSON object into
 * an error toast. Toasts are skipped once the owner is finishing.
 */
public class BaseHttpResponseHandler<T> extends com.loopj.android.http.JsonHttpResponseHandler {

    /**
     * Shown for network failures and for replies that are not a JSON object.
     */
    private static final String NETWORK_ERROR = "网络异常,请稍候再试！";

    private boolean isShowDialog;
    private boolean isShowError;
    private ProgressDialog dialog;
    /**
     * Exactly one of activity and fragment is set, by whichever constructor ran; isFinishing
     * checks them in that order.
     */
    private BaseActivity activity;
    private BaseFragment fragment;

    /**
     * The dialog appears during construction, so create the handler right before sending the
     * request.
     */
    public BaseHttpResponseHandler(BaseActivity activity, boolean isShowDialog, boolean isShowError) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;
        this.isShowError = isShowError;
        if (isShowDialog) {
            showDialog(activity);
        }
    }

    /**
     * The fragment must be attached to a BaseActivity when a dialog is asked for.
     */
    public BaseHttpResponseHandler(BaseFragment fragment, boolean isShowDialog, boolean isShowError) {
        this.fragment = fragment;
        this.isShowDialog = isShowDialog;
        this.isShowError = isShowError;
        if (isShowDialog) {
            // getActivity returns null for a detached fragment, and showDialog then skips the
            // dialog. An activity that is not a BaseActivity throws ClassCastException here.
            showDialog((BaseActivity) fragment.getActivity());
        }
    }

    private void showDialog(BaseActivity owner) {
        if (owner != null && !owner.isFinishing()) {
            dialog = DialogUtils.createProgressDialog(owner);
            // A null from createProgressDialog just means no dialog, and dismissDialog later does
            // nothing.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window went away with its activity
            }
        }
    }

    /**
     * 判断用户是否已经退出页面，防止出现空指针异常
     */
    protected boolean isFinishing() {
        if (activity != null) {
            return activity.isFinishing();
        } else if (fragment != null) {
            return fragment.isFinishing();
        }
        // With no owner set, the handler counts as finishing, so no toast is shown.
        return true;
    }

    /**
     * 获取泛型: the type argument fixed by the runtime class, e.g. new
     * JsonHttpResponseHandler&lt;ParseLoginBean&gt;(...) {} gives ParseLoginBean.class.
     */
    protected Class getTClass() {
        // This works only through a subclass that fixes T. For an anonymous new
        // BaseHttpResponseHandler<ParseLoginBean>(...) {}, the generic superclass is
        // BaseHttpResponseHandler<ParseLoginBean>, so index 0 gives ParseLoginBean. A plain new
        // BaseHttpResponseHandler<X>(...) has an unparameterized superclass, and the cast throws
        // ClassCastException.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class) type.getActualTypeArguments()[0];
    }

    /**
     * A JSON object arrived; subclasses call this first, then parse it.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Only dismisses the dialog; an override that skips this call leaves the dialog on screen.
        dismissDialog();
    }

    /**
     * Hook for a parsed reply whose status means success. It does nothing by default.
     */
    public void onSuccess(T bean, String responseString) {
    }

    /**
     * Hook for a reply whose status means failure: shows its message when errors are shown.
     */
    public void onFailure(ParseErrorBean bean) {
        dismissDialog();
        // A null bean only closes the dialog. showToast also skips a null or empty msg.
        if (bean != null && isShowError && !isFinishing()) {
            CommonUtils.showToast(MyApplication.getInstance(), bean.getMsg());
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        // A JSON array reply is treated as a network failure, and no typed hook runs for it.
        onNetworkFailure();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        onNetworkFailure();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        onNetworkFailure();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onNetworkFailure();
    }

    /**
     * onFailure(ParseErrorBean) is never called from here, so subclass error handling there does
     * not run for these outcomes.
     */
    private void onNetworkFailure() {
        dismissDialog();
        if (isShowError && !isFinishing()) {
            CommonUtils.showToast(MyApplication.getInstance(), NETWORK_ERROR);
        }
    }
}
