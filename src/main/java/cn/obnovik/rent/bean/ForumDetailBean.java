/*
 * Holds six text values for one forum detail record, each written and read through a plain getter
 * and setter pair with no validation, conversion or shared logic, so any string, including null or
 * empty, is kept exactly as passed.
 */
package cn.obnovik.rent.bean;

public class ForumDetailBean {

    private String title;
    private String publish_time;
    /**
     * Stored as a String rather than a number, so callers must parse it before doing arithmetic.
     */
    private String click;
    /**
     * Also text rather than a boolean, and this class gives its values no meaning.
     */
    private String ishot;
    private String content;
    private String thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor names keep the field's underscore spelling.
     */
    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
