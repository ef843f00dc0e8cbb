/*
 * Shows order return statuses in a list whose item actions open the express tracking screen or the
 * tracking number input screen. The back arrow closes the screen.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.ReturnGoodsCheckAdapter;
import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货状态页面
 */
public class ReturnGoodsCheckActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle) TextView tvTopTitle;
    @Bind(R.id.returnGoodsCheckListView) ListView listView;
    private List<MyOrderBean> list = new ArrayList<>();
    private ReturnGoodsCheckAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_check);
        // Binding has to come before initViews, since tvTopTitle and listView are null until it
        // runs.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化标题和列表
     */
    private void initViews() {
        tvTopTitle.setText(getString(R.string.return_goods_check));

        // ORDER_TRACKING opens the express status query screen and INPUT_EXPRESS_SN opens tracking
        // number input. Other states are ignored, and neither screen is given any order data.
        adapter = new ReturnGoodsCheckAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                if (state == ReturnGoodsCheckAdapter.ORDER_TRACKING) {
                    CommonUtils.changeActivity(mContext, ExpressStatusQueryActivity.class);
                } else if (state == ReturnGoodsCheckAdapter.INPUT_EXPRESS_SN) {
                    CommonUtils.changeActivity(mContext, InputExpressSnActivity.class);
                }
            }
        });
        // The adapter is given the same list instance and listener that were set up above.
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View view) {
        // Only the back arrow is bound to this method, so any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

}
