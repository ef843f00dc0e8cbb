/*
 * Shows the current user's return records in a list. onCreate binds the views, then initViews
 * attaches an adapter over the list field before getData sends the request. The success callback
 * therefore only has to refill that same list and notify the adapter. The user id sent with the
 * request is read from shared preferences under the key named by sp_user_id.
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
import cn.obnovik.rent.adapter.ReturnRecordAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ReturnRecordBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseReturnRecordBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ReturnRecordActivity extends BaseActivity {
    @Bind(R.id.returnRecordListView)
    ListView listView;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;

    /**
     * getData refills this list in place, without replacing it, and then notifies the adapter it
     * was given to in initViews.
     */
    private List<ReturnRecordBean> list = new ArrayList<>();
    private ReturnRecordAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_record);
        ButterKnife.bind(this);

        initViews();
        // Must run after initViews, because the success callback calls notifyDataSetChanged on the
        // adapter that initViews creates.
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.return_record));
        adapter = new ReturnRecordAdapter(mContext, list);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft: // 返回
                finish();
                break;
        }
    }

    // 请求退货记录接口
    private void getData() {
        // The id goes into the request unchecked, so an empty or missing stored id is still sent
        // as user_id.
        String uId = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_user_id));

        RequestParams params = new RequestParams();
        params.put("user_id", uId);

        HttpUtils.getReturnRecord(params, new JsonHttpResponseHandler<ParseReturnRecordBean>(this, true, true) {
            @Override
            public void onSuccess(ParseReturnRecordBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean, a null result or an empty result leaves the previously shown rows
                // in place instead of clearing the screen.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    list.clear();
                    list.addAll(bean.getResult());
                    // Needed because the list was changed directly; without it the ListView would
                    // keep drawing the old rows.
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


}
