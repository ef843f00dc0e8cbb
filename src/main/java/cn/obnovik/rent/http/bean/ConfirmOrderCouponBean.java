/*
 * Describes one coupon by id, money, name, condition and use_end_time, all as Strings.
 */
package cn.obnovik.rent.http.bean;

public class ConfirmOrderCouponBean {

    private String id;
    /**
     * money and condition are text, so comparing them as amounts needs parsing: as strings "100"
     * sorts before "20".
     */
    private String money;
    private String name;
    private String condition;
    /**
     * use_end_time is passed through in whatever form the reply sends; no date parsing happens
     * here.
     */
    private String use_end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }
}
