/*
 * Fetches the server's version record. If its version number is higher than the installed
 * versionCode, it offers an update, downloads the APK with a progress dialog and starts the
 * package installer. Building the object sends the request at once. The response goes through
 * checkInfo to showUpdateInfo, and the confirm button there runs AsyncDownload. AsyncDownload's
 * onPreExecute creates myDialog before onProgressUpdate or onPostExecute use it. When the server
 * marks the update as forced (isbool 1), the prompt has no cancel button and Back calls
 * ActivityCollector.finishAll().
 */
package cn.obnovik.rent.component;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.obnovik.rent.R;
import cn.obnovik.rent.activity.BaseActivity;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.VersionUpdateBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseVersionUpdateBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;

public class CheckVersonUpdate {

    private DownloadManager manager;

    private BaseActivity activity;

    private ProgressDialog myDialog;

    /**
     * Set to true when a forced update is seen and never set back to false. It decides whether the
     * prompt gets a cancel button or the Back-key handler.
     */
    boolean isUpdate = false;

    private boolean isChecked = false;

    /**
     * The same value is passed for both of the response handler's flags. When it is true, an
     * up-to-date result also shows a toast. When it is false, an up-to-date result is silent.
     */
    private boolean isShow = false;

    public CheckVersonUpdate(BaseActivity activity, boolean isShow) {
        this.activity = activity;
        this.isShow = isShow;
        getServerVersion();
    }

    private void getServerVersion() {
        // Only a successful response with a non-null result reaches checkInfo. super.onSuccess
        // runs before that check.
        HttpUtils.get(HttpUtils.VERSION, new JsonHttpResponseHandler<ParseVersionUpdateBean>(activity, isShow, isShow) {
            @Override
            public void onSuccess(ParseVersionUpdateBean t, String responseString) {
                super.onSuccess(t, responseString);
                if (t != null && t.getResult() != null) {
                    checkInfo(t.getResult());
                }
            }
        });
    }

    /**
     * A record with an empty apkurl is ignored completely. Equal versions count as current: server
     * ver 5 against installed versionCode 5 gives no prompt, while 6 against 5 does.
     */
    private void checkInfo(VersionUpdateBean dataBean) {
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getApkurl())) {
            int serverVersion = dataBean.getVer();
            int apkVersion = getApkVersion();
            if (serverVersion <= apkVersion) {
                if (isShow) {
                    CommonUtils.showToast(activity, activity.getString(R.string.version_is_new));
                }
            } else {
                showUpdateInfo(dataBean);
            }
        }
    }

    private int getApkVersion() {
        // If the package lookup throws, this stays 1, so any server version above 1 will then
        // prompt for an update.
        int versionCode = 1;
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void showUpdateInfo(final VersionUpdateBean dataBean) {
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getApkurl())) {
            // Only isbool 1 marks a forced update. Any other value leaves isUpdate as it was.
            if (1 == dataBean.getIsbool()) {
                isUpdate = true;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setTitle(activity.getString(R.string.version_update));
            if (!TextUtils.isEmpty(dataBean.getMsg())) {
                dialog.setMessage(dataBean.getMsg());
            }
            // The dialog is not cancelable, so touching outside it or pressing Back does not close
            // it. The user has to answer with a button.
            dialog.setCancelable(false);
            dialog.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                        // A new task is built for each confirm, because an AsyncTask instance can
                        // be executed only once.
                        AsyncDownload download = new AsyncDownload(dataBean.getApkurl());
                        download.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (!isUpdate) {
                dialog.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                // On a forced update, Back calls ActivityCollector.finishAll(), Search is consumed
                // and every other key is passed on.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        boolean hand = true;
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            ActivityCollector.finishAll();
                        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            hand = true;
                        } else {
                            hand = false;
                        }
                        return hand;
                    }
                });
            }
            dialog.create().show();
        }
    }

    /**
     * Streams url into the app's external files directory under the name "<current millis>.apk"
     * and returns that file. It returns null on any failure.
     */
    class AsyncDownload extends AsyncTask<Void, Integer, File> {
        private String url;

        public AsyncDownload(String url) {
            super();
            this.url = url;
        }

        @Override
        protected File doInBackground(Void... params) {
            InputStream is = null;
            URLConnection con = null;
            OutputStream os = null;
            File file = null;
            try {
                URL mUrl = new URL(url);
                con = mUrl.openConnection();
                is = con.getInputStream();
                File f = activity.getExternalFilesDir("");
                if (!f.exists()) {
                    f.mkdir();
                }
                String fileName = System.currentTimeMillis() + ".apk";
                file = new File(f, fileName);
                byte[] b = new byte[1024];
                int len;
                os = new FileOutputStream(file);
                long currRate = 0;
                // getContentLength returns -1 when the size is unknown, so the progress then stays
                // at 0. For example, with 512000 bytes in total and 256000 read, 100*256000/512000
                // gives 50. currRate is a long, so 100*currRate does not overflow an int.
                int countRate = con.getContentLength();
                while ((len = is.read(b)) != -1) {
                    currRate = currRate + len;// 当前进度
                    int currVal = countRate > 0 ? (int) (100 * currRate / countRate) : 0;// 当前百分比
                    publishProgress(currVal);
                    os.write(b, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A download error returns null, which onPostExecute handles as a failed download.
                file = null;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while closing the streams also returns null, even when every byte
                    // was read.
                    return null;
                }
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            // On failure only the progress dialog is closed. The user sees no error message.
            if (file == null) {
                myDialog.dismiss();
                return;
            }
            closeMyDialog(file);
        }

        /**
         * This runs on the UI thread before doInBackground, so myDialog exists by the time the
         * first progress update arrives.
         */
        @Override
        protected void onPreExecute() {
            showDownloadProgress();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is a percentage from 0 to 100, which matches the setMax(100) set in
            // showDownloadProgress.
            myDialog.setProgress(values[0]);
        }
    }

    /**
     * The progress dialog is not cancelable, so it stays open until onPostExecute dismisses it.
     */
    private void showDownloadProgress() {
        myDialog = new ProgressDialog(activity);
        myDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        myDialog.setTitle(activity.getString(R.string.uploading));
        myDialog.setIcon(R.mipmap.ic_launcher);
        myDialog.setProgress(0);
        myDialog.setMax(100);
        myDialog.setCancelable(false);
        myDialog.show();
    }

    private void closeMyDialog(File file) {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
        // The install prompt is shown and the installer is also started at once, so installation
        // starts without waiting for the confirm button.
        installApkDialog(file);
        installApk(file);
    }

    /**
     * The prompt cannot be closed by the user: it is not cancelable, its key listener consumes
     * Back and Search, and its only button keeps it open.
     */
    private void installApkDialog(final File file) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle(activity.getString(R.string.install_apk));
        dialog.setCancelable(false);
        dialog.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Clearing the private mShowing flag of the dialog's superclass stops this
                    // click from dismissing the dialog, so the user can press confirm again to
                    // restart the installer. If the field lookup throws, the error is logged and
                    // the installer is not started.
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(dialog, false);
                    installApk(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean hand = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hand = true;
                } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    hand = true;
                }
                return hand;
            }
        });
        dialog.create().show();
    }

    /**
     * An ACTION_VIEW intent with the APK MIME type and a file URI asks the system to open the
     * package installer. FLAG_ACTIVITY_NEW_TASK starts it in a new task.
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
