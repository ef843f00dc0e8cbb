/*
 * Describes a category by id, name and two image strings, plus two fields the app sets itself: a
 * selection flag and a list of child categories. ProductType2Adapter reads name, status and
 * itemList to draw a row and its expanded children. The same type is used for both levels.
 */
package cn.obnovik.rent.bean;

import java.util.List;

public class CategoryNameBean {

    private String id;
    private String name;
    private String bigimage;
    private String image;
    /**
     * Selected on screen; set locally.
     */
    private boolean status;
    /**
     * The sub-categories shown under this row; filled locally.
     */
    private List<CategoryNameBean> itemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBigimage() {
        return bigimage;
    }

    public void setBigimage(String bigimage) {
        this.bigimage = bigimage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * status is false until set, so a new category is drawn collapsed.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Null until set. ProductType2Adapter treats null the same as an empty list.
     */
    public List<CategoryNameBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CategoryNameBean> itemList) {
        this.itemList = itemList;
    }
}
