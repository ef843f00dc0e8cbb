/*
 * Loads a drawable from a URL string on a background thread and passes it to a listener on the UI
 * thread. doInBackground opens the URL and decodes the stream. It then sets the drawable's bounds
 * to its intrinsic size, so it can be drawn straight away. onPostExecute hands over the result.
 * That result is null when the string is empty, the fetch throws or decoding fails, so the
 * listener must accept null.
 */
package cn.obnovik.rent.component;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;

public class AsyncShowImage extends AsyncTask<Void, Integer, Drawable> {
    private OnShowImageListener onShowImageListener;
    private String source;

    public AsyncShowImage(String source, OnShowImageListener onShowImageListener) {
        this.source = source;
        this.onShowImageListener = onShowImageListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(source)) {
            try {
                URL mUrl = new URL(source);
                InputStream is = mUrl.openStream();
                drawable = Drawable.createFromStream(is, "");
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure is logged and reported to the listener as null instead of being
                // thrown.
                return drawable;
            }
            // createFromStream returns null when the data cannot be decoded
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        return drawable;
    }

    @Override
    protected void onPostExecute(Drawable result) {
        // This runs on the UI thread, so the listener may update views directly.
        onShowImageListener.handler(result);
    }

    public interface OnShowImageListener {
        void handler(Drawable result);
    }
}
