/*
 * Holds one row of the shopping cart: its id, goods name and picture, quantity, prices, month_num,
 * the selected flag and a boolean status. Every value except status is text, so the cart's sums
 * and quantity changes must parse goods_num and the prices elsewhere. The selected string and the
 * status boolean are kept apart, and nothing here keeps the two in step.
 */
package cn.obnovik.rent.bean;

public class ShopCarBean {

    private String id;
    private String goods_name;
    /**
     * goods_num is a string, so raising or lowering it means parsing it and writing the new value
     * back through setGoods_num.
     */
    private String goods_num;
    private String goods_price;
    private String goods_fee;
    private String server_price;
    private String month_num;
    /**
     * "1" when the row is ticked for checkout.
     */
    private String selected;
    private String original_img;
    /**
     * false until setStatus(true) runs; the getter is isStatus, following the boolean naming.
     */
    private boolean status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGoods_fee() {
        return goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    public String getServer_price() {
        return server_price;
    }

    public void setServer_price(String server_price) {
        this.server_price = server_price;
    }

    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
