/*
 * Stand-in for the ImagePicker library's settings (com.lzy.imagepicker, no registry serves it):
 * the one shared instance keeps the options set before ImageGridActivity opens, and names the
 * result and extras the picker's activities pass.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** Result code of ImageGridActivity when pictures were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** The chosen pictures, an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** The pictures ImagePreviewBaseActivity shows, an ArrayList of ImageItem. */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** The index of the picture the preview opens at. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    /**
     * The library's instance also keeps the selected images and the image folders, but this stub
     * keeps neither, so ImageGridActivity holds its own selection.
     */
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    /**
     * This defaults to false here, whereas in the library showCamera starts true.
     */
    private boolean showCamera;
    private int selectLimit = 9;
    // Crop options: cropping applies to a single pick only, and this picker always picks several,
    // so they are kept as given and not used.
    private boolean crop;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
