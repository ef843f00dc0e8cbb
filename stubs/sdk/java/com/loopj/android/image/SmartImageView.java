/*
 * Stand-in for loopj's SmartImageView (no registry serves it): an ImageView whose setImageUrl
 * loads a picture, from an http(s) address or a file path, off the main thread, scaled down to
 * about the view's size.
 */
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The address last asked for; a load that finishes for an older one is dropped. */
    private String mUrl;

    public SmartImageView(Context context) {
        super(context);
    }

    public void setImageUrl(final String url) {
        mUrl = url;
        setImageDrawable(null);
        if (url == null || url.length() == 0) {
            return;
        }
        int side = getWidth();
        if (side <= 0 && getLayoutParams() != null) {
            side = getLayoutParams().width;
        }
        if (side <= 0) {
            side = getResources().getDisplayMetrics().widthPixels;
        }
        final int maxSide = side;
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                // Nothing is cached in memory or on disk, so each call reads the source again,
                // whereas the library's WebImage caches downloads. Plain file paths also load
                // here, and the picture is scaled down to about the view's size.
                final Bitmap bitmap = load(url, maxSide);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && url.equals(mUrl)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the picture and decodes it at the smallest power-of-two reduction that still covers
     * maxSide. Null when it can't be read.
     */
    private static Bitmap load(String url, int maxSide) {
        try {
            InputStream in = url.startsWith("http://") || url.startsWith("https://")
                    ? new URL(url).openStream() : new FileInputStream(url);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | OutOfMemoryError e) {
            return null;
        }
    }
}
