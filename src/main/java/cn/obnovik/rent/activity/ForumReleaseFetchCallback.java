/*
 * Receives the single image path from PopupWindowView for the grid cell the user tapped and
 * compresses it with CompressImage. It then writes the result into the activity's list at
 * mPosition, refreshes the adapter and resets the grid height.
 */
package cn.obnovik.rent.activity;

import android.text.TextUtils;

import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

// 拍照取图片
class ForumReleaseFetchCallback implements PopupWindowView.FetchImageCallback {

    /**
     * The activity whose list, mPosition, adapter and context are read and changed when
     * compression finishes.
     */
    final ForumReleaseActivity activity;

    ForumReleaseFetchCallback(ForumReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResult(String imgPath) {
        // An empty path means there is nothing to add, so no compression is started.
        if (!TextUtils.isEmpty(imgPath)) {
            List<String> paths = new ArrayList<String>();
            paths.add(imgPath);
            // 压缩图片
            new CompressImage(activity.mContext, paths, true, new CompressImage.CompressImageListener() {
                @Override
                public void hanlder(List<String> imagePath) {
                    if (imagePath != null && imagePath.size() > 0) {
                        // Only the first compressed path is used. If the tapped cell is the add
                        // tile, the image goes to the front, and with nine entries (eight images
                        // plus the tile) the last entry is then removed, leaving nine images.
                        // Otherwise the image cell is replaced in place.
                        if (activity.list.get(activity.mPosition).isDefault()) {
                            if (activity.list.size() == 9) {
                                ChooseImageBean bean = new ChooseImageBean();
                                bean.setImage(imagePath.get(0));
                                bean.setDefault(false);
                                activity.list.add(0, bean);
                                activity.list.remove(activity.list.size() - 1);
                            } else {
                                ChooseImageBean bean = new ChooseImageBean();
                                bean.setImage(imagePath.get(0));
                                bean.setDefault(false);
                                activity.list.add(0, bean);
                            }
                        } else {
                            ChooseImageBean bean = new ChooseImageBean();
                            bean.setImage(imagePath.get(0));
                            bean.setDefault(false);
                            activity.list.set(activity.mPosition, bean);
                        }
                        activity.adapter.notifyDataSetChanged();
                        activity.gridViewSize();
                    }
                }
            }).execute();
        }
    }
}
