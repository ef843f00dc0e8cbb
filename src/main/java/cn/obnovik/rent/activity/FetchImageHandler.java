/*
 * Takes the image path chosen from the sell screen's photo popup. When the path is non-empty, it
 * wraps it in a one-item list and starts compression, and ImageCompressListener then puts the
 * result into the activity's grid.
 */
package cn.obnovik.rent.activity;

import android.text.TextUtils;

import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

class FetchImageHandler implements PopupWindowView.FetchImageCallback {
    final IWantSellActivity activity;

    FetchImageHandler(IWantSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            List<String> paths = new ArrayList<>();
            paths.add(imgPath);
            new CompressImage(activity.mContext, paths, true, new ImageCompressListener(this)).execute();
        }
    }
}
