/*
 * Changes the account's mobile number across two screens in one activity. Step one shows the
 * stored number and takes an SMS code for it. Step two takes a new number and its own code, and
 * submit sends both numbers and both codes in one request. next and back switch the panels and the
 * step labels' selected state, and the visible panel also decides which get-code button the
 * countdown disables. A single CountDownTimer field holds the running countdown.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Md5Util;

import com.loopj.android.http.RequestParams;

public class AlterPhoneActivity extends BaseActivity {
    /**
     * Countdown length in milliseconds, 60000, which is 60 seconds despite the name.
     */
    private static final int MAX_SECOND = 60 * 1000;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvStep1)
    TextView tvStep1;
    @Bind(R.id.tvStep2)
    TextView tvStep2;
    @Bind(R.id.etOldPhone)
    EditText etOldPhone;
    @Bind(R.id.btnGetAuthCode)
    Button btnGetAuthCode;
    @Bind(R.id.etAuthCode)
    EditText etAuthCode;
    @Bind(R.id.btnNext)
    Button btnNext;
    @Bind(R.id.llStep1)
    LinearLayout llStep1;
    @Bind(R.id.etNewPhone)
    EditText etNewPhone;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.llStep2)
    LinearLayout llStep2;
    @Bind(R.id.btnGetAuthCode1)
    Button btnGetAuthCode1;
    @Bind(R.id.etAuthCode1)
    EditText etAuthCode1;

    private CountDownTimer cTimer;
    private String phone;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_phone);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews(){
        tvTopTitle.setText(getString(R.string.alter_phone_1));
        //step1
        tvStep1.setSelected(true);
        // The raw stored number is what the step-one code request and submit use; the text field
        // only shows CommonUtils.getPhone of it.
        phone = CommonUtils.getSharedPreferences(mContext,getString(R.string.sp_username));
        etOldPhone.setText(CommonUtils.getPhone(phone));
    }

    @OnClick({R.id.imgTopLeft,R.id.btnGetAuthCode,R.id.btnNext,R.id.btnGetAuthCode1,R.id.btnConfirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgTopLeft:
                back();
                break;
            case R.id.btnGetAuthCode:
                getSMSCode(phone);
                break;
            case R.id.btnNext:
                checkStep1();
                break;
            case R.id.btnGetAuthCode1:
                // Step two requests the code for whatever is typed in the new-number field, and
                // getSMSCode checks it only for length.
                getSMSCode(etNewPhone.getText().toString().trim());
                break;
            case R.id.btnConfirm:
                checkStep2();
                break;
            default:
                break;
        }
    }

    /**
     * Step one only checks that a code was typed; the server sees that code only when submit sends
     * it together with step two.
     */
    private void checkStep1(){
        if (TextUtils.isEmpty(etAuthCode.getText().toString().trim())){
            CommonUtils.showToast(mContext,getString(R.string.please_input_auth_code));
        }else {
            next();
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty number, then a number
     * CommonUtils.isMobileNO rejects, then an empty code.
     */
    private void checkStep2(){
        if (TextUtils.isEmpty(etNewPhone.getText().toString().trim())){
            CommonUtils.showToast(mContext,getString(R.string.input_new_phone));
        }else if (!CommonUtils.isMobileNO(etNewPhone.getText().toString().trim())){
            CommonUtils.showToast(mContext,getString(R.string.phone_error));
        }else if (TextUtils.isEmpty(etAuthCode1.getText().toString().trim())){
            CommonUtils.showToast(mContext,getString(R.string.please_input_auth_code));
        }else {
            submit();
        }
    }

    private void next(){
        tvStep1.setSelected(false);
        tvStep2.setSelected(true);
        llStep1.setVisibility(View.GONE);
        llStep2.setVisibility(View.VISIBLE);
    }

    //如果step1返回true，否则返回false
    private boolean back(){
        boolean flg = true;
        if (llStep1.getVisibility() == View.VISIBLE){
            finish();
        }else {
            tvStep1.setSelected(true);
            tvStep2.setSelected(false);
            llStep1.setVisibility(View.VISIBLE);
            llStep2.setVisibility(View.GONE);
            flg = false;
        }
        return flg;
    }

    /**
     * 获取验证码
     * @param mobile phone
     */
    private void getSMSCode(String mobile){
        // Rejects empty input and anything not exactly 11 characters; for example, a 10-digit
        // number gets the phone error toast and no request is made.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11){
            CommonUtils.showToast(mContext,getString(R.string.phone_error));
            return;
        }
        // The key parameter is the MD5 of the mobile joined with a fixed secret segment, so it
        // differs for every number.
        String md5Str = "mobile=" + mobile + "&secret=YOUR_SMS_SECRET";
        RequestParams params = new RequestParams();
        params.put("mobile",mobile);
        params.put("action","0");
        params.put("key", Md5Util.md5(md5Str));
        HttpUtils.sendSMS(params,new JsonHttpResponseHandler<NormalBean>(this,true,true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (!TextUtils.isEmpty(bean.getMsg())){
                    CommonUtils.showToast(mContext,bean.getMsg());
                }

                // The countdown starts on any successful reply, whether or not a message came
                // back.
                remainTime();
            }
        });
    }
    //绑定手机
    private void submit(){
        // Sends the stored old number with step one's code and the new number with step two's
        // code; nothing local changes on success apart from the toast.
        RequestParams params = new RequestParams();
        params.put("mobile",phone);
        params.put("code",etAuthCode.getText().toString().trim());
        params.put("newmobile",etNewPhone.getText().toString().trim());
        params.put("newcode",etAuthCode1.getText().toString().trim());
        HttpUtils.bindingMobeil(params,new JsonHttpResponseHandler<NormalBean>(this,true,true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (!TextUtils.isEmpty(bean.getMsg())){
                    CommonUtils.showToast(mContext,bean.getMsg());
                }
            }
        });

    }
    //验证码倒计时
    private void remainTime(){
        // Picks the button of whichever step is visible, so a code requested on step two disables
        // btnGetAuthCode1.
        final Button btn = llStep2.getVisibility() == View.VISIBLE ? btnGetAuthCode1 : btnGetAuthCode;
        btn.setEnabled(false);
        cTimer = new CountDownTimer(MAX_SECOND,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, counting down from about 60 to 1.
                btn.setText(millisUntilFinished/1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so that another code can be
                // requested.
                btn.setText(getString(R.string.get_auth_code));
                btn.setEnabled(true);
            }
        };
        cTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown so that it no longer updates buttons after the activity is
        // destroyed.
        if (null != cTimer){
            cTimer.cancel();
        }
    }

    /**
     * 返回键处理,step1点击finish  step2点击返回
     * @param keyCode  keyCode
     * @param event  event
     * @return 处理结果
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
