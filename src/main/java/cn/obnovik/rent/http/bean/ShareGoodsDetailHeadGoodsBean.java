/*
 * Holds the head section of a goods detail: descriptive text, price, stock and comment counts,
 * category, city, a month value, an optional flash_sale object and the spec groups a buyer picks
 * from. The getters and setters store and return the objects themselves, so a list taken from
 * getGoods_spec_list and changed on screen also changes this bean.
 */
package cn.obnovik.rent.http.bean;

import java.util.ArrayList;

public class ShareGoodsDetailHeadGoodsBean {

    private String goods_name;
    private String goods_remark;
    private String original_img;
    private String shop_price;
    /**
     * store_count and comment_count are text; parse them before counting or comparing.
     */
    private String store_count;
    private String comment_count;
    /**
     * icollect is stored and returned exactly as received; nothing maps it to a boolean.
     */
    private String icollect;
    private String goods_content;
    private String goods_note;
    private String label;
    private String cityname;
    private String cat_id;
    private String cat_name;
    private String month;
    /**
     * This nested object is null until set, so check it before reading from it.
     */
    private GoodsDetailLimitTimeBean flash_sale;
    /**
     * Each SpecTypeBean is one spec group with its choices. The choices' status flags are set
     * locally, so this list also carries the current selection. It is declared as ArrayList rather
     * than List, so a caller of the setter must pass that concrete type.
     */
    private ArrayList<SpecTypeBean> goods_spec_list;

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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getIcollect() {
        return icollect;
    }

    public void setIcollect(String icollect) {
        this.icollect = icollect;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getGoods_note() {
        return goods_note;
    }

    public void setGoods_note(String goods_note) {
        this.goods_note = goods_note;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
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

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public GoodsDetailLimitTimeBean getFlash_sale() {
        return flash_sale;
    }

    public void setFlash_sale(GoodsDetailLimitTimeBean flash_sale) {
        this.flash_sale = flash_sale;
    }

    public ArrayList<SpecTypeBean> getGoods_spec_list() {
        return goods_spec_list;
    }

    public void setGoods_spec_list(ArrayList<SpecTypeBean> goods_spec_list) {
        this.goods_spec_list = goods_spec_list;
    }
}
