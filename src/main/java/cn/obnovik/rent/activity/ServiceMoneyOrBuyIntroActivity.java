/*
 * Shows rich text handed in by the caller. onCreate uses the shared HTML layout, sets the title,
 * and passes the "content" extra to the HTMLView when it has text. The only click closes the
 * screen.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.view.HTMLView;

/**
 * 服务与押金说明：显示商品详情传来的 "content"（商品的 goods_note）
 */
public class ServiceMoneyOrBuyIntroActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.hv_content)
    HTMLView hvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UserProtocolActivity uses activity_html_show too, so both screens rely on the same
        // tvTopTitle and hv_content ids.
        setContentView(R.layout.activity_html_show);
        ButterKnife.bind(this);
        tvTopTitle.setText(getString(R.string.service_and_deposit));
        // The goods may have no note: the extra is then null and the page stays empty.
        Intent intent = getIntent();
        // An empty string is treated like a missing extra, so setRichText only ever gets non-empty
        // text.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("content"))) {
            hvContent.setRichText(intent.getStringExtra("content"));
        }
    }

    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        // Only imgTopLeft is bound, so the switch has a single case.
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }
}
