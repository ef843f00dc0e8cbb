/*
 * Pairs one goods info object with a gallery list, both null until set and returned as stored.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class PrivilegeGoodsDetailBean {

    private PrivilegeGoodsDetailInfoBean goods;
    /**
     * Same element type as GoodsDetailBean.gallery.
     */
    private List<PrivilegeGoodsDetailBannerBean> gallery;

    public PrivilegeGoodsDetailInfoBean getGoods() {
        return goods;
    }

    public void setGoods(PrivilegeGoodsDetailInfoBean goods) {
        this.goods = goods;
    }

    public List<PrivilegeGoodsDetailBannerBean> getGallery() {
        return gallery;
    }

    public void setGallery(List<PrivilegeGoodsDetailBannerBean> gallery) {
        this.gallery = gallery;
    }
}
