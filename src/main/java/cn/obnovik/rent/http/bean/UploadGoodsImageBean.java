/*
 * Wraps a list of upload result entries named file; the getter returns that list itself, or null
 * if unset.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class UploadGoodsImageBean {

    private List<UploadGoodsImageDataBean> file;

    public List<UploadGoodsImageDataBean> getFile() {
        return file;
    }

    public void setFile(List<UploadGoodsImageDataBean> file) {
        this.file = file;
    }
}
