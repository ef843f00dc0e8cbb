/*
 * Extends the message-and-status envelope with the list of ExpressInfoDataBean steps under data.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class ExpressInfoBean extends BaseBean1 {

    /**
     * The tracking steps, newest first as the carrier sends them; null when none came.
     */
    private List<ExpressInfoDataBean> data;

    /**
     * Returns the stored list as is, so it may be null.
     */
    public List<ExpressInfoDataBean> getData() {
        return data;
    }

    public void setData(List<ExpressInfoDataBean> data) {
        this.data = data;
    }
}
