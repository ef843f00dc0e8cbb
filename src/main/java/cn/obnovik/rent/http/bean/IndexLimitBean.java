/*
 * Holds one goods entry with goods_id, title, shop_price, price, three time fields and
 * original_img, all as Strings. The time fields stay text, so a countdown parses now_time,
 * start_time and end_time before comparing them.
 */
package cn.obnovik.rent.http.bean;

public class IndexLimitBean {

    private String goods_id;
    private String title;
    /**
     * shop_price and price are separate text keys, and nothing here relates them.
     */
    private String shop_price;
    private String price;
    /**
     * Server time in unix seconds; the countdown adds one to it each second.
     */
    private String now_time;
    /**
     * start_time and end_time are text; Long.parseLong on a null or empty value throws
     * NumberFormatException, so a missing key has to be handled before the countdown runs.
     */
    private String start_time;
    private String end_time;
    private String original_img;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored text; the per-second increment happens outside this bean, which never
     * changes now_time on its own.
     */
    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
