/*
 * Guides the user through identity verification in three panels: llStep0 for name, role and ID
 * number, then llStep2 and llStep3 for picking four photos, followed by a single multipart upload.
 * The visibility of llStep0, llStep2 and llStep3 is the only record of the current step. onClick,
 * back and onKeyDown read and change that visibility, together with llButton's, to move forward or
 * back. Photo paths returned through PopupWindowView are stored in image1 to image4 and previewed
 * in img2 to img5. checkSubmit requires all four paths before submit sends them along with the
 * user id from shared preferences.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.component.PopupWindowView;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.IdcardValidator;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import java.io.File;

/**
 * 身份认证
 */
public class IdentityAuthActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.rbStudent)
    RadioButton rbStudent;
    @Bind(R.id.rbWorker)
    RadioButton rbWorker;
    @Bind(R.id.rbOther)
    RadioButton rbOther;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.tvIdentity)
    TextView tvIdentity;
    @Bind(R.id.etIdentity)
    EditText etIdentity;
    @Bind(R.id.btnStep1)
    Button btnStep1;
    @Bind(R.id.llStep0)
    LinearLayout llStep0;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.llStep2)
    LinearLayout llStep2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.img4)
    ImageView img4;
    @Bind(R.id.llStep3)
    LinearLayout llStep3;
    @Bind(R.id.btnLast)
    Button btnLast;
    @Bind(R.id.btnStep2)
    Button btnStep2;
    @Bind(R.id.llButton)
    LinearLayout llButton;
    @Bind(R.id.llStep1)
    LinearLayout llStep1;
    @Bind(R.id.img5)
    ImageView img5;

    @Bind(R.id.layout)
    LinearLayout layout;

    // 身份
    private String role = "1";

    /**
     * Holds the most recent photo chooser. Each choosePhoto call replaces it.
     */
    private PopupWindowView mPopupWindowView;

    /**
     * Local file paths of the four chosen photos. Each stays null until a photo is picked, and
     * checkSubmit treats a null path as missing.
     */
    private String image1, image2, image3, image4;

    /**
     * Slot codes passed to choosePhoto and matched in its callback. Each preview view is one
     * number above its code: IMAGE1 fills image1 and shows in img2.
     */
    private final int IMAGE1 = 1;
    private final int IMAGE2 = 2;

    private final int IMAGE3 = 3;
    private final int IMAGE4 = 4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_auth);
        // Binding must come after setContentView so the views exist, and before initViews uses
        // tvTopTitle.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.identity_auth));
    }

    @OnClick({R.id.btnStep1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.btnLast, R.id.btnStep2, R.id.imgTopLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStep1: // 保存并继续
                checkStep1();
                break;
            // Image ids map to slot codes offset by one: img2 to IMAGE1, img3 to IMAGE2, img4 to
            // IMAGE3, img5 to IMAGE4.
            case R.id.img2: // 上传身份证正面
                choosePhoto(IMAGE1);
                break;
            case R.id.img3: // 上传身份证反面
                choosePhoto(IMAGE2);
                break;
            case R.id.img4: // 上传手持身份证
                choosePhoto(IMAGE3);
                break;
            case R.id.img5: // 上传学生证
                choosePhoto(IMAGE4);
                break;
            // btnLast and imgTopLeft both step backward through back(), the same path the hardware
            // back key takes.
            case R.id.btnLast: // 返回上页
            case R.id.imgTopLeft:
                back();
                break;
            // btnStep2 acts as "next" while llStep2 is visible and as "submit" otherwise, so its
            // meaning depends on which panel is showing.
            case R.id.btnStep2:
                if (llStep2.getVisibility() == View.VISIBLE) {
                    llStep2.setVisibility(View.GONE);
                    llStep3.setVisibility(View.VISIBLE);
                    llButton.setVisibility(View.VISIBLE);
                } else {
                    checkSubmit();  // 提交验证
                }
                break;
        }
    }

    /**
     * 验证第一步输入
     */
    private void checkStep1() {
        // Checks run in order and stop at the first failure, each with its own toast. Because of
        // trim, whitespace-only input counts as empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_name));
            return;
        }
        if (TextUtils.isEmpty(etIdentity.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_identity_car_id));
            return;
        } else { // 验证不为空时，验证身份证号码是否正确
            // Only a non-empty number reaches IdcardValidator, and its result alone decides
            // whether the user moves on.
            IdcardValidator validator = new IdcardValidator();
            boolean isValid = validator.isValidatedAllIdcard(etIdentity.getText().toString().trim());
            if (!isValid) {
                CommonUtils.showToast(mContext, getString(R.string.id_card_invalid));
                return;
            }
        }

        step2();
    }

    /**
     * 第二步
     */
    private void step2() {
        // Hides the first panel and shows the first photo panel together with the shared bottom
        // buttons.
        llStep0.setVisibility(View.GONE);
        llStep2.setVisibility(View.VISIBLE);
        llButton.setVisibility(View.VISIBLE);
    }

    /**
     * 返回上页
     */
    private boolean back() {
        // Returns true when a step panel was visible and the back action was handled, including
        // the finish() case. It returns false only when none of the three panels is visible.
        boolean flag = true;
        // Panels are checked in the order step0, step2, step3, so the first visible one decides
        // the action.
        if (llStep0.getVisibility() == View.VISIBLE) { // 第一步时返回上页
            finish();
        } else if (llStep2.getVisibility() == View.VISIBLE) { // 第二步时返回上步
            llStep2.setVisibility(View.GONE);
            llStep0.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.GONE);
        } else if (llStep3.getVisibility() == View.VISIBLE) { // 第三步时返回上步
            llStep3.setVisibility(View.GONE);
            llStep2.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.VISIBLE);
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * 检验提交的图片
     */
    private void checkSubmit() {
        // Photos are checked in order 1 to 4. The first missing one shows its own toast and stops
        // the submit.
        if (TextUtils.isEmpty(image1)) {
            CommonUtils.showToast(mContext, getString(R.string.id_card_img_1));
            return;
        }
        if (TextUtils.isEmpty(image2)) {
            CommonUtils.showToast(mContext, getString(R.string.id_card_img_2));
            return;
        }
        if (TextUtils.isEmpty(image3)) {
            CommonUtils.showToast(mContext, getString(R.string.id_card_img_3));
            return;
        }
        if (TextUtils.isEmpty(image4)) {
            CommonUtils.showToast(mContext, getString(R.string.id_card_img_4));
            return;
        }
        submit();
    }

    /**
     * 提交
     */
    private void submit() {
        try {
            // Without a stored user id the method returns silently, with no message.
            String userId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            RequestParams params = new RequestParams();
            params.put("user_id", userId);
            params.put("true_name", etName.getText().toString().trim());
            // 身份
            if (rbStudent.isChecked()) {
                role = "1";
            } else if (rbWorker.isChecked()) {
                role = "2";
            } else if (rbOther.isChecked()) {
                role = "3";
            }
            params.put("role", role);
            params.put("idcard", etIdentity.getText().toString().trim());
            // 1身份证正面 2身份证反面 3用户手持身份证照片 4学生证正面照
            params.put("idcard_img", new File(image1), "image/jpg");
            params.put("idcard_imgf", new File(image2), "image/jpg");
            params.put("idcard_hold_img", new File(image3), "image/jpg");
            params.put("idcard_hold_imgf", new File(image4), "image/jpg");

            // On success the handler only shows the server message when one is present. The screen
            // stays open.
            HttpUtils.identityUser(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is only printed. For example,
            // loopj's RequestParams throws FileNotFoundException for a path that no longer exists.
            // The user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     *
     * @param type
     */
    private void choosePhoto(final int type) {
        // type is final so the callback can read it later. The callback stores the chosen path in
        // the slot named by type and loads that file into the matching preview with Glide.
        mPopupWindowView = new PopupWindowView(this, layout, false, new PopupWindowView.FetchImageCallback() {
            @Override
            public void handleResult(String imgPath) {
                // An unknown type matches no case, so the path is dropped.
                switch (type) {
                    case IMAGE1:
                        image1 = imgPath;
                        Glide.with(mContext).load(new File(imgPath)).into(img2);
                        break;
                    case IMAGE2:
                        image2 = imgPath;
                        Glide.with(mContext).load(new File(imgPath)).into(img3);
                        break;
                    case IMAGE3:
                        image3 = imgPath;
                        Glide.with(mContext).load(new File(imgPath)).into(img4);
                        break;
                    case IMAGE4:
                        image4 = imgPath;
                        Glide.with(mContext).load(new File(imgPath)).into(img5);
                        break;

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the step panels backward through back() and returns its result. All
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return super.onKeyDown(keyCode, event);
    }
}
