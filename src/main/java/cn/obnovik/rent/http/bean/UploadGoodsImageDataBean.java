/*
 * Holds two path values, savepath and urlpath, as text with plain getters and setters; both are
 * stored as given and never joined to a host here.
 */
package cn.obnovik.rent.http.bean;

public class UploadGoodsImageDataBean {

    private String savepath;
    private String urlpath;

    public String getSavepath() {
        return savepath;
    }

    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }

    public String getUrlpath() {
        return urlpath;
    }

    public void setUrlpath(String urlpath) {
        this.urlpath = urlpath;
    }
}
