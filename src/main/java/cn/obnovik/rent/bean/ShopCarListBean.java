/*
 * Carries a cart's list of item beans together with one total-price record. The accessors store
 * and return the given references unchanged, and either may be null.
 */
package cn.obnovik.rent.bean;

import cn.obnovik.rent.http.bean.ShopCarTotalPriceBean;

import java.util.List;

public class ShopCarListBean {
    private List<ShopCarBean> cartList;
    private ShopCarTotalPriceBean total_price;

    public List<ShopCarBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<ShopCarBean> cartList) {
        this.cartList = cartList;
    }

    public ShopCarTotalPriceBean getTotal_price() {
        return total_price;
    }

    public void setTotal_price(ShopCarTotalPriceBean total_price) {
        this.total_price = total_price;
    }
}
