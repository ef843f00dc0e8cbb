/*
 * Bundles the forum header's notice and its ad and category lists into one object with plain
 * accessors.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class ForumHeadBean {

    private ForumHeadNoticeBean notice;
    /**
     * The getter returns this same list object, so a caller that adds or removes items changes
     * what every later caller sees.
     */
    private List<ForumHeadAdBean> ad;
    private List<ForumHeadCategoryBean> category;

    public List<ForumHeadAdBean> getAd() {
        return ad;
    }

    public void setAd(List<ForumHeadAdBean> ad) {
        this.ad = ad;
    }

    public ForumHeadNoticeBean getNotice() {
        return notice;
    }

    public void setNotice(ForumHeadNoticeBean notice) {
        this.notice = notice;
    }

    public List<ForumHeadCategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<ForumHeadCategoryBean> category) {
        this.category = category;
    }
}
