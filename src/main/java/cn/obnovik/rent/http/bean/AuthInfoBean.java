/*
 * Holds six text values about a user's credit and identity record, each read and written through a
 * plain getter and setter pair with no checks or defaults.
 */
package cn.obnovik.rent.http.bean;

public class AuthInfoBean {

    /**
     * Stored as text with no format check, so a caller that needs a numeric value must parse it
     * and handle null, which is the value until the setter runs.
     */
    private String credit;
    private String true_name;
    private String idcard;
    private String quota;
    private String levelname;
    private String zmf_porwer;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getZmf_porwer() {
        return zmf_porwer;
    }

    public void setZmf_porwer(String zmf_porwer) {
        this.zmf_porwer = zmf_porwer;
    }
}
