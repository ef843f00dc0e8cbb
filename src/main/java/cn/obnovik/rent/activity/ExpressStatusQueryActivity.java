/*
 * Looks up the tracking history of one parcel and lists its entries. The launching intent supplies
 * the tracking number, carrier code and carrier name, which initViews stores and shows. getData
 * then sends the number and code to a tracking query URL and, when entries come back, swaps the
 * no-data text for the list. The copy button puts the tracking number on the clipboard.
 */
package cn.obnovik.rent.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.StatusQueryAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ExpressInfoBean;
import cn.obnovik.rent.http.bean.ExpressInfoDataBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressStatusQueryActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.statusQueryListView)
    ListView listView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.tvExpressName)
    TextView tvExpressName;
    @Bind(R.id.tvExpressSn)
    TextView tvExpressSn;
    @Bind(R.id.tvCopy)
    TextView tvCopy;
    /**
     * Filled from the intent extras id and type after trimming; each stays null when its extra is
     * missing or empty.
     */
    private String invoiceNo, expressEName;
    private StatusQueryAdapter adapter;
    private List<ExpressInfoDataBean> list = new ArrayList<>();
    /**
     * Static, so its value outlives this activity. It is set to true on every query, and the
     * JsonHttpResponseHandler built for that query takes it and clears it.
     */
    public static boolean isSpe = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_status_query);
        ButterKnife.bind(this);
        // initViews must run first, because getData builds its URL from the extras that initViews
        // reads.
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.status_query));
        Intent intent = getIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                invoiceNo = intent.getStringExtra("id").trim();
                tvExpressSn.setText(invoiceNo);
                // The copy button is shown only when a tracking number arrived, which matches the
                // check in onClick.
                tvCopy.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                expressEName = intent.getStringExtra("type").trim();
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
                tvExpressName.setText(intent.getStringExtra("name"));
            }

        }

        adapter = new StatusQueryAdapter(mContext, list);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.imgTopLeft, R.id.tvCopy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvCopy:
                // This guard means an empty number is never copied and no success toast appears
                // for it.
                if (!TextUtils.isEmpty(invoiceNo)) {
                    ClipboardManager cm = (ClipboardManager) this
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(invoiceNo); // 将文本复制剪贴板
                    CommonUtils.showToast(mContext, getString(R.string.copy_success));
                }
                break;

        }
    }

    private void getData() {
        // Set just before the handler is built, so only this reply is parsed as BaseBean1.
        isSpe = true;
        // The host comes from the system property rent.express.host when it is set, otherwise from
        // the default; for example, number 123 and code abc give query?postid=123&type=abc after
        // the host.
        String url = System.getProperty("rent.express.host", "http://www.kuaidi100.com/") + "query?postid=" + invoiceNo + "&type=" + expressEName;
        HttpUtils.get(url, new JsonHttpResponseHandler<ExpressInfoBean>(ExpressStatusQueryActivity.this, true, true) {
            @Override
            public void onSuccess(ExpressInfoBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // Only a non-empty data list changes the screen; on a missing or empty reply the
                // views stay as the layout set them and the list keeps its old contents.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
