/*
 * Shows the pay-check-money screen. onCreate inflates the layout, binds the views and sets only
 * the title text. Clicks arrive through onClick, where the top-left arrow finishes the activity.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;

public class PayCheckMoneyActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvGoodsSn)
    TextView tvGoodsSn;
    @Bind(R.id.tvGoodsType)
    TextView tvGoodsType;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvRentTime)
    TextView tvRentTime;
    @Bind(R.id.tvMoneyDesc)
    TextView tvMoneyDesc;
    @Bind(R.id.btnPay)
    Button btnPay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_check_money);
        // Must follow setContentView so every bound id exists in the window.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.pay_check_money));
    }

    @OnClick({R.id.imgTopLeft, R.id.btnPay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.btnPay:
                break;
        }
    }

}
