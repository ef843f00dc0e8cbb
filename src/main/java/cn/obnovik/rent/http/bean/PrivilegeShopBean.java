/*
 * Combines a PrivilegePromptBean with a list of shop items, returning each field exactly as
 * stored.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class PrivilegeShopBean {

    /**
     * Null until set, so reading its fields needs a null check first.
     */
    private PrivilegePromptBean user_data;
    private List<PrivilegeShopListBean> goods_list;

    public List<PrivilegeShopListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<PrivilegeShopListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public PrivilegePromptBean getUser_data() {
        return user_data;
    }

    public void setUser_data(PrivilegePromptBean user_data) {
        this.user_data = user_data;
    }
}
