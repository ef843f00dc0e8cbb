/*
 * Takes the path returned by the photo popup for one photo slot of an evaluation row. When the
 * path is not empty, it wraps it in a one-item list and starts CompressImage, passing an
 * ImageCompressListener built around this callback, which keeps the activity, the row index and
 * the slot index.
 */
package cn.obnovik.rent.activity;

import android.text.TextUtils;

import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

class ImageFetchCallback implements PopupWindowView.FetchImageCallback {

    final OrderEvaluateActivity activity;
    final int parentPosition;
    final int position;

    ImageFetchCallback(OrderEvaluateActivity activity, int parentPosition, int position) {
        this.activity = activity;
        this.parentPosition = parentPosition;
        this.position = position;
    }

    @Override
    public void handleResult(String path) {
        if (!TextUtils.isEmpty(path)) {
            List<String> paths = new ArrayList<>();
            paths.add(path);
            new CompressImage(activity.mContext, paths, true, new ImageCompressListener(this)).execute();
        }
    }
}
