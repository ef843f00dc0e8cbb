/*
 * Holds one goods list entry with goods_id, goods_name, shop_price, newold, goods_remark and
 * original_img, all as Strings. It has the same fields as IndexRecommendBean but is a separate
 * type, so a change to one does not reach the other.
 */
package cn.obnovik.rent.http.bean;

public class GoodsListItemBean {

    private String goods_id;
    private String goods_name;
    /**
     * shop_price is text; sorting entries by it needs a parse, since "100" comes before "99" as
     * strings.
     */
    private String shop_price;
    /**
     * newold is kept as text and not interpreted here.
     */
    private String newold;
    private String goods_remark;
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

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getNewold() {
        return newold;
    }

    public void setNewold(String newold) {
        this.newold = newold;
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
}
