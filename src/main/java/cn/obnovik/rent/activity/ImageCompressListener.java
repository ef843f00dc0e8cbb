package cn.obnovik.rent.activity;

import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.component.CompressImage;

import java.util.List;

/**
 * Puts the first compressed image into the activity's list at the entry selected by mPosition.
 */
class ImageCompressListener implements CompressImage.CompressImageListener {
    final FetchImageHandler handler;

    ImageCompressListener(FetchImageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void hanlder(List<String> imagePath) {
        if (imagePath != null && imagePath.size() > 0) {
            // If the tapped entry is the add-tile, the new photo is prepended. Otherwise it
            // replaces the photo at mPosition.
            if (handler.activity.list.get(handler.activity.mPosition).isDefault()) {
                // 默认图片
                if (handler.activity.list.size() == 9) {
                    ChooseImageBean bean = new ChooseImageBean();
                    bean.setImage(imagePath.get(0));
                    bean.setDefault(false);
                    handler.activity.list.add(0, bean);
                    handler.activity.list.remove(handler.activity.list.size() - 1);
                } else {
                    ChooseImageBean bean = new ChooseImageBean();
                    bean.setImage(imagePath.get(0));
                    bean.setDefault(false);
                    handler.activity.list.add(0, bean);
                }
            } else {
                ChooseImageBean bean = new ChooseImageBean();
                bean.setImage(imagePath.get(0));
                bean.setDefault(false);
                handler.activity.list.set(handler.activity.mPosition, bean);
            }
            handler.activity.adapter.notifyDataSetChanged();
            handler.activity.gridViewSize();
        }
    }
}
