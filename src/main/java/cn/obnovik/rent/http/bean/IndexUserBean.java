/*
 * Holds the user's nickname, user_id, head_pic and three counts. The counts are ints, so fastjson
 * converts them as it reads them and leaves 0 when a key is absent, while the text fields stay
 * null instead.
 */
package cn.obnovik.rent.http.bean;

public class IndexUserBean {

    private String nickname;
    private String user_id;
    /**
     * Unread messages, orders and cart items, shown as badges.
     */
    private int count;
    /**
     * ordernum reads 0 both when there are none and when the key is missing, and the two cannot be
     * told apart; carnum behaves the same.
     */
    private int ordernum;
    private int carnum;
    private String head_pic;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public int getCarnum() {
        return carnum;
    }

    public void setCarnum(int carnum) {
        this.carnum = carnum;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
