/*
 * Wraps a single list of goods items; the getter returns that list itself, or null if it was never
 * set.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class GoodsListBean {

    private List<GoodsListItemBean> goods_list;

    public List<GoodsListItemBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListItemBean> goods_list) {
        this.goods_list = goods_list;
    }
}
