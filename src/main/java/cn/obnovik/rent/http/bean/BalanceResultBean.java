/*
 * Wraps the list of BalanceDetailListBean entries under the key lists; the list is null, not
 * empty, when the reply leaves it out.
 */
package cn.obnovik.rent.http.bean;

import cn.obnovik.rent.bean.BalanceDetailListBean;

import java.util.List;

public class BalanceResultBean {

    private List<BalanceDetailListBean> lists;

    public List<BalanceDetailListBean> getLists() {
        return lists;
    }

    public void setLists(List<BalanceDetailListBean> lists) {
        this.lists = lists;
    }
}
