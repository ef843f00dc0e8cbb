/*
 * Holds one comment: head_pic, nickname, content, add_time and a list of img references, all text.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class GoodsCommentBean {

    private String head_pic;
    private String nickname;
    private String content;
    /**
     * add_time is passed through without date parsing.
     */
    private String add_time;
    /**
     * img is null rather than empty when the reply has no images, so test it for null before
     * reading its size.
     */
    private List<String> img;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
