/*
 * Holds one goods line with its id, name, goods_num, month_num, goods_price, server_price,
 * deposit, spec_key_name and original_img, every value a String. The bean only stores what
 * fastjson sets; counts and prices become numbers only where a caller parses them, and absent keys
 * stay null.
 */
package cn.obnovik.rent.http.bean;

public class ConfirmOrderGoodsInfoBean {

    private String goods_id;
    private String goods_name;
    /**
     * goods_num and month_num are text; Integer.parseInt("2") gives 2, while null or "" throws.
     */
    private String goods_num;
    private String month_num;
    /**
     * A line total has to parse goods_price first; Double.parseDouble("99.00") gives 99.0.
     */
    private String goods_price;
    private String server_price;
    private String deposit;
    /**
     * spec_key_name is stored as one string and is not split here.
     */
    private String spec_key_name;
    private String original_img;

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

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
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

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
