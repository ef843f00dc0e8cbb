/*
 * Holds one place entry as id, name and level, all as Strings, each null when the reply omits it.
 */
package cn.obnovik.rent.http.bean;

public class ChooseCityBean {

    private String id;
    private String name;
    /**
     * level arrives as text, so a numeric comparison needs a parse first.
     */
    private String level;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
