/*
 * Holds a price and an end_time, both as Strings; end_time is not parsed here.
 */
package cn.obnovik.rent.http.bean;

public class GoodsDetailLimitTimeBean {

    private String price;
    private String end_time;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
