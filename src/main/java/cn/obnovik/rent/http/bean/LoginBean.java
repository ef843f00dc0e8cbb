/*
 * Holds the user profile from the login reply as twelve text fields, from user_id and mobile to
 * identity and credit. GetUserInfo extends it with no fields of its own, so any field added or
 * renamed here changes how both replies are read. Every value, including user_money, pay_points
 * and reg_time, stays a String, and an absent key leaves null.
 */
package cn.obnovik.rent.http.bean;

public class LoginBean {

    private String user_id;
    /**
     * sex is a String, not an enum, so comparisons are by text.
     */
    private String sex;
    private String birthday;
    /**
     * user_money is text, so parse it before any balance arithmetic; adding strings joins them:
     * "10" + "5" gives "105".
     */
    private String user_money;
    private String pay_points;
    /**
     * reg_time is kept as sent; its format is not parsed or checked here.
     */
    private String reg_time;
    private String mobile;
    private String nickname;
    private String true_name;
    private String head_pic;
    /**
     * identity and credit are stored as text without interpretation.
     */
    private String identity;
    private String credit;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
}
