/*
 * Runs the screen for writing a forum post: a title, a category chosen in ProductTypeActivity, a
 * description with a live length counter, and up to nine images in a grid. The list field backs
 * the ChooseImageAdapter: image entries sit at the front, and an entry flagged default, the add
 * tile, trails them while there is room. Images come from ImagePicker through onActivityResult or
 * from PopupWindowView through ForumReleaseFetchCallback. They are compressed by CompressImage and
 * written into list, then the adapter is refreshed and gridViewSize resizes the grid. Submit runs
 * check, and only when every field passes does submit send the multipart request.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.ChooseImageAdapter;
import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PicassoImageLoader;
import cn.obnovik.rent.component.PopupWindowView;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseUploadGoodsImageBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 论坛发帖界面
public class ForumReleaseActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;

    @Bind(R.id.etProductTitle)
    EditText etProductTitle;

    @Bind(R.id.tvProductType)
    TextView tvProductType;


    @Bind(R.id.tvArrow)
    FontTextView tvArrow;

    @Bind(R.id.tvProductDesc)
    TextView tvProductDesc;

    @Bind(R.id.etProductDesc)
    EditText etProductDesc;

    @Bind(R.id.tvDescNum)
    TextView tvDescNum;

    @Bind(R.id.gridView)
    GridView gridView;

    @Bind(R.id.layout)
    LinearLayout layout;

    ChooseImageAdapter adapter;

    /**
     * Created anew on each tap of an existing image and kept so that onActivityResult can hand
     * results to it.
     */
    private PopupWindowView mPopupWindowView;

    /**
     * Index of the last tapped image cell; ForumReleaseFetchCallback reads it to know which entry
     * of list to change.
     */
    int mPosition;

    public ForumReleaseActivity() {
        super();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_release);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Read once from shared preferences in initViews; when it is empty, submit and upload stop
     * with a login toast instead of sending.
     */
    private String uId;

    private void initViews() {
        uId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        tvTopTitle.setText(getString(R.string.release));
        etProductDesc.addTextChangedListener(textWatcher);

        // The add tile must exist before the adapter is built, so the grid starts with one cell
        // that opens the picker.
        addDefault();
        adapter = new ChooseImageAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // Only the DEL state is handled. After the entry is removed, the add tile is
                // appended again if the last entry is an image, which is the case when all nine
                // cells held images: nine images, delete one, eight images plus the tile. With [a,
                // b, tile], deleting a leaves [b, tile] with no append.
                if (state == ChooseImageAdapter.DEL) {
                    list.remove(position);
                    if (!list.get(list.size() - 1).isDefault()) {
                        ChooseImageBean bean = new ChooseImageBean();
                        bean.setDefault(true);
                        list.add(list.size(), bean);
                    }
                    adapter.notifyDataSetChanged();
                    gridViewSize();
                }
            }
        });

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add tile opens the picker; tapping an existing image opens the photo popup,
                // whose callback replaces the image at mPosition.
                if (list.get(position).isDefault()) {
                    // 检查选择的图片数目
                    choosePhoto();
                } else {
                    mPosition = position;
                    mPopupWindowView = new PopupWindowView(ForumReleaseActivity.this, layout, false, new ForumReleaseFetchCallback(ForumReleaseActivity.this));
                }
            }
        });
    }

    private void addDefault() {
        ChooseImageBean bean = new ChooseImageBean();
        bean.setDefault(true);
        list.add(bean);
    }

    /**
     * The picker limit is nine minus the images already in list, so with three images plus the add
     * tile the user may pick six more. The picker crops to a rectangle with an 800 by 800 focus
     * frame and a 1000 by 1000 output.
     */
    private void choosePhoto() {
        int size = 9;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isDefault()) {
                    size--;
                }
            }
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(size);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(ForumReleaseActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);

    }

    /**
     * Request codes that let onActivityResult tell the category screen's result apart from the
     * image picker's.
     */
    private final int PRODUCT_TYPE = 100;
    private final int IMAGE_PICKER = 101;


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the trimmed length of the description, so leading and trailing
            // spaces are not counted. The number is passed as a string into the
            // product_input_text_500 format.
            tvDescNum.setText(String.format(getString(R.string.product_input_text_500), "" + etProductDesc.getText().toString().trim().length()));
        }
    };


    @OnClick({R.id.btnSubmit, R.id.rlProductType, R.id.imgTopLeft})
    public void onClick(View view) {
        // Dispatches by view id, because the binder routes the submit button, the category row and
        // the back button to this one method.
        switch (view.getId()) {

            case R.id.btnSubmit:
                // 提交数据
                check();
                break;
            case R.id.rlProductType:
                // 选择商品类型
                Intent intent = new Intent(mContext, ProductTypeActivity.class);
                startActivityForResult(intent, PRODUCT_TYPE);
                break;
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    /**
     * Category id returned by ProductTypeActivity. It stays null until a non-empty id comes back,
     * and check refuses to submit while it is empty.
     */
    private String typeId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is first passed to the last popup, if any,
        // before the codes below are checked.
        if (mPopupWindowView != null) {
            mPopupWindowView.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == PRODUCT_TYPE) {
            if (data != null) {
                // id and name are checked separately, so an empty value leaves the earlier choice
                // in place.
                if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                    typeId = data.getStringExtra("id");
                }


                if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                    tvProductType.setText(data.getStringExtra("name"));
                }
            }
        } else {
            // Any other request code is handled only when the picker reports RESULT_CODE_ITEMS.
            // With that result code but no data, or with a different request code, a no-data toast
            // is shown.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null && requestCode == IMAGE_PICKER) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null && images.size() > 0) {
                        List<String> paths = new ArrayList<String>();
                        for (int i = 0; i < images.size(); i++) {
                            paths.add(images.get(i).path);
                        }

                        // 压缩图片
                        new CompressImage(mContext, paths, true, new CompressImage.CompressImageListener() {
                            @Override
                            public void hanlder(List<String> imagePath) {
                                if (imagePath != null && imagePath.size() > 0) {
                                    for (int j = 0; j < imagePath.size(); j++) {
                                        ChooseImageBean bean = new ChooseImageBean();
                                        bean.setImage(imagePath.get(j));
                                        bean.setDefault(false);
                                        list.add(0, bean);
                                    }


                                    // Once there are more than nine entries, the last one is
                                    // dropped. For example, three images plus the tile is four
                                    // entries; picking six makes ten, and removing the trailing
                                    // tile leaves nine images.
                                    if (list.size() > 9) {
                                        list.remove(list.size() - 1);
                                    }
                                    adapter.notifyDataSetChanged();
                                    gridViewSize();
                                }
                            }
                        }).execute();
                    }
                } else {
                    CommonUtils.showToast(mContext, "没有数据");
                }
            }
        }
    }

    /**
     * Model shared with the adapter and with ForumReleaseFetchCallback. Changes made after setup
     * are followed by notifyDataSetChanged and gridViewSize.
     */
    List<ChooseImageBean> list = new ArrayList<>();

    /**
     * Height depends only on the entry count, add tile included: more than five entries, say six,
     * gives 130 dp, while five or fewer gives 60 dp. New params replace the old ones on each call,
     * so the 10 dp left and top margins are set again here.
     */
    final void gridViewSize() {
        LinearLayout.LayoutParams params;
        if (list.size() > 5) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 130));
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 60));
        }
        params.leftMargin = CommonUtils.dp2px(mContext, 10);
        params.topMargin = CommonUtils.dp2px(mContext, 10);
        gridView.setLayoutParams(params);
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops: non-blank title, title
     * length from 5 to 20, category chosen, non-blank description. The length check counts the
     * untrimmed text, so a 4-character title is rejected and a 20-character one passes.
     */
    private void check() {
        if (TextUtils.isEmpty(etProductTitle.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_title));
        } else {
            if (etProductTitle.getText().toString().length() < 5 || etProductTitle.getText().toString().length() > 20) {
                CommonUtils.showToast(mContext, "标题需要大于5个字小于20个字");
            } else {
                if (TextUtils.isEmpty(typeId)) {
                    CommonUtils.showToast(mContext, getString(R.string.please_choose_product_type));
                } else {
                    if (TextUtils.isEmpty(etProductDesc.getText().toString().trim())) {
                        CommonUtils.showToast(mContext, getString(R.string.please_input_product_desc));
                    } else {
                        submit();
                    }
                }
            }
        }
    }


    /**
     * Sends the user id, category id, trimmed title and trimmed description, plus the image files
     * under img_file[]. The file array has one slot per image: with [a, b, tile], hasDefault is
     * true, the array has length 2, and files[0] and files[1] take a and b from the same indexes
     * in list.
     */
    private void submit() {
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            try {
                RequestParams params = new RequestParams();
                params.put("user_id", uId);
                params.put("cat_id", typeId);
                params.put("title", etProductTitle.getText().toString().trim());
                params.put("content", etProductDesc.getText().toString().trim());
                // 上传图片
                if (list != null && list.size() > 0) {
                    boolean hasDefault = false; // 是否有默认图片
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDefault()) {
                            hasDefault = true;
                            break;
                        }
                    }

                    File[] files;
                    if (hasDefault)
                        files = new File[list.size() - 1];
                    else
                        files = new File[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage())) {
                            files[i] = new File(list.get(i).getImage());
                        }
                    }
                    // Exceptions raised while building the params, such as a file that cannot be
                    // opened, end in the catch below with the picture_unreadable toast.
                    params.put("img_file[]", files, "image/jpg", "");
                }
                HttpUtils.forumRelease(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);

                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                CommonUtils.showToast(mContext, bean.getMsg());
                            }
                        }
                        // The screen closes after any successful response, whether or not the bean
                        // carries a message.
                        finish();
                    }
                });
            } catch (Exception ex) {
                CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
            }
        }
    }


    /**
     * Uploads only the user id and the images, packed the same way as in submit, to the goods
     * image endpoint. On success it joins the save paths of results whose url path is non-empty
     * into a comma-separated string; two such results give "p1,p2,".
     */
    private void upload() {
        // 检测用户是否登录
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            try {
                RequestParams params = new RequestParams();
                params.put("user_id", uId);
                // 上传图片
                if (list != null && list.size() > 0) {
                    boolean hasDefault = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDefault()) {
                            hasDefault = true;
                            break;
                        }
                    }

                    File[] files;
                    if (hasDefault)
                        files = new File[list.size() - 1];
                    else
                        files = new File[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage())) {
                            files[i] = new File(list.get(i).getImage());
                        }
                    }
                    params.put("img_file[]", files, "image/jpg", "");
                }
                HttpUtils.uploadGoodsImage(params, new JsonHttpResponseHandler<ParseUploadGoodsImageBean>(this, true, true) {
                    @Override
                    public void onSuccess(ParseUploadGoodsImageBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        String imagePath = "";
                        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getResult().get(i).getUrlpath())) {
                                    imagePath += bean.getResult().get(i).getSavepath() + ",";
                                }
                            }
                            if (imagePath.contains(",")) {
                                imagePath.substring(0, imagePath.lastIndexOf(","));
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
            }
        }
    }
}
