/*
 * Carries a single content string for a help detail; it stays null until set.
 */
package cn.obnovik.rent.bean;

public class HelpDetailBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
