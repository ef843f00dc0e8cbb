/*
 * Wraps a nested result object together with a sign string, both null until their setters run.
 */
package cn.obnovik.rent.http.bean;

public class AuthResultBean {

    /**
     * Nothing here creates this object, so callers must null-check it before reading its code or
     * msg.
     */
    private AuthResultInfoBean zhima_credit_score_brief_get_response;
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public AuthResultInfoBean getZhima_credit_score_brief_get_response() {
        return zhima_credit_score_brief_get_response;
    }

    public void setZhima_credit_score_brief_get_response(AuthResultInfoBean zhima_credit_score_brief_get_response) {
        this.zhima_credit_score_brief_get_response = zhima_credit_score_brief_get_response;
    }
}
