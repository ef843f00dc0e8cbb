/*
 * Lets the user fill in or edit an address (name, phone, province, city, district and street
 * address) and sends it to the server. initViews prefills the inputs from the launching intent's
 * extras. Tapping any region row or the address area opens ChooseCityActivity, and
 * onActivityResult stores the ids and names it returns. Save runs checkInput, which calls submit
 * only when every field is present. A successful submit sets the static isAlter flag and closes
 * the screen.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.loopj.android.http.RequestParams;

public class AddressAlterActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the region picker.
     */
    private final int REQUEST_CODE = 100;

    @Bind(R.id.tvTopTitle) TextView tvTopTitle;
    @Bind(R.id.btnSave) Button btnSave;
    @Bind(R.id.etName) EditText etName;
    @Bind(R.id.etPhone) EditText etPhone;
    @Bind(R.id.tvProvince) TextView tvProvince;
    @Bind(R.id.llProvince) LinearLayout llProvince;
    @Bind(R.id.tvCity) TextView tvCity;
    @Bind(R.id.llCity) LinearLayout llCity;
    @Bind(R.id.tvArea) TextView tvArea;
    @Bind(R.id.llArea) LinearLayout llArea;
    @Bind(R.id.etAddress) EditText etAddress;
    @Bind(R.id.layoutAddress) LinearLayout layoutAddress;

    /**
     * Set only when the intent carries a non-empty addressId; submit adds address_id to the
     * request only in that case.
     */
    private String addressId;
    /**
     * pId, cId and dId are sent by submit as province, city and district, and checkInput requires
     * all three; each is kept together with the name shown in its row.
     */
    private String pId;
    private String pName;
    private String cId;
    private String cName;
    private String dId;
    private String dName;

    /**
     * Static, so it stays set after this activity finishes; this code only ever sets it to true,
     * after a successful save.
     */
    public static boolean isAlter = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_alter);
        // Binding has to come before initViews, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化控件值
     */
    private void initViews() {
        tvTopTitle.setText(getString(R.string.address_alter));
        Intent intent = getIntent();
        // Each extra is copied only if it is non-empty, so a missing extra leaves its field null
        // and its view showing the layout's default text.
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("addressId"))) {
                addressId = intent.getStringExtra("addressId");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
                etName.setText(intent.getStringExtra("name"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("phone"))) {
                etPhone.setText(intent.getStringExtra("phone"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("address"))) {
                etAddress.setText(intent.getStringExtra("address"));
            }
            // Region ids are stored but not shown; only the names are written into the province,
            // city and area rows.
            if (!TextUtils.isEmpty(intent.getStringExtra("pId"))) {
                pId = intent.getStringExtra("pId");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("pName"))) {
                pName = intent.getStringExtra("pName");
                tvProvince.setText(intent.getStringExtra("pName"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("cId"))) {
                cId = intent.getStringExtra("cId");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("cName"))) {
                cName = intent.getStringExtra("cName");
                tvCity.setText(intent.getStringExtra("cName"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("dId"))) {
                dId = intent.getStringExtra("dId");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("dName"))) {
                dName = intent.getStringExtra("dName");
                tvArea.setText(intent.getStringExtra("dName"));
            }
        }
    }

    @OnClick({R.id.imgTopLeft, R.id.btnSave, R.id.layoutAddress, R.id.llProvince, R.id.llCity, R.id.llArea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft: finish(); break;
            case R.id.btnSave: checkInput(); break;
            // All four targets open the same picker, and the result can update any of the three
            // region levels.
            case R.id.layoutAddress: case R.id.llProvince: case R.id.llCity: case R.id.llArea:
                Intent i = new Intent(mContext, ChooseCityActivity.class);
                startActivityForResult(i, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is applied without checking requestCode or resultCode; when the picker
        // returns no Intent, nothing changes.
        if (data != null) {
            // A level is updated only when both its id and name are non-empty. For example, if
            // only pId and pName come back, the province changes while the earlier city and
            // district stay as they were.
            if (!TextUtils.isEmpty(data.getStringExtra("pId")) && !TextUtils.isEmpty(data.getStringExtra("pName"))) {
                pId = data.getStringExtra("pId");
                pName = data.getStringExtra("pName");
                tvProvince.setText(data.getStringExtra("pName"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("cId")) && !TextUtils.isEmpty(data.getStringExtra("cName"))) {
                cId = data.getStringExtra("cId");
                cName = data.getStringExtra("cName");
                tvCity.setText(data.getStringExtra("cName"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("dId")) && !TextUtils.isEmpty(data.getStringExtra("dName"))) {
                dId = data.getStringExtra("dId");
                dName = data.getStringExtra("dName");
                tvArea.setText(data.getStringExtra("dName"));
            }
        }
    }

    /**
     * 检查输入框的内容
     */
    private void checkInput() {
        // The checks run in order and the first failure shows its toast and stops. Text is trimmed
        // first, so a name of "  " counts as empty and shows please_input_name.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_name));
        }else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_phone));
        }else if (TextUtils.isEmpty(pId) || TextUtils.isEmpty(cId) || TextUtils.isEmpty(dId)) {
            CommonUtils.showToast(mContext, getString(R.string.please_choose_city));
        }else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            CommonUtils.showToast(mContext, getString(R.string.please_input_address));
        }else {
            submit();
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The user id comes from shared preferences under the key in sp_user_id and is sent
        // without being checked here.
        String uId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        RequestParams params = new RequestParams();
        params.put("user_id", uId);
        if (!TextUtils.isEmpty(addressId)) {
            params.put("address_id", addressId);
        }
        params.put("province", pId);
        params.put("city", cId);
        params.put("district", dId);
        // The trimmed values are sent, the same ones checkInput validated.
        params.put("consignee", etName.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("address", etAddress.getText().toString().trim());
        HttpUtils.addAddress(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                // The base handler's onSuccess runs before this screen's own handling.
                super.onSuccess(bean, responseString);
                isAlter = true;
                // The server message is shown only when it is non-empty; the screen closes either
                // way.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext, bean.getMsg());
                }
                finish();
            }
        });
    }
}
