/*
 * Collects the sections of an index page response in one object: a user, ad and category lists,
 * recommendation lists and a limited-time list. Every getter returns the stored reference
 * unchanged, and every field is null until set, so callers must check each section before use.
 */
package cn.obnovik.rent.http.bean;

import java.util.List;

public class IndexBean {

    private IndexUserBean user;
    private List<IndexAdBean> ad;
    private List<IndexCategoryBean> categorylist;
    /**
     * A single IndexAdLeftBean, while adleft below is a list of the same type, so the two sides
     * are read differently.
     */
    private IndexAdLeftBean adright;
    /**
     * recommend, newsgoods and lookgoods share the element type IndexRecommendBean, so a change to
     * that class touches all three lists.
     */
    private List<IndexRecommendBean> recommend;
    private List<IndexRecommendBean> newsgoods;
    private List<IndexRecommendBean> lookgoods;
    private List<IndexLimitBean> sec_kill;
    private List<IndexAdLeftBean> adleft;

    public IndexUserBean getUser() {
        return user;
    }

    public void setUser(IndexUserBean user) {
        this.user = user;
    }

    public List<IndexAdBean> getAd() {
        return ad;
    }

    public void setAd(List<IndexAdBean> ad) {
        this.ad = ad;
    }

    public List<IndexCategoryBean> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<IndexCategoryBean> categorylist) {
        this.categorylist = categorylist;
    }

    public List<IndexAdLeftBean> getAdleft() {
        return adleft;
    }

    public void setAdleft(List<IndexAdLeftBean> adleft) {
        this.adleft = adleft;
    }

    public IndexAdLeftBean getAdright() {
        return adright;
    }

    public void setAdright(IndexAdLeftBean adright) {
        this.adright = adright;
    }

    public List<IndexRecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<IndexRecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<IndexRecommendBean> getNewsgoods() {
        return newsgoods;
    }

    public void setNewsgoods(List<IndexRecommendBean> newsgoods) {
        this.newsgoods = newsgoods;
    }

    public List<IndexRecommendBean> getLookgoods() {
        return lookgoods;
    }

    public void setLookgoods(List<IndexRecommendBean> lookgoods) {
        this.lookgoods = lookgoods;
    }

    public List<IndexLimitBean> getSec_kill() {
        return sec_kill;
    }

    public void setSec_kill(List<IndexLimitBean> sec_kill) {
        this.sec_kill = sec_kill;
    }
}
