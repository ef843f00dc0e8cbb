/*
 * Handles the text reply of an upload request. A progress dialog may open when the handler is
 * built and closes on success or failure. A successful body is parsed with fastjson into the type
 * argument T and passed to onSuccess(T). A failure may show a toast, but only while the owning
 * activity or fragment is still open.
 */
package cn.obnovik.rent.http.httphandler;

import android.app.ProgressDialog;

import cn.obnovik.rent.MyApplication;
import cn.obnovik.rent.activity.BaseActivity;
import cn.obnovik.rent.fragment.BaseFragment;
import cn.obnovik.rent.http.bean.BaseBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.DialogUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.ParameterizedType;

import org.apache.http.Header;

public class FileHttpResponseHandler<T> extends TextHttpResponseHandler {
    private boolean isShowDialog;
    private boolean isShowError;
    private ProgressDialog dialog;
    private BaseActivity activity;
    private BaseFragment fragment;

    public FileHttpResponseHandler(BaseActivity activity, boolean isShowDialog, boolean isShowError) {
        this.activity = activity;
        this.isShowDialog = isShowDialog;
        this.isShowError = isShowError;
        if (isShowDialog) {
            dialog = DialogUtils.createProgressDialog(activity);
            if (dialog != null)
                dialog.show();
        }
    }

    public FileHttpResponseHandler(BaseFragment fragment, boolean isShowDialog, boolean isShowError) {
        this.fragment = fragment;
        this.isShowDialog = isShowDialog;
        this.isShowError = isShowError;
        if (isShowDialog) {
            // The fragment must be attached to a BaseActivity or this cast fails; the dialog
            // belongs to that activity.
            dialog = DialogUtils.createProgressDialog((BaseActivity) fragment.getActivity());
            if (dialog != null)
                dialog.show();
        }
    }

    /**
     * 判断用户是否已经退出页面，防止出现空指针异常
     */
    protected boolean isFinishing() {
        // With neither owner set the handler counts as finishing, so onFailure shows no toast.
        boolean finishing = true;
        if (activity != null) {
            finishing = activity.isFinishing();
        } else if (fragment != null) {
            finishing = fragment.isFinishing();
        }
        return finishing;
    }

    /**
     * 获取泛型
     */
    protected Class getTClass() {
        // This works only when the runtime class is a direct subclass that names T, as in an
        // anonymous new FileHttpResponseHandler<X>(...) {}; otherwise a cast here throws.
        Class clz = getClass();
        //获得带有泛型的父类
        ParameterizedType type = (ParameterizedType) clz.getGenericSuperclass();
        //获取父类的泛型参数
        Class cls = (Class) type.getActualTypeArguments()[0];
        return cls;
    }


    public void onSuccess(T bean) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (isShowDialog && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            // T must be a BaseBean type. A parse error or a failed cast is caught below and only
            // printed, so onSuccess(T) is then never called.
            BaseBean bean = (BaseBean) JSON.parseObject(responseString, getTClass());
            onSuccess((T) bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (isShowDialog && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!isFinishing() && isShowError) {
            CommonUtils.showToast(MyApplication.getInstance(), "图片上传失败");
        }
    }
}
