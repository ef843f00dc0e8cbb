/*
 * Adapts the image picker's ImageLoader interface to Glide. displayImage builds one Glide request
 * per call with a default placeholder and centre crop, and clearMemoryCache empties Glide's memory
 * cache.
 */
package cn.obnovik.rent.component;

import android.app.Activity;
import android.widget.ImageView;

import cn.obnovik.rent.MyApplication;
import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.CommonUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * How the image picker draws its pictures: with Glide, from a local file or from the server.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        DrawableRequestBuilder<?> request;
        // A path that begins with "/" is taken as a local absolute file; anything else, null
        // included, goes through CommonUtils.getHttpUrl.
        if (path != null && path.startsWith("/")) {
            request = Glide.with(activity).load(new File(path));
        } else {
            request = Glide.with(activity).load(CommonUtils.getHttpUrl(path));
        }
        request = request.placeholder(R.drawable.img_default).error(R.drawable.img_default).centerCrop();
        // The picker's size is applied only when both sides are positive; a 0 or negative value
        // leaves the sizing to Glide.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // The clear is skipped when the application instance is not available.
        if (MyApplication.getInstance() != null) {
            Glide.get(MyApplication.getInstance()).clearMemory();
        }
    }
}
