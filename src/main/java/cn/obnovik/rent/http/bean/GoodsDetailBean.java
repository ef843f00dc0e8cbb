/*
 * Gathers one product's detail data: a head goods object, a price string, a per-month list and a
 * gallery list.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class GoodsDetailBean {

    /**
     * Typed as ShareGoodsDetailHeadGoodsBean, so this detail view reuses that class for its goods
     * part.
     */
    private ShareGoodsDetailHeadGoodsBean goods;
    private String spec_goods_price;
    private List<GoodsDetailMonthBean> monthlist;
    /**
     * Shares its element type with PrivilegeGoodsDetailBean.gallery, so changing that element
     * class affects both beans.
     */
    private List<PrivilegeGoodsDetailBannerBean> gallery;

    public ShareGoodsDetailHeadGoodsBean getGoods() {
        return goods;
    }

    public void setGoods(ShareGoodsDetailHeadGoodsBean goods) {
        this.goods = goods;
    }

    public List<PrivilegeGoodsDetailBannerBean> getGallery() {
        return gallery;
    }

    public void setGallery(List<PrivilegeGoodsDetailBannerBean> gallery) {
        this.gallery = gallery;
    }

    public List<GoodsDetailMonthBean> getMonthlist() {
        return monthlist;
    }

    public void setMonthlist(List<GoodsDetailMonthBean> monthlist) {
        this.monthlist = monthlist;
    }

    public String getSpec_goods_price() {
        return spec_goods_price;
    }

    public void setSpec_goods_price(String spec_goods_price) {
        this.spec_goods_price = spec_goods_price;
    }
}
