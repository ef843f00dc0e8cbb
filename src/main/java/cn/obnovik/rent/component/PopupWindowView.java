/*
 * Drives a one-shot photo pick. The constructor inflates and shows the popup, and a tap closes it
 * and starts either the camera or the album picker through start. The result comes back to
 * onActivityResult, which turns it into a file path for the callback. The waiting flag and
 * cameraFile are the state shared between starting a pick and reading its result, so one instance
 * serves one pick at a time.
 */
package cn.obnovik.rent.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.obnovik.rent.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo source popup: take a picture with the camera or pick one from the album. It shows on
 * construction; the chosen image reaches the callback as a local file path.
 * <p>
 * Results come back through a small helper fragment, and also through onActivityResult for screens
 * that forward it; each pick is handed on once.
 * <p>
 * The camera writes into the app's cache through a FileProvider with the authority
 * "&lt;package&gt;.fileprovider" (paths in res/xml/base_file_paths.xml), declared in the manifest.
 */
public class PopupWindowView {

    /**
     * Both codes fit in the low 16 bits, which the support library demands for requests started
     * from a fragment.
     */
    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUM = 0x3102;
    private static final String FRAGMENT_TAG = "PopupWindowView";

    private Activity activity;
    /**
     * view is only the anchor passed to showAtLocation; mView is the inflated popup content.
     */
    private View view;
    private FetchImageCallback callback;
    private PopupWindow pop;
    private View mView;

    private File cameraFile;
    /**
     * True from starting a picker until its result has been handled.
     */
    private boolean waiting;

    /**
     * @param flag true when picking the avatar, false for document photos; either way the picked
     *             image is handed on as it is
     */
    public PopupWindowView(Activity activity, View view, boolean flag, FetchImageCallback callback) {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        mView = LayoutInflater.from(activity).inflate(R.layout.pop_photo, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed on every tap, so llBg and tvCancel, which match no case
                // below, simply dismiss it.
                closePop();
                switch (v.getId()) {
                    case R.id.tvCamera:
                        takePhoto();
                        break;
                    case R.id.tvAlbum:
                        chooseFromAlbum();
                        break;
                }
            }
        };
        mView.findViewById(R.id.llBg).setOnClickListener(listener);
        mView.findViewById(R.id.tvCamera).setOnClickListener(listener);
        mView.findViewById(R.id.tvAlbum).setOnClickListener(listener);
        mView.findViewById(R.id.tvCancel).setOnClickListener(listener);

        pop = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        // A background drawable is set because older Android versions dismiss a PopupWindow on an
        // outside touch or the back key only when it has one.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void closePop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    private void takePhoto() {
        File dir = new File(activity.getCacheDir(), "photos");
        dir.mkdirs();
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI from the FileProvider rather than a file path, and the
        // grant flags let it write the photo into cameraFile.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void chooseFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        start(intent, REQUEST_ALBUM);
    }

    private void start(Intent intent, int requestCode) {
        // The flag is set before launching, so the result is accepted once whichever way it
        // arrives.
        waiting = true;
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // An existing helper fragment is reused by its tag, so repeated picks do not stack
            // fragments on the activity.
            ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                // Runs the add at once, because the fragment must be attached before it can call
                // startActivityForResult.
                fm.executePendingTransactions();
            }
            // The fragment is pointed at the current instance each time, so the latest popup
            // receives the result.
            fragment.popup = this;
            fragment.startActivityForResult(intent, requestCode);
        } else {
            // Without a FragmentActivity, the result arrives only if the activity forwards its
            // onActivityResult here.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Hands a camera or album result on to the callback as a local file path. Other requests, a
     * cancelled pick and a result already handled are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the activity forwards a result that the fragment started, the code carries the
        // fragment's index in its high bits. For example, 0x13101 & 0xffff gives 0x3101, which is
        // REQUEST_CAMERA.
        int code = requestCode & 0xffff;
        // A result delivered both by the fragment and by a forwarding activity gets past this
        // check only the first time, because waiting is cleared below.
        if (!waiting || (code != REQUEST_CAMERA && code != REQUEST_ALBUM)) {
            return;
        }
        // Cleared before the cancel check, so a cancelled pick also ends the wait.
        waiting = false;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        try {
            if (code == REQUEST_CAMERA) {
                path = cameraPath();
            } else if (data != null && data.getData() != null) {
                path = albumPath(data.getData());
            }
        } catch (Exception e) {
            // Any failure while locating or copying the image leaves path null, so the callback is
            // simply not called.
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(path) && callback != null) {
            callback.handleResult(path);
        }
    }

    private String cameraPath() {
        if (cameraFile == null) {
            return null;
        }
        // An OK result with an empty or missing file gives null, since length() is 0 in both
        // cases.
        return cameraFile.length() > 0 ? cameraFile.getAbsolutePath() : null;
    }

    /**
     * A file address gives its path; other content is copied into the app's cache.
     */
    private String albumPath(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            // A file address is returned as it is, without copying.
            return uri.getPath();
        }
        File dir = new File(activity.getCacheDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        // Returns before the copy target is opened, so no empty file is left behind.
        if (in == null) {
            return null;
        }
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * Receives the picker's result for screens that do not forward onActivityResult.
     */
    public static class ResultFragment extends Fragment {
        /**
         * Set by start before each launch; while it is null, results are ignored.
         */
        PopupWindowView popup;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (popup != null) {
                popup.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public interface FetchImageCallback {
        void handleResult(String imgPath);
    }
}
