/*
 * Holds one row of an order list: ids, the order number, the amount, the payment status, a status
 * label, and the goods name and image. Every field is a String with a plain getter and setter, so
 * values come in and go out as text.
 */
package cn.obnovik.rent.http.bean;

public class MyReleaseRentListBean {

    private String id;
    private String goods_id;
    private String order_sn;
    /**
     * order_amount is text; parse it before any sum or comparison, because string order puts "10"
     * before "9".
     */
    private String order_amount;
    /**
     * pay_status is text as well, so compare it with equals, not ==.
     */
    private String pay_status;
    private String status_name;
    private String goods_name;
    private String original_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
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
}
