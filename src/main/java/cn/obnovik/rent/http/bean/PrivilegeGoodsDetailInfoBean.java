/*
 * Holds the text of one goods detail: its name, remark, price, sales count and content, each a
 * String with a plain getter and setter.
 */
package cn.obnovik.rent.http.bean;

public class PrivilegeGoodsDetailInfoBean {

    private String goods_name;
    private String goods_remark;
    private String shop_price;
    /**
     * sales_sum and shop_price are text, so a missing value is null rather than 0; parse them
     * before counting or comparing.
     */
    private String sales_sum;
    private String goods_content;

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

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }
}
