/*
 * Runs the form for listing an item for sale, either a new item or an edit of the item passed in
 * as the "bean" extra. The grid's list holds the chosen images plus one default add-tile, and
 * picked photos are compressed before they enter it. After check validates the form, a new item
 * goes out in one multipart request from submit. An existing item goes through upload, which sends
 * only local files, and then edit, which sends the server paths of the new and kept images. A
 * successful request sets the static isSubmit flag and closes the screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import cn.obnovik.rent.http.bean.MyReleaseSecondHandGoodsBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseUploadGoodsImageBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要卖
 */
public class IWantSellActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the category screen's result apart from the
     * image picker's.
     */
    private final int PRODUCT_TYPE = 100;
    private final int IMAGE_PICKER = 101;

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.etProductTitle)
    EditText etProductTitle; // 标题
    @Bind(R.id.etProductDesc)
    EditText etProductDesc; // 描述
    @Bind(R.id.tvDescNum)
    TextView tvDescNum; // 描述个数
    @Bind(R.id.gridView)
    GridView gridView; // 选择图片
    ChooseImageAdapter adapter;
    List<ChooseImageBean> list = new ArrayList<>();
    @Bind(R.id.etProductPrice)
    EditText etProductPrice; // 价格
    @Bind(R.id.etCity)
    EditText etCity; // 城市
    @Bind(R.id.rbYes)
    RadioButton rbYes; // 是
    @Bind(R.id.btnSubmit)
    Button btnSubmit; // 提交
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.tvProductType)
    TextView tvProductType; // 类别
    private PopupWindowView mPopupWindowView;
    private String uId;
    /**
     * Set to true after a successful submit or edit. It is static, so it outlives this activity
     * when it finishes, and nothing here sets it back to false.
     */
    public static boolean isSubmit = false;
    /**
     * Grid index of the image tapped last; ImageCompressListener replaces that entry when the
     * popup's photo arrives.
     */
    int mPosition;

    /**
     * Category id taken from the edited item or from the category screen; check will not go on
     * while it is empty.
     */
    private String typeId;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Formats the trimmed description length into product_input_text_50, so "  abc "
            // counts as 3.
            tvDescNum.setText(String.format(getString(R.string.product_input_text_50), "" + etProductDesc.getText().toString().trim().length()));
        }
    };
    /**
     * Non-empty only when editing; check uses it to choose upload and edit over submit.
     */
    private String goodsId;
    private MyReleaseSecondHandGoodsBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_want_sell);
        // The views must be bound before initViews and initData touch them.
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    @OnClick({R.id.imgTopLeft, R.id.rlProductType, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.rlProductType: // 产品类别
                Intent intent = new Intent(mContext, ProductType2Activity.class);
                // The chosen category comes back in onActivityResult as the "id" and "name"
                // extras.
                startActivityForResult(intent, PRODUCT_TYPE);
                break;
            case R.id.btnSubmit: {
                check();
                break;
            }
        }
    }

    private void initViews() {
        // uId can be empty when nothing is stored; each send method then shows the login toast
        // instead of sending.
        uId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        tvTopTitle.setText(getString(R.string.product_input_info));
        etProductDesc.addTextChangedListener(textWatcher);
        // The add-tile is added before the adapter is built, so the grid starts with the tile
        // alone.
        addDefault();

        adapter = new ChooseImageAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // Only deletes are handled here; any other state is ignored.
                if (state == ChooseImageAdapter.DEL) {
                    // 删除
                    list.remove(position);
                    // After a removal the last entry should be the add-tile. If the list was full
                    // (nine images, tile trimmed), the tile is appended back so another photo can
                    // be added.
                    if (!list.get(list.size() - 1).isDefault()) {
                        ChooseImageBean item = new ChooseImageBean();
                        item.setDefault(true);
                        list.add(list.size(), item);
                    }
                    adapter.notifyDataSetChanged();
                    // The entry count changed, so the grid's height is recomputed.
                    gridViewSize();
                }
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add-tile opens the picker. A tap on a photo opens the photo popup, whose
                // callback replaces the photo at mPosition.
                if (list.get(position).isDefault()) {
                    choosePhoto();
                } else {
                    mPosition = position;
                    // The popup is stored so onActivityResult can forward results to it, and the
                    // handler passes a returned path on to compression.
                    mPopupWindowView = new PopupWindowView(IWantSellActivity.this, layout, false, new FetchImageHandler(IWantSellActivity.this));
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read only when present; a new listing leaves bean null and the form
            // empty.
            if (intent.getSerializableExtra("bean") != null) {
                bean = (MyReleaseSecondHandGoodsBean) intent.getSerializableExtra("bean");
            }
        }

        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                etProductTitle.setText(bean.getGoods_name());
            }
            if (!TextUtils.isEmpty(bean.getGoods_remark())) {
                etProductDesc.setText(bean.getGoods_remark());
            }
            if (!TextUtils.isEmpty(bean.getCityname())) {
                etCity.setText(bean.getCityname());
            }
            if (!TextUtils.isEmpty(bean.getShop_price())) {
                etProductPrice.setText(bean.getShop_price());
            }
            // typeId and goodsId are set only from non-empty values, so an edited item without a
            // goods id is sent through submit as a new item.
            if (!TextUtils.isEmpty(bean.getCat_id())) {
                typeId = bean.getCat_id();
            }
            if (!TextUtils.isEmpty(bean.getCat_name())) {
                tvProductType.setText(bean.getCat_name());
            }
            if (!TextUtils.isEmpty(bean.getGoods_id())) {
                goodsId = bean.getGoods_id();
            }
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                for (int i = 0; i < bean.getImgs().size(); i++) {
                    ChooseImageBean b = new ChooseImageBean();
                    b.setImage(bean.getImgs().get(i));
                    // Each image is inserted at its own index, so the saved order is kept and the
                    // add-tile stays last.
                    list.add(i, b);
                }
                // Notifies the adapter, then resizes the grid for the larger number of entries.
                adapter.notifyDataSetChanged();
                gridViewSize();
            }
        }
    }

    /**
     * 添加样式
     */
    private void addDefault() {
        ChooseImageBean bean = new ChooseImageBean();
        bean.setDefault(true);
        list.add(bean);
    }

    private void choosePhoto() {
        // The picker limit is nine minus the images already chosen. For example, with three photos
        // plus the add-tile, size is 6, so nine images at most can be chosen in all.
        int size = 9;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isDefault()) {
                    size--;
                }
            }
        }

        // ImagePicker is a shared instance, so these settings are applied again on every launch
        // before its grid screen opens.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                        //显示拍照按钮
        imagePicker.setCrop(true);                              //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                     //是否按矩形区域保存
        imagePicker.setSelectLimit(size);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);    //裁剪框的形状
        imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                           //保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 根据GridView的图片个数来重定义大小
     */
    final void gridViewSize() {
        LinearLayout.LayoutParams params;
        // More than five entries get the taller 130dp height, and five or fewer get 60dp. For
        // example, four images plus the add-tile make five entries and stay at 60dp.
        if (list.size() > 5) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 130));
        } else {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 60));
        }
        // The new params replace the old ones, so the margins are set again on each call.
        params.leftMargin = CommonUtils.dp2px(mContext, 10);
        params.topMargin = CommonUtils.dp2px(mContext, 10);
        gridView.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the popup first, when one exists, so it can handle requests it
        // started; the checks below then look at this screen's own codes.
        if (mPopupWindowView != null) {
            mPopupWindowView.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == PRODUCT_TYPE) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                    typeId = data.getStringExtra("id");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                    tvProductType.setText(data.getStringExtra("name"));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The picker is recognised by its result code first and then by the request code. A
            // picker result with no data, or with another request code, shows the no-data toast.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).path);
                    }
                    // Compressed paths are inserted one by one at index 0, so they appear in front
                    // in reverse order and the add-tile stays last.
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
                                // The picker limit lets the images reach nine, so the list can
                                // hold ten entries; removing the last entry drops the add-tile.
                                // For example, six images plus the tile plus three new images make
                                // ten entries, and the tile goes.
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

    /**
     * 检查是否填写完整
     */
    private void check() {
        // Checks run in form order and stop at the first missing field, each with its own toast.
        if (TextUtils.isEmpty(etProductTitle.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_title));
        } else if (TextUtils.isEmpty(typeId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_choose_product_type));
        } else if (TextUtils.isEmpty(etProductDesc.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_product_desc));
        } else if (TextUtils.isEmpty(etProductPrice.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_price));
        } else if (TextUtils.isEmpty(etCity.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_city));
        } else if (list == null || list.size() < 4) {
            // Shown when the list has fewer than four entries. The add-tile counts, so three
            // images plus the tile pass.
            CommonUtils.showToast(mContext, getString(R.string.product_image_num));
        } else {
            // An item loaded for editing goes through upload and then edit; a new item goes to
            // submit.
            if (!TextUtils.isEmpty(goodsId)) {
                upload();
            } else {
                submit();
            }
        }
    }

    /**
     * 发送服务器
     */
    private void submit() {
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            try {
                RequestParams params = new RequestParams();
                params.put("user_id", uId); // 用户id
                params.put("cat_id", typeId); // 类别
                params.put("goods_name", etProductTitle.getText().toString().trim()); // 标题
                params.put("content", etProductDesc.getText().toString().trim()); // 描述
                params.put("shop_price", etProductPrice.getText().toString().trim()); // 价格
                params.put("newold", rbYes.isChecked() ? "1" : "0"); // 新品
                params.put("cityname", etCity.getText().toString().trim()); // 城市
                // 图片
                if (list != null && list.size() > 0) {
                    // The files array is sized to leave out the add-tile, so five entries with one
                    // tile give an array of four.
                    boolean hasDefault = false; // 是否有样式图标
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDefault()) {
                            hasDefault = true;
                            break;
                        }
                    }

                    File[] files;
                    if (hasDefault) {
                        files = new File[list.size() - 1];
                    } else {
                        files = new File[list.size()];
                    }
                    // Each image keeps its list index in the array. With the add-tile as the last
                    // entry, every image index fits in the shorter array.
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage()))
                            files[i] = new File(list.get(i).getImage());
                    }
                    // All images are sent under the one multipart field img_file[] with the
                    // image/jpg content type.
                    params.put("img_file[]", files, "image/jpg", "");
                }

                // Only success is overridden: it shows the server message, sets isSubmit and
                // closes the screen.
                HttpUtils.shareRelease(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                            CommonUtils.showToast(mContext, bean.getMsg());
                        }

                        IWantSellActivity.isSubmit = true;
                        finish();
                    }
                });
            } catch (Exception e) {
                // RequestParams.put throws when a file cannot be found, and that shows the
                // unreadable-picture toast.
                e.printStackTrace();
                CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
            }
        }
    }

    /**
     * 编辑
     */

    private void edit(String urlPath) {
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            try {
                RequestParams params = new RequestParams();
                params.put("user_id", uId); // 用户id
                params.put("cat_id", typeId); // 类别
                // goods_id marks the request as an update of the existing item.
                params.put("goods_id", goodsId); // 商品id
                params.put("goods_name", etProductTitle.getText().toString().trim()); // 标题
                params.put("content", etProductDesc.getText().toString().trim()); // 描述
                params.put("shop_price", etProductPrice.getText().toString().trim()); // 价格
                params.put("newold", rbYes.isChecked() ? "1" : "0"); // 新品，1为新品，0为二手
                params.put("cityname", etCity.getText().toString().trim()); // 城市
                // imgs is the comma-joined list of server paths built by getEditImage: the newly
                // uploaded ones first, then the kept remote images.
                params.put("imgs", getEditImage(urlPath));
                HttpUtils.editShareRelease(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                            CommonUtils.showToast(mContext, bean.getMsg());
                        }

                        IWantSellActivity.isSubmit = true;
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取已经上传的图片
     */

    private String getEditImage(String urlPath) {
        String s = "";
        if (!TextUtils.isEmpty(urlPath)) {
            s += urlPath + ",";
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (!TextUtils.isEmpty(list.get(i).getImage())) {
                        // Local files are skipped here because upload has sent them and their
                        // paths arrive in urlPath.
                        if (list.get(i).getImage().startsWith("http://")) {
                            String url = list.get(i).getImage();
                            url = url.substring(url.indexOf("/Public"), url.length());
                            s += url + ",";
                        }
                    }
                }
            }
            // The trailing comma is removed, but only inside the non-empty-list branch.
            if (s.contains(",")) {
                s = s.substring(0, s.lastIndexOf(","));
            }
        }
        return s;
    }

    /**
     * 上传图片接口 我要卖
     */
    private void upload() {
        if (TextUtils.isEmpty(uId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            try {
                RequestParams params = new RequestParams();
                params.put("user_id", uId); // 用户id
                if (list != null && list.size() > 0) {
                    int size = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isDefault()) {
                            if (!list.get(i).getImage().startsWith("http://")) {
                                size++;
                            }
                        }
                    }
                    // With no new local files nothing is uploaded, and edit sends only the kept
                    // remote paths.
                    if (size <= 0) {
                        edit("");
                        return;
                    }
                    File[] files = new File[size];
                    // n fills the array without gaps, unlike in submit, because remote images are
                    // skipped.
                    for (int i = 0, n = 0; i < list.size(); i++) {
                        if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage()) && !list.get(i).getImage().startsWith("http://"))
                            files[n++] = new File(list.get(i).getImage());
                    }
                    params.put("img_file[]", files, "image/jpg", "");
                }

                HttpUtils.uploadGoodsImage(params, new JsonHttpResponseHandler<ParseUploadGoodsImageBean>(this, true, true) {
                    @Override
                    public void onSuccess(ParseUploadGoodsImageBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        // Joins the saved paths of the results that have a urlpath (two results
                        // give "p1,p2") and passes them to edit. An empty or missing result never
                        // calls edit.
                        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                            String s = ""; // 图片地址
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                if (!TextUtils.isEmpty(bean.getResult().get(i).getUrlpath())) {
                                    s += bean.getResult().get(i).getSavepath() + ",";
                                }
                            }
                            if (s.contains(",")) {
                                s = s.substring(0, s.lastIndexOf(","));
                            }

                            edit(s);
                        }
                    }
                });
            } catch (Exception e) {
                CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
            }
        }
    }
}
