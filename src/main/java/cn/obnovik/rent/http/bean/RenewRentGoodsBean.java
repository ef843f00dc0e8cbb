/*
 * Carries six text fields for one goods item, all stored and returned without conversion or
 * checks; RenewRentBean holds one as goodsinfo.
 */
package cn.obnovik.rent.http.bean;

public class RenewRentGoodsBean {

    /**
     * Prices are Strings, so joining shop_price and server_price with + concatenates them: "10" +
     * "5" gives "105", not 15; parse to a numeric type first.
     */
    private String shop_price;
    /**
     * Text, not a boolean; any test of it is the caller's string comparison.
     */
    private String ismember;
    private String goods_id;
    private String goods_name;
    private String original_img;
    private String server_price;

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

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

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getServer_price() {
        return server_price;
    }

    public void setServer_price(String server_price) {
        this.server_price = server_price;
    }
}
