/*
 * Holds one list entry: the poster's head_pic and nickname, the time added and the text content,
 * all as Strings with plain getters and setters.
 */
package cn.obnovik.rent.http.bean;

public class ShareGoodsDetailListRefundBean {

    private String head_pic;
    private String nickname;
    /**
     * add_time is stored exactly as received; nothing here formats it.
     */
    private String add_time;
    private String content;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
