/*
 * Carries totals as text: num, trent_amount, tdeposit_amount, ordertotal and total_fee. Nothing is
 * summed or cross-checked here; the values are shown or parsed exactly as the reply gives them.
 */
package cn.obnovik.rent.http.bean;

public class ConfirmOrderTotalPriceBean {

    private String num;
    private String trent_amount;
    private String tdeposit_amount;
    private String ordertotal;
    /**
     * total_fee and ordertotal are separate keys, each read through its own getter.
     */
    private String total_fee;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTrent_amount() {
        return trent_amount;
    }

    public void setTrent_amount(String trent_amount) {
        this.trent_amount = trent_amount;
    }

    public String getTdeposit_amount() {
        return tdeposit_amount;
    }

    public void setTdeposit_amount(String tdeposit_amount) {
        this.tdeposit_amount = tdeposit_amount;
    }

    public String getOrdertotal() {
        return ordertotal;
    }

    public void setOrdertotal(String ordertotal) {
        this.ordertotal = ordertotal;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
