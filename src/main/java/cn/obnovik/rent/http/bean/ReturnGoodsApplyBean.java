/*
 * Carries eight text fields tied to one order and goods item, each stored and returned as given,
 * with no parsing, defaults or cross-checks.
 */
package cn.obnovik.rent.http.bean;

public class ReturnGoodsApplyBean {

    private String goods_name;
    private String original_img;
    private String order_id;
    /**
     * month_num and month_num_buy are separate Strings and nothing here relates them; a caller
     * comparing them must parse both, since "12".compareTo("6") is negative.
     */
    private String month_num;
    private String month_num_buy;
    private String explain;
    /**
     * An amount held as text and null until set, so parsing it without a check throws a
     * NullPointerException from Double.parseDouble or new BigDecimal.
     */
    private String total_pay_amount;
    private String goods_id;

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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMonth_num() {
        return month_num;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public String getMonth_num_buy() {
        return month_num_buy;
    }

    public void setMonth_num_buy(String month_num_buy) {
        this.month_num_buy = month_num_buy;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getTotal_pay_amount() {
        return total_pay_amount;
    }

    public void setTotal_pay_amount(String total_pay_amount) {
        this.total_pay_amount = total_pay_amount;
    }
}
