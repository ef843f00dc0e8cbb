/*
 * Menu screen for the my-information section. onCreate inflates the layout, binds the views and
 * sets the title. onClick then routes the back button and the two rows by view id.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.CommonUtils;

/**
 * 我的信息: entry to identity authentication and credit authorization, opened from the my tab.
 */
public class MyInfoActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Must come after setContentView, because binding looks up ids in the inflated layout;
        // tvTopTitle stays null until this call.
        ButterKnife.bind(this);
        tvTopTitle.setText(getString(R.string.my_information));
    }

    @OnClick({R.id.imgTopLeft, R.id.rlIdentityAuth, R.id.rlCreditAccredit})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick reach here, and each has its own case.
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.rlIdentityAuth: // 身份认证
                CommonUtils.changeActivity(mContext, IdentityAuthActivity.class);
                break;
            case R.id.rlCreditAccredit: // 信用授权
                CommonUtils.changeActivity(mContext, CreditAccreditActivity.class);
                break;
        }
    }
}
