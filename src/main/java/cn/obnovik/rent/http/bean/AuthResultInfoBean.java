/*
 * Carries the text fields of one result, stored and returned unchanged with no parsing or
 * validation.
 */
package cn.obnovik.rent.http.bean;

public class AuthResultInfoBean {

    private String code;
    private String msg;
    private String biz_no;
    /**
     * Kept as a String rather than a boolean, so any yes/no test on it is a string comparison done
     * by the caller, who must also handle null.
     */
    private String is_admittance;

    public String getBiz_no() {
        return biz_no;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIs_admittance() {
        return is_admittance;
    }

    public void setIs_admittance(String is_admittance) {
        this.is_admittance = is_admittance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
