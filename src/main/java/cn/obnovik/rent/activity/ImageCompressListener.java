/*
 * One of handler or callback is set by the constructor used, and hanlder dispatches on which one
 * is non-null. Both paths read the target activity's list and position fields directly, so those
 * fields must still point to the tapped item when compression finishes.
 */
package cn.obnovik.rent.activity;

import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.component.CompressImage;

import java.util.List;

/**
 * Puts the first compressed image into the slot the user tapped: IWantSellActivity's grid at
 * mPosition (for FetchImageHandler) or an order's image list in OrderEvaluateActivity (for
 * ImageFetchCallback). A tapped add-tile gets the image in front, and the list keeps 9 entries or
 * fewer; a tapped image is replaced.
 */
class ImageCompressListener implements CompressImage.CompressImageListener {
    /**
     * Exactly one of these two fields is non-null, fixed by the constructor that was used.
     */
    final FetchImageHandler handler;
    final ImageFetchCallback callback;

    ImageCompressListener(FetchImageHandler handler) {
        this.handler = handler;
        this.callback = null;
    }

    ImageCompressListener(ImageFetchCallback callback) {
        this.callback = callback;
        this.handler = null;
    }

    @Override
    public void hanlder(List<String> imagePath) {
        // A null handler means the callback constructor was used, so callback is non-null here.
        if (handler != null) {
            handleSellImage(imagePath);
        } else {
            handleEvaluateImage(imagePath);
        }
    }

    /**
     * IWantSellActivity's grid (built by FetchImageHandler).
     */
    private void handleSellImage(List<String> imagePath) {
        // Only the first path is used, since FetchImageHandler sends a single path; a null or
        // empty result changes nothing.
        if (imagePath != null && imagePath.size() > 0) {
            if (handler.activity.list.get(handler.activity.mPosition).isDefault()) {
                // 默认图片
                if (handler.activity.list.size() == 9) {
                    // With nine entries including the tapped add-tile, adding in front makes ten,
                    // and removing the last entry (the tile) leaves nine images.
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
            // Refreshes the grid and its height, since the entry count may have changed.
            handler.activity.adapter.notifyDataSetChanged();
            handler.activity.gridViewSize();
        }
    }

    /**
     * OrderEvaluateActivity's per-order image lists (built by ImageFetchCallback).
     */
    private void handleEvaluateImage(List<String> imagePath) {
        if (imagePath != null && imagePath.size() > 0) {
            // callback.parentPosition picks the order and callback.position picks the image within
            // it, both set by ImageFetchCallback.
            MyOrderItemBean bean = callback.activity.list.get(callback.parentPosition);
            List<ChooseImageBean> imgList = bean.getImgList();
            if(imgList.get(callback.position).isDefault()){
                // Same nine-entry rule as the sell grid: the tile is dropped when a ninth image
                // comes in.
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
            // The changed list is set back on the bean, the bean goes back at parentPosition, and
            // then the order adapter refreshes.
            bean.setImgList(imgList);
            callback.activity.list.set(callback.parentPosition, bean);
            callback.activity.adapter.notifyDataSetChanged();
        }
    }
}
