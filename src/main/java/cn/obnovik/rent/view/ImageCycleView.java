/*
 * Shows an auto-advancing image carousel made of a ViewPager, a row of dot indicators and an
 * optional title line. The adapter reports Integer.MAX_VALUE pages and maps each page to an image
 * by taking the position modulo the list size. setImageResources or updateData feeds the adapter
 * and rebuilds the dots, and a Handler then moves one page forward every 3000 ms. Touching the
 * pager stops the timer; lifting the finger or the pager settling idle starts it again. The view
 * must come from the attribute constructor and receive data before the cycle methods run.
 */
package cn.obnovik.rent.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.ImageUtil;

import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件，带指示小点和标题文字
 * 初始化数据方法：setImageResources(List<String> data, ArrayList<String> dataName,
 * ImageCycleViewListener listener)
 */
public class ImageCycleView extends LinearLayout {

    private Context mContext;

    private ViewPager mAdvPager = null;
    private ImageCycleAdapter mAdvAdapter;
    private ImageView mImageView = null;

    /**
     * One dot per image, rebuilt on each non-empty refresh. Its length is the modulus used in
     * onPageSelected, and it keeps the last non-empty size when an empty list arrives.
     */
    private ImageView[] mImageViews = null;

    private boolean isShowPoint;

    // 小点的图片
    private ViewGroup mGroup;
    private TextView tvTitle;
    private List<String> nameList;
    private int imageCount;

    private Handler mHandler = new Handler();

    // 自动切换到下一页
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            if (mImageViews != null) {

                // 设置当前显示的条目页索引
                mAdvPager.setCurrentItem(mAdvPager.getCurrentItem() + 1);
                // stopImageTimerTask sets isStop true and nothing sets it false, and every start
                // calls stop first, so this repost is skipped after a start. Instead, the next
                // tick comes when setCurrentItem's scroll settles and onPageScrollStateChanged
                // sees SCROLL_STATE_IDLE and starts the timer again.
                if (!isStop) {
                    mHandler.postDelayed(mImageTimerTask, 3000);
                }
            }
        }
    };

    private boolean isStop;

    /**
     * This constructor skips inflation and leaves mAdvPager, mGroup, tvTitle and mContext null, so
     * the other methods need the view built with attributes.
     */
    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        /** 加载图片循环显示的View布局 */
        LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
        mAdvPager = (ViewPager) findViewById(R.id.adv_pager);

        // 设置图片滚动监听
        mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());
        // 设置手动影响图片的滚动
        mAdvPager.setOnTouchListener(new OnTouchListener() {

            // Returning false lets the ViewPager still handle the swipe. Any action other than
            // ACTION_UP, including ACTION_CANCEL, stops the timer, and only ACTION_UP restarts it.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startImageTimerTask();
                        break;

                    default:
                        stopImageTimerTask();
                        break;
                }

                return false;
            }

        });

        mGroup = (ViewGroup) findViewById(R.id.viewGroup);
        tvTitle = (TextView) findViewById(R.id.viewGroup2);
    }

    public void isShowPoint(boolean b) {
        isShowPoint = b;
        if(isShowPoint){
            mGroup.setVisibility(View.VISIBLE);
        }else {
            mGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 装填图片数据
     *
     * @param data 图片地址列表
     * @param dataName 标题列表
     * @param listener 图片点击监听
     */
    public void setImageResources(List<String> data, ArrayList<String> dataName, ImageCycleViewListener listener) {

        // Each call replaces the adapter and drops the old view cache, whereas updateData keeps
        // the existing adapter. This method must run before startImageCycle, updateData or
        // getImageList, since they all read mAdvAdapter.
        mAdvAdapter = new ImageCycleAdapter(mContext, data, listener);
        mAdvPager.setAdapter(mAdvAdapter);

        refreshGroupViews(data, dataName);
    }

    /**
     * 开始轮播(手动控制自动轮播与否，便于资源控制)
     */
    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 暂停轮播(手动控制自动轮播与否，便于资源控制)
     */
    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始图片滚动任务
     */
    private void startImageTimerTask() {
        // Stopping first removes any pending post of the task, so repeated starts never stack two
        // timers.
        stopImageTimerTask();

        // Nothing is posted when CommonUtils.getSize gives 1 or less, so a single image stays
        // still.
        if (CommonUtils.getSize(mAdvAdapter.getmAdList()) > 1) {
            // 图片滚动
            mHandler.postDelayed(mImageTimerTask, 3000);
        }
    }

    public List<String> getImageList() {
        return mAdvAdapter.getmAdList();
    }

    /**
     * 停止图片滚动任务
     */
    private void stopImageTimerTask() {
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    public void updateData(List<String> data, ArrayList<String> dataName) {
        mAdvAdapter.updateData(data);
        refreshGroupViews(data, dataName);
    }

    private void refreshGroupViews(List<String> data, List<String> dataName) {
        // The timer is stopped before the rebuild and restarts only for non-empty data, so an
        // empty list leaves the carousel still.
        stopImageTimerTask();

        mGroup.removeAllViews();

        if (!CommonUtils.isEmpty(data)) {
            imageCount = data.size();
            mImageViews = new ImageView[imageCount];
            for (int i = 0; i < imageCount; i++) {
                mImageView = new ImageView(mContext);
                // Each dot is a square of spacing pixels with the same left margin; a spacing of 8
                // px gives 8x8 dots spaced 8 px apart.
                int size = mContext.getResources().getDimensionPixelOffset(R.dimen.spacing);
                LayoutParams lp = new LayoutParams(size, size);
                lp.leftMargin = size;
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageView.setLayoutParams(lp);
                mImageViews[i] = mImageView;

                if (i == 0) {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_round_red);
                } else {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_round_white);
                }

                mGroup.addView(mImageViews[i]);
            }

            // 设置标题文字
            if (dataName != null && dataName.size() > 0 && dataName.size() == data.size()) {
                // When names are missing or their count differs from the images, nameList and the
                // title keep their previous values. An empty first name also leaves the title text
                // unchanged.
                nameList = dataName;
                if (!TextUtils.isEmpty(dataName.get(0))) {
                    tvTitle.setText(dataName.get(0));
                }
            }

            startImageTimerTask();
        }
    }

    /**
     * 轮播控件的监听事件
     */
    public static interface ImageCycleViewListener {

        /**
         * 单击图片事件
         *
         * @param position
         * @param imageView
         */
        public void onImageClick(int position, View imageView);
    }

    private class ImageCycleAdapter extends PagerAdapter {

        /**
         * 图片视图缓存列表
         */

        private List<SmartImageView> mImageViewCacheList;

        /**
         * 图片资源列表
         */
        private List<String> mAdList = new ArrayList<String>();

        /**
         * 广告图片点击监听器
         */
        private ImageCycleViewListener mImageCycleViewListener;

        private Context mContext;

        public ImageCycleAdapter(Context context, List<String> adList,
                                 ImageCycleViewListener imageCycleViewListener) {
            mContext = context;
            mAdList = adList;
            mImageCycleViewListener = imageCycleViewListener;
            mImageViewCacheList = new ArrayList<SmartImageView>();
        }

        public List<String> getmAdList() {
            return mAdList;
        }

        public void updateData(List<String> adList) {
            mAdList = adList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reporting Integer.MAX_VALUE gives endless forward paging. An empty list reports 0,
            // so instantiateItem never takes a modulo by zero.
            return CommonUtils.isEmpty(mAdList) ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 数组索引值
            final int newPosition = position % mAdList.size();

            // The list index is derived here; with 3 images, page 7 maps to 7 % 3 = 1, the second
            // image. The click listener receives this index, not the page number.
            String imageUrl = mAdList.get(newPosition);

            SmartImageView imageView;
            // Reuses a view released by destroyItem when one is cached. The scale type is set only
            // on new views, and reused views keep it.
            if (mImageViewCacheList.isEmpty()) {
                imageView = new SmartImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                imageView = mImageViewCacheList.remove(0);

            }
            // 设置图片点击监听
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImageCycleViewListener.onImageClick(newPosition, v);
                }
            });
            imageView.setTag(imageUrl);
            container.addView(imageView);
            ImageUtil.displayImage(imageUrl, imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            SmartImageView view = (SmartImageView) object;
            // Removing from mAdvPager works because it is the container passed in. The view then
            // goes back to the cache for instantiateItem.
            mAdvPager.removeView(view);
            mImageViewCacheList.add(view);
        }
    }

    /**
     * 当ViewPager中页面的状态发生改变时调用
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:// viewPage空闲的时候,重新开始自动切换
                    startImageTimerTask();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
            // 设置图片滚动指示器背景
            int position = index % mImageViews.length;

            // Maps the endless page index back to a dot; with 4 dots, page 9 lights dot 9 % 4 = 1.
            mImageViews[position].setBackgroundResource(R.drawable.shape_round_red);

            for (int i = 0; i < mImageViews.length; i++) {
                if (position != i) {
                    mImageViews[i].setBackgroundResource(R.drawable.shape_round_white);
                }
                // The title follows the page only while nameList's size still equals imageCount
                // from the latest refresh.
                if (nameList != null && nameList.size() > 0 && nameList.size() == imageCount) {
                    tvTitle.setText(nameList.get(position));
                }
            }

        }

    }

}
