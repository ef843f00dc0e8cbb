/*
 * Holds one shared item as a share list shows it: goods_id and goods_name, the poster's nickname
 * and head_pic, on_time, cityname, a label and a list of picture strings in imgs. It only stores
 * values. Strings start null, and imgs stays null until setImgs runs, so a row that draws pictures
 * must check for null and for an empty list before reading the first entry.
 */
package cn.obnovik.rent.bean;

import java.util.List;

public class ShareBean {

    private String goods_id;
    private String nickname;
    private String on_time;
    private String cityname;
    private String label;
    private String goods_name;
    private String head_pic;
    private List<String> imgs;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
