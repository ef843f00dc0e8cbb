/*
 * Receives the image path chosen in the photo popup and, when it is non-empty, compresses that one
 * file and hands the result to an IWantLeaseCompressListener, which updates the grid at mPosition.
 */
package cn.obnovik.rent.activity;

import android.text.TextUtils;

import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

class IWantLeaseFetchImageCallback implements PopupWindowView.FetchImageCallback{
    final IWantLeaseActivity activity;
    IWantLeaseFetchImageCallback(IWantLeaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleResult(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            List<String> paths = new ArrayList<>();
            paths.add(imgPath);
            new CompressImage(activity.mContext, paths, true, new IWantLeaseCompressListener(this)).execute();
        }
    }
}
