/*
 * Groups the nested price, address, fee, cart, coupon and service data needed to confirm an order
 * under one object. Each getter hands back the stored reference, so the two lists are shared with
 * whoever set them.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class ConfirmOrderBean {

    private ConfirmOrderTotalPriceBean totalPrice;
    /**
     * Despite its name this holds a single address object, not a list.
     */
    private ConfirmOrderAddressBean addressList;
    /**
     * Text only, and null until set; a caller adding it to a total must parse it first.
     */
    private String postFee;
    private List<ConfirmOrderGoodsInfoBean> cartList;
    private List<ConfirmOrderCouponBean> couponList;
    private ConfirmOrderServiceBean server;

    public ConfirmOrderAddressBean getAddressList() {
        return addressList;
    }

    public void setAddressList(ConfirmOrderAddressBean addressList) {
        this.addressList = addressList;
    }

    public List<ConfirmOrderGoodsInfoBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<ConfirmOrderGoodsInfoBean> cartList) {
        this.cartList = cartList;
    }

    public ConfirmOrderTotalPriceBean getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(ConfirmOrderTotalPriceBean totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ConfirmOrderCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ConfirmOrderCouponBean> couponList) {
        this.couponList = couponList;
    }

    public ConfirmOrderServiceBean getServer() {
        return server;
    }

    public void setServer(ConfirmOrderServiceBean server) {
        this.server = server;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }
}
