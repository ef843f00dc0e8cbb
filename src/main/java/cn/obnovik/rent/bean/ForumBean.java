/*
 * Holds one forum article summary, its id, title, thumbnail path, publish time and click count,
 * each a string with plain getters and setters.
 */
package cn.obnovik.rent.bean;

public class ForumBean {

    private String article_id;
    private String title;
    private String thumb;
    private String publish_time;
    /**
     * The click count is a string, so it must be parsed before any arithmetic.
     */
    private String click;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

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
}
