/*
 * Runs a cache wipe as an AsyncTask. doInBackground clears the disk caches and empties the app's
 * internal and external cache folders. onPostExecute then clears the memory caches on the main
 * thread and passes the combined result to the listener. As AsyncTask requires, each instance can
 * be executed only once.
 */
package cn.obnovik.rent.component;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Clears the app's image caches (Glide, Universal Image Loader and the cache folders) in the
 * background, then tells the listener whether everything could be deleted.
 */
public class AsyncClearCache extends AsyncTask<Void, Integer, Boolean> {

    private Context context;
    private OnClearCacheListener onClearCacheListener;

    public AsyncClearCache(Context context, OnClearCacheListener onClearCacheListener) {
        // Only the application context is kept, so a task still running after its screen closes
        // does not hold on to that activity.
        this.context = context.getApplicationContext();
        this.onClearCacheListener = onClearCacheListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean result = true;
        try {
            // Glide requires clearDiskCache to run off the main thread, which is why it sits here
            // while clearMemory waits for onPostExecute.
            Glide.get(context).clearDiskCache();
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        // &= does not short-circuit, so both folders are emptied even after an earlier step
        // failed; any single false makes the whole result false.
        result &= deleteContents(context.getCacheDir());
        result &= deleteContents(context.getExternalCacheDir());
        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Glide requires clearMemory to run on the main thread, which onPostExecute provides.
        Glide.get(context).clearMemory();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
        if (onClearCacheListener != null) {
            onClearCacheListener.handler(result);
        }
    }

    /**
     * Deletes everything inside dir, keeping dir itself. A missing dir counts as cleared.
     */
    private boolean deleteContents(File dir) {
        boolean ok = true;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are removed first because File.delete fails on a non-empty directory; a
                // nested folder that cannot be emptied makes the result false.
                if (file.isDirectory()) {
                    ok &= deleteContents(file);
                }
                ok &= file.delete();
            }
        }
        return ok;
    }

    public interface OnClearCacheListener {
        void handler(boolean result);
    }
}
