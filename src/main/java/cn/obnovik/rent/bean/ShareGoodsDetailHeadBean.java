/*
 * Pairs one goods record with a gallery list of image records for a shared goods detail header.
 * The accessors only store and return the references they get, with no copying and no null checks.
 */
package cn.obnovik.rent.bean;

import cn.obnovik.rent.http.bean.ShareGoodsDetailHeadGoodsBean;
import cn.obnovik.rent.http.bean.ShareGoodsDetailHeadImageBean;

import java.util.List;

public class ShareGoodsDetailHeadBean {
    private ShareGoodsDetailHeadGoodsBean goods;
    private List<ShareGoodsDetailHeadImageBean> gallery;

    public ShareGoodsDetailHeadGoodsBean getGoods() {
        return goods;
    }

    public void setGoods(ShareGoodsDetailHeadGoodsBean goods) {
        this.goods = goods;
    }

    public List<ShareGoodsDetailHeadImageBean> getGallery() {
        return gallery;
    }

    public void setGallery(List<ShareGoodsDetailHeadImageBean> gallery) {
        this.gallery = gallery;
    }
}
