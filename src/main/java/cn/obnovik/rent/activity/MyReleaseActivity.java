/*
 * Hub screen for a user's releases. After binding and titling in onCreate, each click is routed by
 * id. It either finishes the screen or passes one of four screen classes to
 * CommonUtils.changeActivity, with the base class's mContext.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.CommonUtils;

/**
 * 我的发布: entry to my second-hand listings, my rent-out listings, my posts, and the rent flow
 * that leads to a new rent-out listing.
 */
public class MyReleaseActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release);
        // Binding needs the content view to be set already, so setContentView and bind must stay
        // in this order.
        ButterKnife.bind(this);
        tvTopTitle.setText(getString(R.string.my_release));
    }

    @OnClick({R.id.imgTopLeft, R.id.tvMySecondHand, R.id.tvMyRent, R.id.tvMyPost, R.id.tvRentOut})
    public void onClick(View v) {
        // Each case matches one id from the @OnClick list; an id added there without a case here
        // falls to default and does nothing.
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvMySecondHand:
                CommonUtils.changeActivity(mContext, MyReleaseSecondHandActivity.class);
                break;
            case R.id.tvMyRent:
                CommonUtils.changeActivity(mContext, MyReleaseRentActivity.class);
                break;
            case R.id.tvMyPost:
                CommonUtils.changeActivity(mContext, MyPostActivity.class);
                break;
            case R.id.tvRentOut:
                // Unlike the three list entries above, this id goes to RentFlowActivity.
                CommonUtils.changeActivity(mContext, RentFlowActivity.class);
                break;
            default:
                break;
        }
    }
}
