/*
 * Backs the banner ViewPager with one ImageView per PrivilegeGoodsDetailBannerBean, loaded from
 * its image_url through CommonUtils.getHttpUrl. Pages are created in instantiateItem and removed
 * in destroyItem, and each page's view serves as its key object.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.obnovik.rent.http.bean.PrivilegeGoodsDetailBannerBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 商品详情-顶部图片轮播
 */
public class PrivilegeGoodsDetailBannerAdapter extends PagerAdapter {
    private Context context;
    private List<PrivilegeGoodsDetailBannerBean> list;

    public PrivilegeGoodsDetailBannerAdapter(Context context, List<PrivilegeGoodsDetailBannerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches only the view that instantiateItem returned, which is also the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the page and crops the overflow, whereas the comment pager uses
        // FIT_CENTER to show the whole picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CommonUtils.showImage(context, imageView, CommonUtils.getHttpUrl(list.get(position).getImage_url()), null);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The screens refill the list in place and then notify: pages built for the old list are
     * rebuilt instead of being kept.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
