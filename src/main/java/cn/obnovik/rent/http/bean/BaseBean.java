/*
 * Holds the status and msg that every reply shares; BaseParseData and its subclasses build on it.
 */
package cn.obnovik.rent.http.bean;

/**
 * The envelope every reply shares. status 1 or 200 means success; any other value sends msg to
 * the failure callback.
 */

public class BaseBean {

    /**
     * An absent status stays 0, which is neither 1 nor 200, so such a reply counts as a failure.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
