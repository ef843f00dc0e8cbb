/*
 * Pairs a goods list with a category list, each exposed through a getter that returns the stored
 * list itself.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class MyReleaseSecondHandBean {

    private List<MyReleaseSecondHandGoodsBean> goodslist;
    /**
     * Null until set; nothing here links its entries to the goods list.
     */
    private List<MyReleaseSecondHandCateBean> catelist;

    public List<MyReleaseSecondHandGoodsBean> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<MyReleaseSecondHandGoodsBean> goodslist) {
        this.goodslist = goodslist;
    }

    public List<MyReleaseSecondHandCateBean> getCatelist() {
        return catelist;
    }

    public void setCatelist(List<MyReleaseSecondHandCateBean> catelist) {
        this.catelist = catelist;
    }
}
