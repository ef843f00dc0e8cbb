/*
 * Image preview screen built on the ImagePicker library's base preview activity. After the base
 * setup it adds a page listener that rewrites the title counter on every page change, and it makes
 * single taps do nothing.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import cn.obnovik.rent.R;

import com.lzy.imagepicker.ui.ImagePreviewBaseActivity;

/**
 * 描述：图片预览页面实现类
 */

public class ImagePrevieAct extends ImagePreviewBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewPager, mTitleCount and mImageItems come from the base class and are used only after
        // super.onCreate. For example, selecting position 2 of 5 images formats the counter with 3
        // and 5.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTitleCount.setText(getString(R.string.ip_preview_image_count, position + 1, mImageItems.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Empty override, so tapping an image has no effect.
     */
    @Override public void onImageSingleTap() {
    }
}
