/*
 * Wraps one UploadHeadFileBean, unlike UploadGoodsImageBean whose file field is a list.
 */
package cn.obnovik.rent.http.bean;

public class UploadHeadBean {

    private UploadHeadFileBean file;

    public UploadHeadFileBean getFile() {
        return file;
    }

    public void setFile(UploadHeadFileBean file) {
        this.file = file;
    }
}
