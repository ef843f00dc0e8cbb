/*
 * Holds one second-hand goods item: its description, price, category, images, seller details and a
 * set of check report fields. Every value is text except imgs, which is a list of strings. The
 * class is Serializable, so a whole instance can go into an Intent or Bundle as one extra. The
 * getters and setters copy nothing and check nothing.
 */
package cn.obnovik.rent.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes copies serialized earlier fail to read with InvalidClassException.
 */
public class MyReleaseSecondHandGoodsBean implements Serializable {

    private String goods_id;
    private String goods_name;
    private String goods_remark;
    private String cityname;
    /**
     * shop_price stays text; parse it before any arithmetic or comparison.
     */
    private String shop_price;
    private String cat_id;
    private String cat_name;
    /**
     * The field is declared as List, which is not Serializable itself. The list actually stored
     * must be a serializable implementation such as ArrayList, or writing this bean throws
     * NotSerializableException. setImgs keeps the caller's list rather than a copy, so later
     * changes to that list show here.
     */
    private List<String> imgs;
    private String nickname;
    private String on_time;
    private String certificate;
    private String deliver;
    private String head_pic;
    /**
     * The check report fields are also copied in from an order item for the report screen.
     */
    private String check_time;
    private String check_man;
    private String check_desc;
    private String check_situation;
    private String check_book;
    private String check_result;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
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

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheck_man() {
        return check_man;
    }

    public void setCheck_man(String check_man) {
        this.check_man = check_man;
    }

    public String getCheck_desc() {
        return check_desc;
    }

    public void setCheck_desc(String check_desc) {
        this.check_desc = check_desc;
    }

    public String getCheck_situation() {
        return check_situation;
    }

    public void setCheck_situation(String check_situation) {
        this.check_situation = check_situation;
    }

    public String getCheck_book() {
        return check_book;
    }

    public void setCheck_book(String check_book) {
        this.check_book = check_book;
    }

    public String getCheck_result() {
        return check_result;
    }

    public void setCheck_result(String check_result) {
        this.check_result = check_result;
    }
}
