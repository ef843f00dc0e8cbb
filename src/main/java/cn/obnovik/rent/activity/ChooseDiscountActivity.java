/*
 * Lists coupons from the static list and returns the one the user taps. A tap puts that coupon's
 * id and money into the result Intent under couponId and couponMoney, sets result code 100 and
 * closes the screen. The back control closes without setting a result, so the caller gets the
 * platform default of RESULT_CANCELED.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.DiscountAdapter;
import cn.obnovik.rent.http.bean.ConfirmOrderCouponBean;

import java.util.ArrayList;
import java.util.List;

//选择优惠券页
public class ChooseDiscountActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;                                //顶部标题
    @Bind(R.id.chooseDiscountListView)
    ListView listView;                                  //列表
    private DiscountAdapter adapter;                    //列表的adapter
    /**
     * Static, so it is shared by every instance and outlives this screen; this class only reads
     * it, so it must be filled before the screen starts, and an empty list shows no rows.
     */
    public static List<ConfirmOrderCouponBean> list = new ArrayList<ConfirmOrderCouponBean>();  //优惠券的集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_discount);
        ButterKnife.bind(this);
        initViews();
    }

    //初始化控件的方法
    private void initViews() {
        tvTopTitle.setText(getString(R.string.discount));
        adapter = new DiscountAdapter(mContext, list);
        listView.setAdapter(adapter);
        //列表每个条目点击的监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //准备结束页面，传回当前选择的优惠券的id和金额
                Intent intent = new Intent();
                intent.putExtra("couponId", list.get(position).getId());
                intent.putExtra("couponMoney", list.get(position).getMoney());
                // 100 is a custom code the caller has to match; it is not Activity.RESULT_OK.
                setResult(100, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }
}
