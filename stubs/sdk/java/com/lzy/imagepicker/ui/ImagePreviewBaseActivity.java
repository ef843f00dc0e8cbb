/*
 * Stand-in for ImagePicker's picture preview base (no registry serves the library): pages through
 * the EXTRA_IMAGE_ITEMS pictures from EXTRA_SELECTED_IMAGE_POSITION, with an "n/total" title and
 * a back button; subclasses decide what a single tap on a picture does.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obnovik.rent.R;

import com.loopj.android.image.SmartImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public abstract class ImagePreviewBaseActivity extends Activity {

    protected ArrayList<ImageItem> mImageItems;
    protected int mCurrentPosition;
    protected TextView mTitleCount;
    protected ViewPager mViewPager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ip_activity_image_preview);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        findViewById(R.id.ip_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleCount = (TextView) findViewById(R.id.ip_tv_des);
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        mViewPager = (ViewPager) findViewById(R.id.ip_viewpager);
        mViewPager.setAdapter(new PreviewAdapter());
        mViewPager.setCurrentItem(mCurrentPosition, false);
    }

    /** Called when the shown picture is tapped once. */
    public abstract void onImageSingleTap();

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // This is a plain SmartImageView with no pinch zoom, whereas the library pages
            // PhotoView views, which zoom.
            SmartImageView image = new SmartImageView(ImagePreviewBaseActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageSingleTap();
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            String path = mImageItems.get(position).path;
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            // With no loader set, this stub falls back to setImageUrl, whereas the library always
            // calls the ImagePicker's loader.
            if (loader != null) {
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                loader.displayImage(ImagePreviewBaseActivity.this, path, image, width, height);
            } else {
                image.setImageUrl(path);
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
