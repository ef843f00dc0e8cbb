/*
 * Applies the one compressed photo from the photo popup to the activity's grid. If the entry at
 * mPosition is the placeholder, the photo is inserted at the front, and when list already held
 * nine entries the last one is removed so the count stays nine. Otherwise the photo replaces the
 * tapped entry in place. Only the first path is used, and afterwards the adapter and grid height
 * are refreshed through the activity reached via the callback.
 */
package cn.obnovik.rent.activity;

import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.component.CompressImage;

import java.util.List;

class IWantLeaseCompressListener implements CompressImage.CompressImageListener{

    final IWantLeaseFetchImageCallback callback;

    IWantLeaseCompressListener(IWantLeaseFetchImageCallback callback){
        this.callback = callback;
    }
    @Override
    public void hanlder(List<String> imagePath) {
        if (null != imagePath && imagePath.size() > 0) {
            if (callback.activity.list.get(callback.activity.mPosition).isDefault()) {
                if (callback.activity.list.size() == 9) {
                    ChooseImageBean bean = new ChooseImageBean();
                    bean.setImage(imagePath.get(0));
                    bean.setDefault(false);
                    callback.activity.list.add(0, bean);
                    callback.activity.list.remove(callback.activity.list.size()-1);
                } else {
                    ChooseImageBean bean = new ChooseImageBean();
                    bean.setImage(imagePath.get(0));
                    bean.setDefault(false);
                    callback.activity.list.add(0, bean);
                }
            } else {
                ChooseImageBean bean = new ChooseImageBean();
                bean.setImage(imagePath.get(0));
                bean.setDefault(false);
                callback.activity.list.set(callback.activity.mPosition, bean);
            }

            callback.activity.adapter.notifyDataSetChanged();
            callback.activity.gridViewSize();
        }
    }
}
