/*
 * Holds a category's image string and its list of second-level items. The plain accessors do no
 * checks, so either value may be null.
 */
package cn.obnovik.rent.bean;

import java.util.List;

public class CategoryItemBean {
    private String image;
    private List<CategorySecondItemBean> item;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<CategorySecondItemBean> getItem() {
        return item;
    }

    public void setItem(List<CategorySecondItemBean> item) {
        this.item = item;
    }
}
