/*
 * Holds one path value, urlpath, as text with a getter and setter.
 */
package cn.obnovik.rent.http.bean;

public class UploadHeadFileBean {

    private String urlpath;

    public String getUrlpath() {
        return urlpath;
    }

    public void setUrlpath(String urlpath) {
        this.urlpath = urlpath;
    }
}
