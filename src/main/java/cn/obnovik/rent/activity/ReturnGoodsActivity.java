/*
 * Shows the return application for one order and sends it with courier details and up to nine
 * photos. onCreate binds the views and reads the order id and order number from the intent. It
 * then sets up the photo grid, and getData fetches the goods summary whose goods id submit needs
 * later. The grid's backing list holds the picked photos plus, while fewer than nine are chosen,
 * one placeholder entry kept last. The picker, the compression callback, the delete handler and
 * gridViewSize all read or change that list. Pressing submit runs check and then submit, which
 * posts the form with the photo files as one multipart array.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.obnovik.rent.http.bean.ReturnGoodsApplyBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseReturnGoodsApplyBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle) TextView tvTopTitle;
    @Bind(R.id.imgView) ImageView imgView;
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.tvRentTime) TextView tvRentTime;
    @Bind(R.id.tvRentTimeBuy) TextView tvRentTimeBuy;
    @Bind(R.id.tvPayMoney) TextView tvPayMoney;
    @Bind(R.id.tvReturnGoodsDesc) TextView tvReturnGoodsDesc;
    @Bind(R.id.etExpressCompany) EditText etExpressCompany;
    @Bind(R.id.etExpressSn) EditText etExpressSn;
    @Bind(R.id.etReturnDesc) EditText etReturnDesc;
    @Bind(R.id.gridView) GridView gridView;
    @Bind(R.id.layout) RelativeLayout layout;

    /**
     * Filled by addData from the server reply; while it is empty, submit sends nothing.
     */
    private String goodsId;
    /**
     * Read from the intent extra "id"; getData and submit both need it.
     */
    private String orderId;
    /**
     * Read from the intent extra "type" and sent to the server as order_sn.
     */
    private String orderSn;
    /**
     * Backing list shared with the adapter: photo entries come first and the placeholder
     * (isDefault true) sits last when present.
     */
    List<ChooseImageBean> list = new ArrayList<>();
    ChooseImageAdapter adapter;
    private PopupWindowView mPopupWindowView;
    int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
        // Binding has to come before initViews, which writes to tvTopTitle and gridView.
        ButterKnife.bind(this);
        initViews();
        // getData runs after initViews because it needs the orderId read from the intent.
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.back_goods_apply));
        Intent intent = getIntent();
        if (intent != null) {
            // An empty or missing extra leaves orderId or orderSn null, so getData skips the
            // request and submit sends nothing.
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                orderId = intent.getStringExtra("id");
            }

            if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                orderSn = intent.getStringExtra("type");
            }
        }


        // The list starts with only the placeholder, so the grid first shows a single add tile.
        addDefault();
        adapter = new ChooseImageAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // Only DEL is handled. After the removal a placeholder is appended if the last
                // entry is a photo. Example: nine photos and no placeholder; deleting one leaves
                // eight photos with a photo last, so a placeholder is added and the grid shows
                // nine tiles.
                if (state == ChooseImageAdapter.DEL) {
                    // 删除
                    list.remove(position);
                    if (!list.get(list.size() - 1).isDefault()) {
                        ChooseImageBean imageBean = new ChooseImageBean();
                        imageBean.setDefault(true);
                        list.add(list.size(), imageBean);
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
                // The placeholder opens the picker. A tap on a photo opens the photo popup, whose
                // callback replaces the photo at mPosition.
                if (list.get(position).isDefault()) {
                    choosePhoto();
                } else {
                    mPosition = position;
                    mPopupWindowView = new PopupWindowView(ReturnGoodsActivity.this, layout, false, new ReturnGoodsFetchImageCallback(ReturnGoodsActivity.this));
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
     * The picker limit is nine minus the photos already in the list, and the placeholder is not
     * counted. Example: three photos plus the placeholder gives a limit of 6.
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
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(size);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        Intent intent = new Intent(this, ImageGridActivity.class);
        // The result returns through onActivityResult under the request code IMAGE_PICKER.
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * Sets the grid to 130 dp tall once the list holds more than five entries, placeholder
     * included, and to 60 dp otherwise, with 10 dp left and top margins. Example: five photos plus
     * the placeholder make six entries, so the height is 130 dp.
     */
    final void gridViewSize() {
        LinearLayout.LayoutParams params = null;
        if (list.size() > 5) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 130));
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 60));
        }
        params.leftMargin = CommonUtils.dp2px(mContext, 10);
        params.topMargin = CommonUtils.dp2px(mContext, 10);
        gridView.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The popup sees every result first, so a result started from it can replace the photo at
        // mPosition. The picker branch below is still checked for the same result.
        if (mPopupWindowView != null) {
            mPopupWindowView.onActivityResult(requestCode, resultCode, data);
        }
        // Only ImagePicker.RESULT_CODE_ITEMS for the IMAGE_PICKER request is handled. If that result
        // carries no data, a toast is shown instead.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null && images.size() > 0) {
                    // The picked paths are handed to CompressImage, and list changes only inside
                    // its callback, once it reports the resulting paths.
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        paths.add(images.get(i).path);
                    }

                    CompressImage compressImage = new CompressImage(mContext, paths, true, new CompressImage.CompressImageListener() {
                        @Override
                        public void hanlder(List<String> imagePath) {
                            if (imagePath != null && imagePath.size() > 0) {
                                for (int i = 0; i < imagePath.size(); i++) {
                                    ChooseImageBean bean = new ChooseImageBean();
                                    bean.setImage(imagePath.get(i));
                                    bean.setDefault(false);
                                    // Each path is inserted at index 0, so the picker's order is
                                    // reversed and the placeholder stays last. Example: paths [a,
                                    // b] on [+] give [b, a, +].
                                    list.add(0, bean);
                                }

                                // Nine photos plus the placeholder make ten entries, so removing
                                // the last entry drops the placeholder. Example: six photos plus
                                // the placeholder, with three more picked, gives ten; the
                                // placeholder goes and nine photos remain.
                                if (list.size() > 9) {
                                    list.remove(list.size() - 1);
                                }
                                adapter.notifyDataSetChanged();

                                gridViewSize();
                            }
                        }
                    });
                    compressImage.execute();

                }
            } else {
                CommonUtils.showToast(mContext, "没有数据");
            }
        }
    }

    @OnClick({R.id.imgTopLeft, R.id.btnSubmit})
    public void onClick(View view) {
        // Dispatches by view id: the back arrow closes the screen and the submit button runs
        // validation first.
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.btnSubmit:
                check();
                break;
        }
    }

    private void getData() {
        // Nothing is requested while orderId is empty. A missing uid only shows the login toast.
        if (!TextUtils.isEmpty(orderId)) {
            if (TextUtils.isEmpty(uid)) {
                CommonUtils.showToast(mContext, getString(R.string.please_login));
            } else {
                RequestParams params = new RequestParams();
                params.put("user_id", uid);
                params.put("order_id", orderId);
                // The reply is parsed into ParseReturnGoodsApplyBean, and only a non-null result
                // reaches addData.
                HttpUtils.getReturnGoodsInfo(params, new JsonHttpResponseHandler<ParseReturnGoodsApplyBean>(this, true, true) {
                    @Override
                    public void onSuccess(ParseReturnGoodsApplyBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if (bean != null && bean.getResult() != null) {
                            addData(bean.getResult());
                        }
                    }
                });
            }
        }
    }

    private void addData(ReturnGoodsApplyBean bean) {
        if (bean != null) {
            // Each value is shown only when it is non-empty, so the layout's own text stays
            // otherwise. goodsId is stored because submit will not send without it.
            if (!TextUtils.isEmpty(bean.getGoods_id())) {
                goodsId = bean.getGoods_id();
            }
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                tvTitle.setText(bean.getGoods_name());
            }

            if (!TextUtils.isEmpty(bean.getMonth_num())) {
                tvRentTime.setText(String.format(getString(R.string.month_f_1), bean.getMonth_num()));
            }

            if (!TextUtils.isEmpty(bean.getMonth_num_buy())) {
                tvRentTimeBuy.setText(String.format(getString(R.string.month_f_1), bean.getMonth_num_buy()));
            }

            if (!TextUtils.isEmpty(bean.getTotal_pay_amount())) {
                tvPayMoney.setText(bean.getTotal_pay_amount());
            }

            if (!TextUtils.isEmpty(bean.getExplain())) {
                tvReturnGoodsDesc.setText(bean.getExplain());
            }

            // The image URL is built by CommonUtils.getHttpUrl from original_img on every reply,
            // with no emptiness check.
            CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getOriginal_img()), null);
        }

    }

    private void check() {
        // The fields are checked in order: company, tracking number, reason. Only the first empty
        // one is reported, and submit runs once all three have text after trimming.
        if (TextUtils.isEmpty(etExpressCompany.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_express_company));
        } else if (TextUtils.isEmpty(etExpressSn.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_express_sn));
        } else if (TextUtils.isEmpty(etReturnDesc.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_return_goods_desc));
        } else {
            submit();
        }
    }

    private void submit() {
        // If the order id, order number or goods id is missing, nothing is sent and no message is
        // shown.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderSn) && !TextUtils.isEmpty(goodsId)) {
            if (TextUtils.isEmpty(uid)) {
                CommonUtils.showToast(mContext, getString(R.string.please_login));
            } else {
                try {
                    RequestParams params = new RequestParams();
                    params.put("user_id", uid);
                    params.put("order_id", orderId);
                    params.put("companys", etExpressCompany.getText().toString().trim());
                    params.put("codenum", etExpressSn.getText().toString().trim());
                    params.put("goods_id", goodsId);
                    params.put("order_sn", orderSn);
                    params.put("reason", etReturnDesc.getText().toString().trim());
                    params.put("type", "0");

                    if (list != null && list.size() > 0) {
                        // hasDefault records whether the placeholder is present; if it is, the file
                        // array gets one slot fewer.
                        boolean hasDefault = false;

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isDefault()) {
                                hasDefault = true;
                                break;
                            }
                        }

                        File files[] = null;

                        // With the placeholder last, photo indices run from 0 to size - 2, which
                        // fits the shorter array. Example: three photos plus the placeholder gives
                        // size 4 and a File[3] filled at 0, 1 and 2.
                        if (hasDefault) {
                            files = new File[list
                                    .size() - 1];
                        } else {
                            files = new File[list
                                    .size()];
                        }

                        for (int i = 0; i < list.size(); i++) {
                            // The placeholder and any entry without a path are skipped; a photo
                            // entry without a path leaves its slot null.
                            if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage())) {
                                files[i] = new File(list.get(i).getImage());
                            }
                        }
                        // All files go under the single key img_file[] with the content type
                        // image/jpg.
                        params.put("img_file[]", files, "image/jpg", "");
                    }

                    // Only the server's message is shown on success; the activity is not closed
                    // here.
                    HttpUtils.getReturnGoodsApply(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                        @Override
                        public void onSuccess(NormalBean bean, String responseString) {
                            super.onSuccess(bean, responseString);
                            if (bean != null) {
                                if (!TextUtils.isEmpty(bean.getMsg())) {
                                    CommonUtils.showToast(ReturnGoodsActivity.this.mContext, bean.getMsg());
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions from building the params, such as an image file that cannot be
                    // found, send no request; the user is told to pick the pictures again.
                    e.printStackTrace();
                    CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
                }


            }
        }
    }

    /**
     * Request code shared by choosePhoto and the picker branch of onActivityResult.
     */
    private final int IMAGE_PICKER = 101;

}
