/*
 * Holds one rent-term option with a name, a value and a local status flag.
 */
package cn.obnovik.rent.http.bean;

public class GoodsDetailMonthBean {

    private String name;
    /**
     * The rent term sent back as month_num.
     */
    private String value;
    /**
     * Chosen on screen; set locally.
     */
    private boolean status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * fastjson reads this boolean through isStatus; it starts false unless the reply sets it.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
