/*
 * Shows the signed-in user's coupons in one list split across three tabs. onCreate binds the
 * views, gives the adapter the shared list and opens tab 0. A tab tap goes through switchTab,
 * which marks that tab selected and calls getData with the tab's index as the coupon type. The
 * reply replaces the list contents and the adapter is told to redraw.
 */
package cn.obnovik.rent.activity;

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
import cn.obnovik.rent.adapter.DiscountAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ConfirmOrderCouponBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseDiscountBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvCanUse)
    TextView tvCanUse;
    @Bind(R.id.tvUsed)
    TextView tvUsed;
    @Bind(R.id.tvExpired)
    TextView tvExpired;
    @Bind(R.id.discountListView)
    ListView listView;
    private DiscountAdapter adapter;
    private List<ConfirmOrderCouponBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Binding must come before initViews and switchTab, because both use the bound views.
        ButterKnife.bind(this);
        initViews();
        switchTab(0);
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.discount));
        adapter = new DiscountAdapter(mContext, list);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.imgTopLeft, R.id.tvCanUse, R.id.tvUsed, R.id.tvExpired})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCanUse:
                switchTab(0);
                break;
            case R.id.tvUsed:
                switchTab(1);
                break;
            case R.id.tvExpired:
                switchTab(2);
                break;
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    /**
     * Positions 0, 1 and 2 select tvCanUse, tvUsed and tvExpired; any other value leaves the
     * selection as it was but still requests data.
     */
    private void switchTab(int position) {
        if (position == 0) {
            tvCanUse.setSelected(true);
            tvUsed.setSelected(false);
            tvExpired.setSelected(false);
        } else if (1 == position) {
            tvCanUse.setSelected(false);
            tvUsed.setSelected(true);
            tvExpired.setSelected(false);
        } else if (2 == position) {
            tvCanUse.setSelected(false);
            tvUsed.setSelected(false);
            tvExpired.setSelected(true);
        }
        getData(position);
    }

    /**
     * type goes straight into the query string: tapping tvUsed calls switchTab(1), which requests
     * api/user/getCouponList?type=1&user_id= followed by the uid. With no uid, only a toast is
     * shown and the list keeps its contents.
     */
    private void getData(int type) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            String url = "api/user/getCouponList?type=" + type + "&user_id=" + uid;
            HttpUtils.get(url, new JsonHttpResponseHandler<ParseDiscountBean>(DiscountActivity.this, true, true) {
                @Override
                public void onSuccess(ParseDiscountBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // Clearing first keeps coupons from the previous tab out of this one; on an
                    // empty or missing result the list stays empty and the no_data toast is shown.
                    list.clear();
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                        list.addAll(bean.getResult());
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.no_data));
                    }
                    // list is the object handed to the adapter in initViews, so it is filled in
                    // place and the adapter only needs the change notice.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
