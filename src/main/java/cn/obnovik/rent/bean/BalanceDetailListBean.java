/*
 * Holds one balance-history entry, its amount, description and time, all as unparsed strings with
 * plain accessors.
 */
package cn.obnovik.rent.bean;

public class BalanceDetailListBean {

    /**
     * The amount stays a string, so any sign or formatting arrives as given.
     */
    private String money;
    private String desc;
    private String add_time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
