/*
 * Holds two text values, system and active, each with a plain getter and setter and no checks, so
 * either stays null until set.
 */
package cn.obnovik.rent.http.bean;

public class MyMsgBean {

    private String system;
    private String active;

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
