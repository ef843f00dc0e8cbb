/*
 * Holds one notice row: article_id, title and publish_time, all text with plain getters and
 * setters. It has the same fields as MyPostBean minus the local status flag.
 */
package cn.obnovik.rent.http.bean;

public class SystemActiveNoticeListBean {

    private String article_id;
    private String title;
    private String publish_time;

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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
