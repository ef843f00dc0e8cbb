/*
 * Shows a second-hand item's inspection report. onCreate inflates the layout and binds the views,
 * then initViews fills them from a MyReleaseSecondHandGoodsBean passed in the starting Intent
 * under the key "bean". A text view is overwritten only when the matching bean value is non-empty,
 * so missing values leave the layout's own text in place. The top-left control just closes the
 * screen.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandGoodsBean;

//检测报告页
public class CheckReportActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;                                             //顶部标题
    @Bind(R.id.tvGoodsSn)
    TextView tvGoodsSn;                                              //商品编号
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;                                            //商品名称
    @Bind(R.id.tvCheckTime)
    TextView tvCheckTime;                                            //检测时间
    @Bind(R.id.tvCheckPerson)
    TextView tvCheckPerson;                                          //检测人员
    @Bind(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;                                            //商品描述
    @Bind(R.id.tvReportBefore)
    TextView tvReportBefore;                                         //检测前状态
    @Bind(R.id.tvCheckReport)
    TextView tvCheckReport;                                          //检测报告
    @Bind(R.id.tvCheckResult)
    TextView tvCheckResult;                                          //检测结果
    private MyReleaseSecondHandGoodsBean bean;                       //二手商品的bean类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before initViews, which dereferences every bound field.
        ButterKnife.bind(this);
        initViews();
    }

    //初始化控件的方法
    private void initViews() {
        tvTopTitle.setText(getString(R.string.check_report));
        Intent intent = getIntent();
        //获取传递过来的值
        if (intent != null) {
            // The extra is read twice, once to test for null and once to cast; a Serializable of
            // another type would make the cast throw ClassCastException.
            if (intent.getSerializableExtra("bean") != null) {
                bean = (MyReleaseSecondHandGoodsBean) intent.getSerializableExtra("bean");
            }
        }
        // With no intent or no "bean" extra, bean stays null and only the title is set.
        if (bean != null) {
            //如果传递过来的值不为null ，进行设置
            if (!TextUtils.isEmpty(bean.getGoods_id())) {
                tvGoodsSn.setText(bean.getGoods_id());
            }
            if (!TextUtils.isEmpty(bean.getGoods_name())) {
                tvGoodsName.setText(bean.getGoods_name());
            }
            if (!TextUtils.isEmpty(bean.getCheck_time())) {
                tvCheckTime.setText(bean.getCheck_time());
            }
            if (!TextUtils.isEmpty(bean.getCheck_man())) {
                tvCheckPerson.setText(bean.getCheck_man());
            }
            if (!TextUtils.isEmpty(bean.getCheck_desc())) {
                tvGoodsDesc.setText(bean.getCheck_desc());
            }
            if (!TextUtils.isEmpty(bean.getCheck_situation())) {
                tvReportBefore.setText(bean.getCheck_situation());
            }
            if (!TextUtils.isEmpty(bean.getCheck_book())) {
                tvCheckReport.setText(bean.getCheck_book());
            }
            if (!TextUtils.isEmpty(bean.getCheck_result())) {
                tvCheckResult.setText(bean.getCheck_result());
            }
        }
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View view) {
        // Only the back control is routed here; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            //返回键
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }
}
