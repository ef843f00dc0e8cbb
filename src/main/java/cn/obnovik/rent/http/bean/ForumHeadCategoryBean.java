/*
 * Holds one category with cat_id, cat_name and an image reference, all Strings.
 */
package cn.obnovik.rent.http.bean;

public class ForumHeadCategoryBean {

    private String cat_id;
    private String cat_name;
    /**
     * image is kept as the reply sends it and is not loaded or validated here.
     */
    private String image;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
