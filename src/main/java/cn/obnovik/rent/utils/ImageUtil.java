/*
 * Wraps the Universal Image Loader singleton so that views load images with memory and disk
 * caching, EXIF-aware orientation, and a placeholder for loading, failure and an empty URI. Every
 * overload ends in the three-argument displayImage, which passes the URL through
 * CommonUtils.getHttpUrl before loading. The thumbnail overloads first add a size suffix to
 * relative paths. The int overloads build one-off options around a caller-chosen placeholder.
 */
package cn.obnovik.rent.utils;

import android.widget.ImageView;

import cn.obnovik.rent.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtil {

    /**
     * Built once in the static block and shared by every overload that takes no placeholder id; it
     * uses img_default for all three placeholder states.
     */
    private static final DisplayImageOptions options;

    static {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageForEmptyUri(R.drawable.img_default)
                .showImageOnLoading(R.drawable.img_default)
                .showImageOnFail(R.drawable.img_default)
                .build();
    }

    public static void displayThumbnail(String url, ImageView v) {
        displayThumbnail(url, v, options);
    }

    /**
     * A new options object is built on every call; its caching flags match the shared options, and
     * only the placeholder differs.
     */
    public static void displayThumbnail(String url, ImageView v, int imgID) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageForEmptyUri(imgID)
                .showImageOnLoading(imgID)
                .showImageOnFail(imgID)
                .build();
        displayThumbnail(url, v, options);
    }

    public static void displayThumbnail(String url, ImageView v,
                                        DisplayImageOptions options) {
        // 非空且不是网络地址时追加缩略图尺寸
        if (!CommonUtils.isEmpty(url) && !url.toLowerCase().startsWith("http")) {
            // For example, "goods/a.jpg" becomes "goods/a.jpg-180X180". A URL starting with http
            // or https in any letter case is left unchanged, and so is an empty one.
            int iwidth = 180;

            url += "-" + iwidth + "X" + iwidth;
        }

        displayImage(url, v, options);
    }

    public static void displayImage(String url, ImageView v) {
        displayImage(url, v, options);
    }

    public static void displayImage(String url, ImageView v, int imgID) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageForEmptyUri(imgID)
                .showImageOnLoading(imgID)
                .showImageOnFail(imgID)
                .build();
        displayImage(url, v, options);
    }

    public static void displayImage(String url, ImageView v,
                                    DisplayImageOptions options) {
        url = CommonUtils.getHttpUrl(url);
        ImageLoader.getInstance().displayImage(url, v, options);
    }

    public static void displayDrawable(int resID, ImageView v) {
        displayImage("drawable://" + resID, v);
    }

    public static void displayDrawable(String resID, ImageView v) {
        displayImage("drawable://" + resID, v);
    }

}
