package cn.obnovik.rent.activity;

import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.component.CompressImage;

import java.util.List;

/**
 * Puts one compressed image into the slot the user tapped and keeps the list at 9 entries or
 * fewer.
 */
class ImageCompressListener implements CompressImage.CompressImageListener {
    final ImageFetchCallback callback;

    ImageCompressListener(ImageFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void hanlder(List<String> imagePath) {
        // Only the first path is used.
        if (imagePath != null && imagePath.size() > 0) {
            MyOrderItemBean bean = callback.activity.list.get(callback.parentPosition);
            List<ChooseImageBean> imgList = bean.getImgList();
            // Tapping the placeholder adds a new image to the front. Tapping a real image replaces
            // that image in place.
            if(imgList.get(callback.position).isDefault()){
                // At 9 entries the list drops its last entry, the placeholder, to stay at 9 after
                // the insert.
                if(imgList.size() == 9){
                    ChooseImageBean imgBean = new ChooseImageBean();
                    imgBean.setImage(imagePath.get(0));
                    imgBean.setDefault(false);
                    imgList.add(0, imgBean);
                    imgList.remove(imgList.size() - 1);
                }else{
                    ChooseImageBean imgBean = new ChooseImageBean();
                    imgBean.setImage(imagePath.get(0));
                    imgBean.setDefault(false);
                    imgList.add(0, imgBean);
                }
            }else{
                ChooseImageBean imgBean = new ChooseImageBean();
                imgBean.setImage(imagePath.get(0));
                imgBean.setDefault(false);
                imgList.set(callback.position, imgBean);
            }
            bean.setImgList(imgList);
            callback.activity.list.set(callback.parentPosition, bean);
            callback.activity.adapter.notifyDataSetChanged();
        }
    }
}
