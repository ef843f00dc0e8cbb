/*
 * Carries four text values of an order reply: status, order_id, order_sn and order_amount. Here
 * status is a String, unlike the int status of BaseBean, so it is compared as text, and
 * order_amount has to be parsed before any arithmetic.
 */
package cn.obnovik.rent.http.bean;

public class AgainBuyAddBean {

    private String status;
    private String order_id;
    private String order_sn;
    private String order_amount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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
}
