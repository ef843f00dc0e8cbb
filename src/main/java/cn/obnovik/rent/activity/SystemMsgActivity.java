/*
 * Shows the signed-in user's system messages. initViews reads uid from shared preferences, sets
 * the title and attaches the adapter over list. getData then sends user_id with p set to 1 and,
 * when the reply has items, replaces list and redraws. No other value of p is sent anywhere in
 * this class.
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
import cn.obnovik.rent.adapter.SystemMsgAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.SystemMsgListBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseSystemMsgListBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.systemMsgListView)
    ListView systemMsgListView;


    private List<SystemMsgListBean> list = new ArrayList<>();
    private SystemMsgAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        // uid must be set here, before onCreate calls getData, which relies on it.
        uid = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));
        tvTopTitle.setText(getString(R.string.system_msg));
        adapter = new SystemMsgAdapter(mContext, list);
        systemMsgListView.setAdapter(adapter);
    }


    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    private void getData() {
        // Without a stored user id only the login toast appears, and the list stays empty.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("p", 1);
            HttpUtils.getSystemMsg(params, new JsonHttpResponseHandler<ParseSystemMsgListBean>(this, true, true) {
                @Override
                public void onSuccess(ParseSystemMsgListBean responseBean, String responseString) {
                    super.onSuccess(responseBean, responseString);
                    // A reply with no items leaves list as it was rather than clearing it.
                    if (responseBean != null && responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                        list.clear();
                        list.addAll(responseBean.getResult());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
