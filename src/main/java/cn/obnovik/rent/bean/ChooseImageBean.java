/*
 * Plain holder with no logic: one image string and one boolean, both set by whoever builds the
 * grid.
 */
package cn.obnovik.rent.bean;

/**
 * One cell of a photo grid, built on the phone, not parsed. A default cell is the "add photo"
 * placeholder and holds no image.
 */
public class ChooseImageBean {

    private String image;
    /**
     * Named isDefault because default is a Java keyword.
     */
    private boolean isDefault;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * setDefault does not clear image, so callers set both fields when a cell changes role.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
