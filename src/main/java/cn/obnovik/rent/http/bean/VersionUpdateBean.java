/*
 * Holds an update notice: the version number ver, the isbool flag, and the apkurl and msg texts.
 * ver and isbool are ints, so a value that was never set reads as 0.
 */
package cn.obnovik.rent.http.bean;

public class VersionUpdateBean {

    private int ver;
    /**
     * 1 forces the update.
     */
    private int isbool;
    private String apkurl;
    private String msg;

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getIsbool() {
        return isbool;
    }

    public void setIsbool(int isbool) {
        this.isbool = isbool;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
