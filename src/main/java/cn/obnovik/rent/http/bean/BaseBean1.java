/*
 * Holds message and status for replies that use message rather than msg; ExpressInfoBean extends
 * it.
 */
package cn.obnovik.rent.http.bean;

/**
 * Base of the express-tracking reply, which has message instead of msg. status arrives as text
 * ("200") and is read as a number.
 */

public class BaseBean1 {

    private String message;
    /**
     * A missing status stays 0, so a check against 200 fails.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
