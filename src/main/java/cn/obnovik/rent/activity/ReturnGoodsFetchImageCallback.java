/*
 * Handles the path chosen in the popup. The path is wrapped in a one-item list for CompressImage,
 * and only the compress listener edits the activity's photo list. It reads and writes
 * activity.list, mPosition, adapter and mContext directly. So mPosition must already point at the
 * tapped cell before a path arrives.
 */
package cn.obnovik.rent.activity;

import android.text.TextUtils;

import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup callback that compresses one image, then either inserts it or replaces the photo at
 * activity.mPosition.
 */
class ReturnGoodsFetchImageCallback implements PopupWindowView.FetchImageCallback {
    /**
     * Every change below goes through this activity's package-visible fields.
     */
    final ReturnGoodsActivity activity;

    /**
     * 构造函数
     *
     * @param activity activity类
     */
    ReturnGoodsFetchImageCallback(ReturnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(String imgPath) {
        // A null or empty path does nothing: no compression starts and the list is untouched.
        if (!TextUtils.isEmpty(imgPath)) {
            List<String> paths = new ArrayList<>();
            paths.add(imgPath);
            // The true flag and the listener are passed to CompressImage as they stand; only the
            // first returned path is used, even though a list comes back.
            CompressImage compressImage = new CompressImage(activity.mContext, paths, true, new CompressImage.CompressImageListener() {
                @Override
                public void hanlder(List<String> imagePath) {
                    // A null or empty result leaves both the list and the grid unchanged.
                    if (imagePath != null && imagePath.size() > 0) {

                        // A tap on the placeholder inserts at the front. At size 9 (8 images plus
                        // the placeholder) the insert makes 10, and removing the last entry drops
                        // the placeholder.
                        if (activity.list.get(activity.mPosition).isDefault()) {
                            if (activity.list.size() == 9) {
                                ChooseImageBean bean = new ChooseImageBean();
                                bean.setImage(imagePath.get(0));
                                bean.setDefault(false);
                                activity.list.add(0, bean);
                                activity.list.remove(activity.list.size() - 1);
                            } else {
                                // Below the limit the placeholder stays after the new image: 3
                                // entries (two images plus the placeholder) become 4, with the new
                                // path at index 0.
                                ChooseImageBean bean = new ChooseImageBean();
                                bean.setImage(imagePath.get(0));
                                bean.setDefault(false);
                                activity.list.add(0, bean);
                            }

                        } else {
                            // A tap on an existing image replaces it in place, so the entry count
                            // does not change.
                            ChooseImageBean bean = new ChooseImageBean();
                            bean.setImage(imagePath.get(0));
                            bean.setDefault(false);
                            // set keeps the index, so the replaced photo stays in the cell that
                            // was tapped.
                            activity.list.set(activity.mPosition, bean);
                        }

                        // gridViewSize is called after every change, insert or replace, so it
                        // always runs against the new list size.
                        activity.adapter.notifyDataSetChanged();
                        activity.gridViewSize();
                    }

                }
            });
            compressImage.execute();

        }
    }


}
