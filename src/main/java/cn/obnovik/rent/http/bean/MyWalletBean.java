/*
 * Holds one user's wallet header: nickname, head_pic, the zm_level value and two money amounts,
 * all as text with plain getters and setters.
 */
package cn.obnovik.rent.http.bean;

public class MyWalletBean {

    private String nickname;
    private String zm_level;
    /**
     * Both money fields are text exactly as received; convert them before adding or comparing,
     * because string comparison ranks "100" below "20".
     */
    private String success_money;
    private String user_money;
    private String head_pic;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getZm_level() {
        return zm_level;
    }

    public void setZm_level(String zm_level) {
        this.zm_level = zm_level;
    }

    public String getSuccess_money() {
        return success_money;
    }

    public void setSuccess_money(String success_money) {
        this.success_money = success_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
