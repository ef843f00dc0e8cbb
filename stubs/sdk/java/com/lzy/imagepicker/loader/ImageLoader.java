/*
 * Stand-in for ImagePicker's ImageLoader interface (no registry serves the library): how the
 * picker's grid and preview draw a picture; the app hands in its own implementation.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    /** Shows the picture at path in imageView, at about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Frees the pictures held in memory; the grid calls it when it closes. */
    void clearMemoryCache();
}
