/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, fills them from shared
 * preferences with setData, then asks the server for fresh info with getData. A successful reply
 * goes through saveUserInfo, which writes each non-empty field to preferences and calls setData
 * again, so the screen shows what is stored. Tapping save validates input in checkInput before
 * save posts it. Tapping the head image opens a picker whose chosen file is uploaded, and the
 * returned path is then saved as head_pic by a second request.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import cn.obnovik.rent.component.DatePickerDialog;
import cn.obnovik.rent.component.PopupWindowView;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.GetUserInfo;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGetUserInfo;
import cn.obnovik.rent.http.parsebean.ParseUploadHeadBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import java.io.File;

/**
 * 我的资料
 */
public class MyDataActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTextRight)
    TextView tvTextRight;
    @Bind(R.id.rgSex)
    RadioGroup rgSex;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.tvUserId)
    TextView tvUserId;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.etNickName)
    EditText etNickName;
    @Bind(R.id.rbMan)
    RadioButton rbMan;
    @Bind(R.id.rbWoman)
    RadioButton rbWoman;
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;

    // 男
    private final String MAN = "1";
    // 女
    private final String WOMEN = "2";
    // 性别
    private String sex;

    @Bind(R.id.layout)
    LinearLayout layout;

    private PopupWindowView mPopupWindowView;

    private String imageHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        // Views must be bound before initViews and setData touch them, or the fields are still
        // null.
        ButterKnife.bind(this);
        initViews();
        setData();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.my_info));
        tvTextRight.setVisibility(View.VISIBLE);
        tvTextRight.setText(getString(R.string.save));
        // With this activity as listener, sex follows whichever radio button the user checks.
        rgSex.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.tvAddress, R.id.imgHead, R.id.tvBirthday, R.id.imgTopLeft, R.id.tvTextRight})
    public void onClick(View view) {
        // Dispatches on the clicked id for the five views wired by the binder; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvAddress:
                CommonUtils.changeActivity(mContext, AlterAddressActivity.class);
                break;
            case R.id.tvBirthday:
                chooseDate();
                break;
            case R.id.tvTextRight:  // 保存
                checkInput();
                break;
            case R.id.imgHead:
                choosePhoto();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked button to the codes "1" and "2" that save sends as sex; any other id
        // leaves sex unchanged.
        switch (checkedId) {
            case R.id.rbMan:
                sex = MAN;
                break;
            case R.id.rbWoman:
                sex = WOMEN;
                break;
        }
    }

    private void chooseDate() {
        // The picker callback writes the formatted date into tvBirthday, and that text is the only
        // birthday that checkInput and save read.
        long selDate = 0;
        new DatePickerDialog(MyDataActivity.this, selDate, new DatePickerDialog.OnDateTimePickerDialogListener() {
            @Override
            public void handler(long date) {
                tvBirthday.setText(CommonUtils.formatDate(date));
            }
        });
    }

    private void setData() {
        // Every value is read from shared preferences, so this runs both at start and after
        // saveUserInfo stores a reply; an empty value leaves the view's current text in place.
        String userName = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_username));
        String nickname = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_nickname));
        // A stored sex other than "1" or "2" (for example "0") checks no button and leaves sex as it
        // was, so a button the user checked before the reply still counts.
        String storedSex = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_sex));
        String birthday = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_birthday));
        String head = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_head));

        if (!TextUtils.isEmpty(uid)) {
            tvUserId.setText(uid);
        }
        if (!TextUtils.isEmpty(userName)) {
            // saveUserInfo stores the mobile number under sp_username, so tvPhone shows the phone.
            tvPhone.setText(userName);
        }
        if (!TextUtils.isEmpty(nickname)) {
            etNickName.setText(nickname);
        }
        if (!TextUtils.isEmpty(storedSex)) {
            if (MAN.equals(storedSex)) {
                rbMan.setChecked(true);
                sex = MAN;
            } else if (WOMEN.equals(storedSex)) {
                rbWoman.setChecked(true);
                sex = WOMEN;
            }
        }
        // A stored birthday of "0" is treated as unset. A value without "-" is passed through
        // CommonUtils.dateFormat first, while one already containing "-" is shown as it is.
        if (!TextUtils.isEmpty(birthday) && !"0".equals(birthday)) {
            if (!birthday.contains("-")) {
                birthday = CommonUtils.dateFormat(birthday);
            }
            tvBirthday.setText(birthday);
        }
        if (!TextUtils.isEmpty(head)) {
            // The stored head value goes through CommonUtils.getHttpUrl before Glide loads it into
            // imgHead.
            Glide.with(mContext).load(CommonUtils.getHttpUrl(head)).into(imgHead);
        }
    }

    private void getData() {
        // Without a uid no request is made: the user sees the login prompt and the screen keeps
        // its stored values.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        HttpUtils.getUserInfo(params, new JsonHttpResponseHandler<ParseGetUserInfo>(MyDataActivity.this, false, false) {
            @Override
            public void onSuccess(ParseGetUserInfo bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean skips the update; a bean with a null result reaches saveUserInfo,
                // which ignores it.
                if (bean != null) {
                    saveUserInfo(bean.getResult());
                }
            }
        });
    }

    /**
     * Takes the result of either getUserInfo or updateUserInfo. Only non-empty fields overwrite
     * preferences, so a field absent from the reply keeps its earlier value. The mobile number
     * goes under sp_username. The closing setData call re-reads the preferences and refreshes the
     * views, and it runs only for a non-null bean.
     */
    private void saveUserInfo(GetUserInfo bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUser_id())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_id), bean.getUser_id());
            }
            if (!TextUtils.isEmpty(bean.getSex())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_sex), bean.getSex());
            }
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_birthday), bean.getBirthday());
            }
            if (!TextUtils.isEmpty(bean.getUser_money())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_user_money), bean.getUser_money());
            }
            if (!TextUtils.isEmpty(bean.getPay_points())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_pay_points), bean.getPay_points());
            }
            if (!TextUtils.isEmpty(bean.getReg_time())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_reg_time), bean.getReg_time());
            }
            if (!TextUtils.isEmpty(bean.getMobile())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_username), bean.getMobile());
            }
            if (!TextUtils.isEmpty(bean.getNickname())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_nickname), bean.getNickname());
            }
            if (!TextUtils.isEmpty(bean.getTrue_name())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_true_name), bean.getTrue_name());
            }
            if (!TextUtils.isEmpty(bean.getHead_pic())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_head), bean.getHead_pic());
            }
            if (!TextUtils.isEmpty(bean.getIdentity())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_identity), bean.getIdentity());
            }
            if (!TextUtils.isEmpty(bean.getCredit())) {
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_credit), bean.getCredit());
            }
            setData();
        }
    }

    /**
     * 检查输入信息
     */
    private void checkInput() {
        // Checks nickname, then sex, then birthday, and toasts only the first failure; save runs
        // only when all three pass.
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_nickname));
        } else {
            // A sex of "0" counts as unchosen, just like an empty one.
            if (TextUtils.isEmpty(sex) || "0".equals(sex)) {
                CommonUtils.showToast(mContext, getString(R.string.please_choose_sex));
                return;
            }
            if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
                CommonUtils.showToast(mContext, getString(R.string.please_choose_birthday));
            } else {
                save();
            }
        }
    }

    /**
     * 保存
     */
    private void save() {
        RequestParams params = new RequestParams();
        // Sends the trimmed nickname, the sex code and the birthday text exactly as tvBirthday
        // shows it.
        params.put("user_id", uid);
        params.put("nickname", etNickName.getText().toString().trim());
        params.put("sex", sex);
        params.put("birthday", tvBirthday.getText().toString().trim());
        // head_pic is added only when imageHead has text; otherwise the head image is sent by
        // saveHead as its own request.
        if (!TextUtils.isEmpty(imageHead)) {
            params.put("head_pic", imageHead);
        }
        HttpUtils.updateUserInfo(params, new JsonHttpResponseHandler<ParseGetUserInfo>(MyDataActivity.this, true, true) {
            @Override
            public void onSuccess(ParseGetUserInfo bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                    // Any server message is toasted first, then the returned result is stored and
                    // redisplayed through saveUserInfo.
                    saveUserInfo(bean.getResult());
                }

            }
        });
    }

    /**
     * 选择照片
     */
    private void choosePhoto() {
        // The popup is kept in mPopupWindowView so that onActivityResult can pass activity results
        // to it; its callback hands the chosen image path to uploadHeader.
        mPopupWindowView = new PopupWindowView(MyDataActivity.this, layout, true, new PopupWindowView.FetchImageCallback() {
            @Override
            public void handleResult(String imgPath) {
                uploadHeader(imgPath);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only once the popup exists, which is after the head image has been
        // tapped.
        if (null != mPopupWindowView) {
            mPopupWindowView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传头像
     */
    public void uploadHeader(final String imgPath) {
        // An empty path does nothing.
        if (!TextUtils.isEmpty(imgPath)) {
            try {
                RequestParams params = new RequestParams();
                params.put("user_id", uid);
                // Adding the file throws when it cannot be opened. The catch below reports that as
                // an unreadable picture, and no request is sent.
                params.put("file", new File(imgPath), "image/jpg");
                HttpUtils.uploadHead(params, new JsonHttpResponseHandler<ParseUploadHeadBean>(MyDataActivity.this, true, true) {
                    @Override
                    public void onSuccess(ParseUploadHeadBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        // Each level of the reply is null-checked, so a partial reply does
                        // nothing; only a non-empty urlpath moves on to saveHead.
                        if (bean != null && bean.getResult() != null && bean.getResult().getFile() != null &&
                                !TextUtils.isEmpty(bean.getResult().getFile().getUrlpath())) {
                            saveHead(bean.getResult().getFile().getUrlpath());
                        }
                    }
                });
            } catch (Exception ex) {
                CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
            }
        }
    }

    /**
     * 保存头像
     */
    private void saveHead(final String head) {
        // Only user_id and head_pic are sent, so this request changes the head image alone.
        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        params.put("head_pic", head);
        HttpUtils.updateUserInfo(params, new JsonHttpResponseHandler<ParseGetUserInfo>(MyDataActivity.this, true, true) {
            @Override
            public void onSuccess(ParseGetUserInfo bean, String responseString) {
                super.onSuccess(bean, responseString);
                // On success the new path is stored under sp_head, the user is told, and imgHead
                // reloads from it; the reply bean itself is not inspected.
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_head), head);
                CommonUtils.showToast(mContext, getString(R.string.update_head_success));
                Glide.with(mContext).load(CommonUtils.getHttpUrl(head)).into(imgHead);
            }
        });
    }
}
