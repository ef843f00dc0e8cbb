/*
 * Holds one ad with ad_code, type and ad_link: the same keys as ForumHeadAdBean, but a separate
 * type.
 */
package cn.obnovik.rent.http.bean;

public class IndexAdBean {

    private String ad_code;
    /**
     * type is text and null when absent.
     */
    private String type;
    private String ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
