/*
 * Holds a cart summary, the count num and the total_fee, both as text exactly as received, with
 * plain getters and setters.
 */
package cn.obnovik.rent.http.bean;

public class ShopCarTotalPriceBean {

    private String num;
    private String total_fee;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
