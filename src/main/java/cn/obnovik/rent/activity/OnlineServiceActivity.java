/*
 * Customer-service screen. onCreate fills the title and a formatted phone line from string
 * resources. onClick either closes the screen or hands the same resource number to the dialer.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;

/**
 * 在线客服：显示客服电话，点击按钮打开拨号界面（与"我的"页面的联系客服同一号码）
 */
public class OnlineServiceActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvPhone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        ButterKnife.bind(this);
        tvTopTitle.setText(getString(R.string.online_service));
        // service_phone_f is a format string with the raw number filled into its placeholder, so
        // the shown text and the dialled number always come from the one resource.
        tvPhone.setText(String.format(getString(R.string.service_phone_f), getString(R.string.service_phone)));
    }

    @OnClick({R.id.imgTopLeft, R.id.btnCall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.btnCall:
                // ACTION_DIAL only fills in the number; the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone)));
                // The tel: prefix added just above turns the number into a URI that ACTION_DIAL
                // handlers accept.
                startActivity(intent);
                break;
        }
    }
}
