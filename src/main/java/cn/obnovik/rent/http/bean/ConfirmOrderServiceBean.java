/*
 * Holds sprice, title, wtile, content and frozen as text, each set from the reply key of the same
 * name.
 */
package cn.obnovik.rent.http.bean;

public class ConfirmOrderServiceBean {

    private String sprice;
    private String title;
    /**
     * wtile is a key separate from title, and the getter and setter keep that exact spelling,
     * which is the name the value is bound by.
     */
    private String wtile;
    private String content;
    /**
     * frozen is a String, not a boolean.
     */
    private String frozen;

    public String getSprice() {
        return sprice;
    }

    public void setSprice(String sprice) {
        this.sprice = sprice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWtile() {
        return wtile;
    }

    public void setWtile(String wtile) {
        this.wtile = wtile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }
}
