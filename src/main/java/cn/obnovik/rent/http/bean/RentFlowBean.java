/*
 * Holds a single text value, content, with a getter and setter.
 */
package cn.obnovik.rent.http.bean;

public class RentFlowBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
