/*
 * Groups the four values of one share: title, text, imagePath and url. It only stores them as
 * strings that stay null until set, and nothing here checks that imagePath or url is present.
 */
package cn.obnovik.rent.bean;

public class MobShareBean {

    private String title;
    private String text;
    private String imagePath;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
