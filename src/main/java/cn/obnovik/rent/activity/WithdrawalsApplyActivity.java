/*
 * Screen where the user applies to withdraw money to an Alipay or WeChat account. onCreate
 * inflates the layout, binds the views, then fills in the title and the current date. Clicks
 * arrive in onClick: back finishes the screen, the date label does nothing, and submit runs check.
 * check validates the inputs in a fixed order, stops at the first failure with a toast, and only
 * then calls submit. submit posts the form together with the inherited uid and toasts any message
 * the server sends back.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.IdcardValidator;

import com.loopj.android.http.RequestParams;

/**
 * 提现申请
 */
public class WithdrawalsApplyActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.rbAlipay)
    RadioButton rbAlipay;
    @Bind(R.id.rbWechat)
    RadioButton rbWechat;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etIdentity)
    EditText etIdentity;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.etAccount)
    EditText etAccount;

    /**
     * Values for the "type" request parameter: "1" is sent when the Alipay radio is checked,
     * otherwise "2".
     */
    private final String ALIPAY = "1", WECHAT = "2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_apply);
        // Binding must come after setContentView because the views are looked up in the content
        // just set. initViews must come after binding because it writes to the bound views.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.withdrawals_apply));
        // The date is set once at creation from the current time and is not refreshed while the
        // screen stays open.
        tvTime.setText(CommonUtils.formatDate(System.currentTimeMillis()));
    }

    @OnClick({R.id.imgTopLeft, R.id.btnSubmit, R.id.tvTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            // A tap on the date label is accepted but does nothing.
            case R.id.tvTime:
                break;
            case R.id.btnSubmit:
                check();
                break;
        }
    }

    private void check() {
        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_money));
            return;
        }else if (!etMoney.getText().toString().trim().matches("\\d*[1-9]\\d*")) {
            CommonUtils.showToast(mContext, "请输入有效金额");
            return;
        }

        // Each remaining field is checked only after the earlier ones pass, so the user sees one
        // message at a time.
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_account));
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_true_name));
            return;
        }
        if (TextUtils.isEmpty(etIdentity.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_identity_car_id));
            return;
        }
        // The ID number is checked for format only after it is known to be non-empty, and an
        // invalid number stops the submit.
        IdcardValidator idcardValidator = new IdcardValidator();
        boolean verifyScuess = idcardValidator.isValidatedAllIdcard(etIdentity.getText().toString().trim());
        if (!verifyScuess) {
            CommonUtils.showToast(mContext, getString(R.string.id_card_invalid));
            return;
        }
        submit();
    }

    /**
     * 提现申请
     */
    private void submit() {
        // When uid is empty, nothing is sent and the user gets no message.
        if (!TextUtils.isEmpty(uid)) {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            // Values are read again from the fields and trimmed the same way as in check, so the
            // sent text matches what was validated.
            params.put("money", etMoney.getText().toString().trim());
            params.put("account_bank", etAccount.getText().toString().trim());
            params.put("account_name", etName.getText().toString().trim());
            // Only rbAlipay is tested, so WECHAT is sent whenever Alipay is not checked, including
            // when neither radio is selected.
            params.put("type", rbAlipay.isChecked() ? ALIPAY : WECHAT);
            params.put("idcard", etIdentity.getText().toString().trim());
            HttpUtils.getWithDrawals(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
                @Override
                public void onSuccess(NormalBean object, String result) {
                    // The base handler runs first, and this override adds only the message toast.
                    super.onSuccess(object, result);
                    // The server message is toasted only when it is present. The form is not
                    // cleared and the screen stays open after success.
                    if (object != null && !TextUtils.isEmpty(object.getMsg())) {
                        CommonUtils.showToast(WithdrawalsApplyActivity.this.mContext, object.getMsg());
                    }
                }
            });
        }
    }

}
