/*
 * Holds one order as the order screens read it: its id and number, several amounts, the receiver
 * and address, shipping details, a set of int codes and the ordered goods in goods_list. It does
 * no work of its own, and every value is set through a setter and read back unchanged. The amounts
 * stay strings, so a screen that adds or compares them must parse them itself. The int codes
 * default to 0 when never set, so an unset code looks the same as a real 0.
 */
package cn.obnovik.rent.bean;

import java.util.List;

public class MyOrderBean {

    private String order_id;
    private String order_sn;
    /**
     * order_amount, order_total_amount and total_amount are three separate values with no link
     * kept between them here, and this class never adds or subtracts coupon_price or
     * shipping_price.
     */
    private String order_amount;
    private String order_total_amount;
    private String total_amount;
    private String coupon_price;
    private String shipping_price;
    private String add_time;
    private String consignee;
    private String mobile;
    /**
     * The address comes in four pieces (province, city, district, street). Joining them for
     * display is left to the caller, and any piece may be null.
     */
    private String provincename;
    private String cityname;
    private String districtname;
    private String address;
    /**
     * invoice_no, shipping_code and shipping_name are plain strings that are null until set, so a
     * screen showing shipping details must handle a missing value.
     */
    private String invoice_no;
    private String shipping_code;
    private String shipping_name;
    /**
     * order_status_desc is kept beside the numeric order_status and is not derived from it, so the
     * two can disagree if they are set separately.
     */
    private String order_status_desc;
    /**
     * The status codes are compared as numbers by the order screens.
     */
    private int order_status;
    /**
     * pay_status and shipping_status are ints like order_status, and their unset value is 0.
     */
    private int pay_status;
    private int shipping_status;
    /**
     * gtype, renew, retn, surebuy and old_sure are further int codes, read as they stand; each is
     * 0 unless its setter ran.
     */
    private int gtype;
    private int renew;
    private int retn;
    private int surebuy;
    private int old_sure;
    /**
     * The goods of the order; it is null until setGoods_list runs, so a caller iterating it must
     * check for null. The setter keeps the reference it is given, so later changes to that list
     * are seen through the getter.
     */
    private List<MyOrderItemBean> goods_list;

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

    public String getOrder_total_amount() {
        return order_total_amount;
    }

    public void setOrder_total_amount(String order_total_amount) {
        this.order_total_amount = order_total_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public int getGtype() {
        return gtype;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public int getRenew() {
        return renew;
    }

    public void setRenew(int renew) {
        this.renew = renew;
    }

    public int getRetn() {
        return retn;
    }

    public void setRetn(int retn) {
        this.retn = retn;
    }

    public int getSurebuy() {
        return surebuy;
    }

    public void setSurebuy(int surebuy) {
        this.surebuy = surebuy;
    }

    public int getOld_sure() {
        return old_sure;
    }

    public void setOld_sure(int old_sure) {
        this.old_sure = old_sure;
    }

    public List<MyOrderItemBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<MyOrderItemBean> goods_list) {
        this.goods_list = goods_list;
    }
}
