/*
 * Adds a typed result field to the shared status and msg envelope.
 */
package cn.obnovik.rent.http.bean;

/**
 * The envelope with its payload under "result". Each ParseXBean fixes T, which is how fastjson
 * learns the payload type.
 */

public class BaseParseData<T> extends BaseBean {

    /**
     * Null when the reply carries no result, even if status reports success.
     */
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
