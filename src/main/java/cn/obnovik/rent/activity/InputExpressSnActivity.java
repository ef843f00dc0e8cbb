/*
 * Collects a courier company name and a tracking number, then posts them for the item whose id
 * arrives in the launching intent. The "type" extra picks both the endpoint and the name of the id
 * parameter. On success the activity sets the static isSuccess flag and finishes, so whoever
 * launched it can read the flag afterward.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

/**
 * 输入快递单号
 */
public class InputExpressSnActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.etExpressCompany)
    EditText etExpressCompany;
    @Bind(R.id.etExpressSn)
    EditText etExpressSn;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Both stay null when the intent lacks the extra or carries an empty string.
     */
    private String id;
    private String type;

    /**
     * 检测是否更新数据。false 否|true 是
     */
    public static boolean isSuccess = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_express_sn);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.input_express_sn));

        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
        }
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
        }
    }

    @OnClick({R.id.imgTopLeft, R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.btnSubmit: // 提交
                checkInput();
                break;
        }
    }

    /**
     * 检查输入
     */
    private void checkInput() {
        // The company is checked before the tracking number. The first empty field shows its toast
        // and stops the submit.
        if (TextUtils.isEmpty(etExpressCompany.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_express_company));
            return;
        }
        if (TextUtils.isEmpty(etExpressSn.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_express_sn));
            return;
        }

        submit();
    }

    /**
     * 提交
     */
    private void submit() {
        // A missing id aborts silently. A missing uid, a field inherited from BaseActivity, shows
        // a login toast instead.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("user_id", uid);
        String url;
        // For example, type "MyReleaseRentActivity" sends "id" to INPUT_EXPRESS_SN. A null type or
        // any other value sends "goods_id" to INPUT_EXPRESS_SN_SEND_HAND.
        if(!TextUtils.isEmpty(type) && "MyReleaseRentActivity".equals(type)) {
            params.put("id", id); // 发布租赁，传递参数 id
            url = HttpUtils.INPUT_EXPRESS_SN;
        } else {
            params.put("goods_id", id); // 其他，传递参数 goods_id
            url = HttpUtils.INPUT_EXPRESS_SN_SEND_HAND;
        }
        params.put("shipping_code", etExpressSn.getText().toString().trim()); //快递单号
        params.put("shipping_name", etExpressCompany.getText().toString().trim()); //快递公司

        // On success the flag is set and the activity finishes even when bean is null. The message
        // is shown only when one is present.
        HttpUtils.post(url, params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
            @Override public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext, bean.getMsg());
                }
                isSuccess = true; //更新成功！
                finish();
            }
        });
    }
}
