/*
 * Backs a ViewPager over a list of picture URLs. It creates one ImageView per page on demand and
 * removes it when the pager drops the page. Each page view also serves as the pager's key object,
 * which isViewFromObject and destroyItem rely on. A tap sends the page index and CLICK to the
 * listener.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 商品评价-大图浏览。One full-screen page per picture; tapping a picture reports its index to
 * the listener.
 */
public class GoodsCommentViewPagerAdapter extends PagerAdapter {
    /**
     * Code sent to the listener when a picture is tapped.
     */
    public static final int CLICK = 1;
    private Context context;
    private List<String> list;
    private AlterAddressAdapter.OnAddressItemListener listener;

    public GoodsCommentViewPagerAdapter(Context context, List<String> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the view that instantiateItem returned, since that view is the page's key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Creates a new ImageView on every call; none is reused. FIT_CENTER on a black background
        // shows the whole picture, and MATCH_PARENT on both axes makes it fill the container.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index that was captured when this page was created.
                listener.handler(position, CLICK);
            }
        });
        CommonUtils.showImage(context, imageView, CommonUtils.getHttpUrl(list.get(position)), null);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
