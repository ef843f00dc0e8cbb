/*
 * Stand-in for ImagePicker's picture grid (no registry serves the library): lists the device's
 * pictures from MediaStore, newest first, with a camera cell when ImagePicker.isShowCamera; the
 * user ticks up to the select limit and "完成" returns them as RESULT_CODE_ITEMS with
 * EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.obnovik.rent.R;

import com.loopj.android.image.SmartImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int COLUMNS = 3;

    private final ArrayList<ImageItem> mImages = new ArrayList<>();
    /**
     * The selection lives in this activity only, so each opening starts with nothing ticked,
     * whereas the library keeps the selection in ImagePicker across its activities.
     */
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private ImagePicker mPicker;
    private Button mBtnOk;
    private TextView mTvEmpty;
    private GridAdapter mAdapter;
    private int mCellSize;
    /** Where the camera writes the photo being taken. */
    private Uri mPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ip_activity_image_grid);
        mPicker = ImagePicker.getInstance();
        mCellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        findViewById(R.id.ip_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnOk = (Button) findViewById(R.id.ip_btn_ok);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, mSelected);
                setResult(ImagePicker.RESULT_CODE_ITEMS, data);
                finish();
            }
        });
        mTvEmpty = (TextView) findViewById(R.id.ip_tv_empty);
        // All pictures share one grid, whereas the library also offers a folder list to filter
        // them and a preview button.
        GridView grid = (GridView) findViewById(R.id.ip_gridview);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = mAdapter.getItem(position);
                if (item == null) {
                    takePhoto();
                } else if (mSelected.contains(item)) {
                    mSelected.remove(item);
                } else {
                    select(item);
                }
                refresh();
            }
        });
        refresh();

        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {permission}, REQUEST_PERMISSION);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, R.string.ip_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /** Queries the device's pictures off the main thread, then shows them. */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageItem> found = new ArrayList<>();
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] {MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            ImageItem item = new ImageItem();
                            item.path = path;
                            found.add(item);
                        }
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImages.addAll(found);
                        refresh();
                    }
                });
            }
        }).start();
    }

    /** Ticks the picture unless the select limit is reached. */
    private void select(ImageItem item) {
        if (mSelected.size() >= mPicker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.ip_select_limit, mPicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(item);
        }
    }

    private void refresh() {
        mBtnOk.setEnabled(!mSelected.isEmpty());
        mBtnOk.setText(getString(R.string.ip_select_complete, mSelected.size(), mPicker.getSelectLimit()));
        mTvEmpty.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /** Has the camera app write a new MediaStore picture. */
    private void takePhoto() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException | SecurityException | IllegalArgumentException e) {
            removePhoto();
            Toast.makeText(this, R.string.ip_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    private void removePhoto() {
        if (mPhotoUri != null) {
            getContentResolver().delete(mPhotoUri, null, null);
            mPhotoUri = null;
        }
    }

    /** A taken photo goes to the top of the grid, ticked when the limit allows. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || mPhotoUri == null) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            Cursor cursor = getContentResolver().query(mPhotoUri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (path == null) {
            removePhoto();
            return;
        }
        mPhotoUri = null;
        ImageItem item = new ImageItem();
        item.path = path;
        mImages.add(0, item);
        select(item);
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPicker.getImageLoader() != null) {
            mPicker.getImageLoader().clearMemoryCache();
        }
    }

    /** The cells: the camera cell first when shown, then one per picture with its tick number. */
    private class GridAdapter extends BaseAdapter {

        private int cameraCells() {
            return mPicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getCount() {
            return cameraCells() + mImages.size();
        }

        /** Null for the camera cell. */
        @Override
        public ImageItem getItem(int position) {
            return position < cameraCells() ? null : mImages.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCells() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageItem item = getItem(position);
            if (item == null) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(ImageGridActivity.this);
                camera.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundResource(R.color.ip_camera_bg);
                camera.setTextColor(getResources().getColor(R.color.ip_text));
                camera.setText(R.string.ip_take_photo);
                return camera;
            }
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
                SmartImageView image = new SmartImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundResource(R.color.ip_cell_bg);
                cell.addView(image, new FrameLayout.LayoutParams(mCellSize, mCellSize));
                TextView tick = new TextView(ImageGridActivity.this);
                tick.setGravity(Gravity.CENTER);
                tick.setBackgroundResource(R.color.ip_tick_bg);
                tick.setTextColor(getResources().getColor(R.color.ip_text));
                // The tick shows the pick's order number, whereas the library draws a check box.
                int tickSize = mCellSize / 4;
                cell.addView(tick, new FrameLayout.LayoutParams(tickSize, tickSize, Gravity.TOP | Gravity.RIGHT));
            }
            SmartImageView image = (SmartImageView) cell.getChildAt(0);
            // The shown path is kept on the cell: an image loader may use the image view's tag.
            if (!item.path.equals(cell.getTag())) {
                cell.setTag(item.path);
                ImageLoader loader = mPicker.getImageLoader();
                if (loader != null) {
                    loader.displayImage(ImageGridActivity.this, item.path, image, mCellSize, mCellSize);
                } else {
                    image.setImageUrl(item.path);
                }
            }
            TextView tick = (TextView) cell.getChildAt(1);
            int index = mSelected.indexOf(item);
            tick.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            tick.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
