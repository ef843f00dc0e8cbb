/*
 * Shows the logged-in user's wallet. On creation it binds the views and sets the title, and when
 * uid is set it requests the wallet for that user id. It then copies the nickname, credit level,
 * total earnings, withdrawable amount and avatar into the views. One onClick handles the back
 * image, the balance-detail row and the apply button, and either finishes or opens another screen.
 * getData runs only from onCreate, so the figures are not reloaded when the user comes back from
 * those screens.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.MyWalletBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseMyWalletBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.imgHead)
    ImageView imgHead;// 头像
    @Bind(R.id.tvName)
    TextView tvName;// 姓名
    @Bind(R.id.tvCredit)
    TextView tvCredit;// 芝麻分
    @Bind(R.id.tvGetMoney)
    TextView tvGetMoney;// 累计收益
    @Bind(R.id.btnApply)
    Button btnApply;// 申请提现
    @Bind(R.id.tvCanGetMoney)
    TextView tvCanGetMoney;// 可提现金额
    @Bind(R.id.llBalanceDetail)
    LinearLayout llBalanceDetail;// 金额明细

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must come before initViews and getData, which write to the bound views.
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.my_wallet));
    }

    @OnClick({R.id.imgTopLeft, R.id.llBalanceDetail, R.id.btnApply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBalanceDetail:
                // 金额明细
                CommonUtils.changeActivity(mContext, BalanceDetailListActivity.class);
                break;
            case R.id.btnApply:
                CommonUtils.changeActivity(mContext, WithdrawalsApplyActivity.class);
                break;
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    private void getData() {
        // With no uid nothing is requested and no message is shown, so the views keep whatever
        // text the layout gives them.
        if(!TextUtils.isEmpty(uid)) {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            HttpUtils.getMyWallet(params, new JsonHttpResponseHandler<ParseMyWalletBean>(this, true, true) {
                @Override
                public void onSuccess(ParseMyWalletBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if(bean != null && bean.getResult() != null) {
                        setData(bean.getResult());
                    }
                }
            });
        }
    }

    /**
     * Each value is written only when non-empty, so a missing field leaves the view's earlier text
     * in place rather than blanking it.
     */
    private void setData(MyWalletBean bean) {
        if(bean != null) {
            if(!TextUtils.isEmpty(bean.getNickname())) {
                tvName.setText(bean.getNickname());
            }
            if(!TextUtils.isEmpty(bean.getZm_level())) {
                tvCredit.setText(bean.getZm_level());
            }
            if(!TextUtils.isEmpty(bean.getSuccess_money())) {
                tvGetMoney.setText(bean.getSuccess_money());
            }
            if(!TextUtils.isEmpty(bean.getUser_money())) {
                tvCanGetMoney.setText(bean.getUser_money());
            }
            if(!TextUtils.isEmpty(bean.getHead_pic())) {
                // CommonUtils.getHttpUrl turns head_pic into the URL that Glide loads, and
                // GlideCircleTransform is applied before the image goes into imgHead.
                Glide.with(mContext)
                        .load(CommonUtils.getHttpUrl(bean.getHead_pic()))
                        .transform(new GlideCircleTransform(mContext))
                        .into(imgHead);
            }
        }
    }
}
