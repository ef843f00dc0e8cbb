/*
 * Downsamples each image path in a list on a background thread, saves each result as a JPEG in the
 * app's external cache directory, and passes the list of cache paths to a listener on the UI
 * thread. onPreExecute optionally shows a spinner, doInBackground runs compress(), which calls
 * compressImageSize for each path, and onPostExecute closes the spinner before calling the
 * listener. setSize should be called before execute so the background decode reads the new bound.
 */
package cn.obnovik.rent.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obnovik.rent.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompressImage extends AsyncTask<Void, Integer, List<String>> {

    private Context context;
    private List<String> list;
    private ProgressDialog dialog;
    /**
     * Upper bound in pixels for each side after sampling; because sample sizes are powers of two,
     * results can land well below it.
     */
    private int compressSize = 500;
    private String imgFormat = "jpg";
    /**
     * When true, onPreExecute shows a spinner that outside taps do not close.
     */
    private boolean isShow = false;
    private CompressImageListener compressImageListener;

    public CompressImage(Context oContext, List<String> list, boolean isShow, CompressImageListener compressImageListener) {
        this.context = oContext;
        this.list = list;
        this.isShow = isShow;
        this.compressImageListener = compressImageListener;
    }

    /**
     * 设置压缩后图片的最长边，默认500，只接受大于400的值
     *
     * @param size 压缩后图片的最长边
     */
    public void setSize(int size) {
        // Values of 400 or less are ignored, and the previous size is kept.
        if (size > 400) {
            this.compressSize = size;
        }
    }

    @Override
    protected void onPreExecute() {
        if (isShow) {
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(context.getString(R.string.loading));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return compress();
    }

    @Override
    protected void onPostExecute(List<String> result) {
        // dialog stays null when isShow was false, so this check covers that case too.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // result is null for a null or empty input list; if an exception stops the loop, it holds
        // only the paths written so far.
        compressImageListener.hanlder(result);
    }

    /**
     * 压缩图片
     *
     * @return 压缩后图片的缓存路径；列表为空时返回null
     */
    private List<String> compress() {
        // Stays null for null or empty input, so the caller gets null rather than an empty list.
        List<String> listCache = null;
        try {
            if (list != null && list.size() > 0) {
                listCache = new ArrayList<String>();
                for (int i = 0; i < list.size(); i++) { //循环压缩图片路径
                    //将图片的最长边压缩到compressSize像素以下
                    Bitmap bitmap = compressImageSize(list.get(i));
                    //压缩图片，并得到压缩后图片的路径
                    if (bitmap != null) {
                        //获得文件名，用于缓存的图片名
                        String demoPath = String.format("%s/%s.%s", context.getExternalCacheDir(), System.currentTimeMillis(), imgFormat);
                        FileOutputStream out = new FileOutputStream(new File(demoPath));
                        // The output is always JPEG at quality 100, so the size reduction comes
                        // only from downsampling; imgFormat affects only the file extension.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        // Paths whose decode returns null are skipped, so the output list can be
                        // shorter than the input and its indices need not match.
                        listCache.add(demoPath);
                    }
                }
            }
        } catch (Exception e) {
        }
        return listCache;
    }

    /**
     * 将图片按采样率解码，使宽高都不超过compressSize
     *
     * @return 压缩后的图片
     */
    private Bitmap compressImageSize(String imageFilePath) {
        // Returns null for an empty path, an unreadable file, or a failed decode.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imageFilePath)) {
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(new File(imageFilePath)));
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // This first pass fills only outWidth and outHeight, without allocating pixels.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(bis, null, bitmapOptions);
                // The bounds pass has consumed the stream, so it is closed here and reopened below
                // for the real decode.
                bis.close();
                //以最长边2^n倍数压缩
                int i = 0;
                // For 3000x2000 with bound 500: 3000>>2=750 is still too big, while 3000>>3=375
                // and 2000>>3=250 both fit, so i ends at 3. If the bounds decode failed, outWidth
                // is -1 and the loop stops at i=0.
                while ((bitmapOptions.outWidth >> i > compressSize)
                        || (bitmapOptions.outHeight >> i > compressSize)) {
                    i++;
                }
                bis = new BufferedInputStream(new FileInputStream(new File(imageFilePath)));
                // A sample size of 8 makes the decoder keep one pixel in eight along each side.
                bitmapOptions.inSampleSize = 1 << i;
                // Without resetting this, the second decode would again return only bounds, which
                // gives a null bitmap.
                bitmapOptions.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(bis, null, bitmapOptions);
            } catch (Exception e) {
            } finally {
                // bis now points to the second stream; the first one was already closed above.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Called once on the UI thread with the cache paths, or with null.
     */
    public interface CompressImageListener {
        void hanlder(List<String> list);
    }
}
