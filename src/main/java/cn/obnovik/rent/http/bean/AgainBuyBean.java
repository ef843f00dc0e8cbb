/*
 * Carries one goods entry: its name, several price fields, deposit and an image reference, all as
 * Strings exactly as the reply gives them. Nothing is computed here, so any sum of server_price,
 * deposit and the other prices parses each value first, and an absent key leaves its field null.
 */
package cn.obnovik.rent.http.bean;

public class AgainBuyBean {

    private String goods_name;
    private String server_price;
    private String shop_price;
    private String buy_price;
    private String ready_price;
    /**
     * deposit is text like the prices; Double.parseDouble throws on a null or empty value, so a
     * missing deposit has to be handled before arithmetic.
     */
    private String deposit;
    private String market_price;
    /**
     * original_img holds the image reference as sent; it is not checked or resolved here.
     */
    private String original_img;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getServer_price() {
        return server_price;
    }

    public void setServer_price(String server_price) {
        this.server_price = server_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getReady_price() {
        return ready_price;
    }

    public void setReady_price(String ready_price) {
        this.ready_price = ready_price;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }
}
