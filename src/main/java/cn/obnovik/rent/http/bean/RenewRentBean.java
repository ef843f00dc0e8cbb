/*
 * Pairs one RenewRentGoodsBean with a month list whose element type, GoodsDetailMonthBean, is also
 * used by GoodsDetailBean.monthlist.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class RenewRentBean {

    private RenewRentGoodsBean goodsinfo;
    /**
     * The getter returns this list itself, not a copy.
     */
    private List<GoodsDetailMonthBean> monthlist;

    public RenewRentGoodsBean getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(RenewRentGoodsBean goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public List<GoodsDetailMonthBean> getMonthlist() {
        return monthlist;
    }

    public void setMonthlist(List<GoodsDetailMonthBean> monthlist) {
        this.monthlist = monthlist;
    }
}
