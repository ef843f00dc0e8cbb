/*
 * Holds one tracking step: its time and its context text, both as sent, with no time parsing.
 */
package cn.obnovik.rent.http.bean;

public class ExpressInfoDataBean {

    private String time;
    /**
     * The key is context, not content.
     */
    private String context;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
