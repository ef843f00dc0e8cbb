/*
 * Holds one return record: the order number, reason, time added, status label and an image, all as
 * text with plain getters and setters.
 */
package cn.obnovik.rent.http.bean;

public class ReturnRecordBean {

    private String order_sn;
    private String reason;
    /**
     * addtime is kept as received. If it holds unix seconds, CommonUtils.dateFormat turns it into
     * yyyy-MM-dd.
     */
    private String addtime;
    private String status_name;
    private String img;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
