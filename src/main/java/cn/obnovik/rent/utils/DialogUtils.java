/*
 * Builds, without showing them, ProgressDialog objects that neither the back key nor an outside
 * touch can dismiss. They return null rather than throwing when the activity is null.
 */
package cn.obnovik.rent.utils;

import android.app.ProgressDialog;

import cn.obnovik.rent.activity.BaseActivity;

public class DialogUtils {

    /**
     * 获取一个不可取消的加载对话框(默认提示文字)
     *
     * @param context
     * @return 对话框，context为空时返回null
     */
    public static ProgressDialog createProgressDialog(BaseActivity context) {
        // Callers must handle a null return and call show() themselves.
        if (context == null) {
            return null;
        }
        return createProgressDialog(context, "正在加载,请稍候……");
    }

    /**
     * 获取一个不可取消的加载对话框
     *
     * @param context
     * @param msg 提示文字
     * @return 对话框，context为空时返回null
     */
    public static ProgressDialog createProgressDialog(BaseActivity context, String msg) {
        if (context == null) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);

        dialog.setMessage(msg);
        // With both flags off, only code calling dismiss or cancel can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
