/*
 * Holds one line of an order: goods identifiers and name, quantity, prices, month_num and deposit,
 * the picture, spec_key_name and a group of check_ values, all as strings. Two extra fields,
 * evaluateText and imgList, carry what the user enters on the evaluate screen. This lets the same
 * object keep the user's input together with the line it belongs to. Like the order, it has no
 * logic, and every field starts null.
 */
package cn.obnovik.rent.bean;

import java.util.List;

public class MyOrderItemBean {

    private String goods_id;
    private String goods_sn;
    private String goods_name;
    /**
     * goods_num, goods_price, month_num, server_price and deposit are kept as text. Any total must
     * parse them, and nothing here guards against a null or non-numeric value.
     */
    private String goods_num;
    private String goods_price;
    private String month_num;
    private String server_price;
    private String deposit;
    private String original_img;
    private String spec_key_name;
    /**
     * The six check_ fields are independent strings; none is filled in from another, and any may
     * be null.
     */
    private String check_time;
    private String check_man;
    private String check_desc;
    private String check_situation;
    private String check_book;
    private String check_result;
    /**
     * The comment typed on the evaluate screen; set locally.
     */
    private String evaluateText;
    /**
     * The photos picked on the evaluate screen; set locally.
     */
    private List<ChooseImageBean> imgList;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getServer_price() {
        return server_price;
    }

    public void setServer_price(String server_price) {
        this.server_price = server_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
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

    public String getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(String evaluateText) {
        this.evaluateText = evaluateText;
    }

    public List<ChooseImageBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ChooseImageBean> imgList) {
        this.imgList = imgList;
    }
}
