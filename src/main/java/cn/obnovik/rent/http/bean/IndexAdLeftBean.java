/*
 * Holds an ad_name and ad_code pair, both text, with no link or type, unlike IndexAdBean.
 */
package cn.obnovik.rent.http.bean;

public class IndexAdLeftBean {

    private String ad_name;
    private String ad_code;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }
}
