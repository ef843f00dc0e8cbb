/*
 * Shows limited-rent goods in two columns per row, filled from a single server request, and moves
 * each item's now_time forward once a second. onCreate binds the views, and initViews builds the
 * adapter over the shared list and then calls getData, whose response replaces that list's
 * contents in place. onResume starts a single-thread scheduler that posts an empty message to
 * mHandler every second, and addTime then adds 1 to every non-empty now_time and redraws. onPause
 * shuts the scheduler down, so ticking runs only while the screen is resumed, and each onResume
 * creates a new scheduler.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.IndexLimitBuyAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.IndexLimitBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseLimitBuyBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.GridItemClickListener;

import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LimitBuyGoodsListActivity extends BaseActivity implements GridItemClickListener {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.limitBuyListView)
    ListView limitBuyListView;

    private IndexLimitBuyAdapter adapter;
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * The adapter, getData and addTime all share this one instance, so it is cleared and refilled
     * rather than reassigned; a new list object would leave the adapter showing the old one.
     */
    private List<IndexLimitBean> list = new ArrayList<>();
    /**
     * Sent as the "p" request parameter; nothing shown changes it from 1, so every request asks
     * for the first page.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_buy_goods_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.limit_rent));
        adapter = new IndexLimitBuyAdapter(mContext,list);
        // Two items share each list row, and item clicks come back through onGridItemClicked
        // because this activity is registered as the listener.
        adapter.setNumColumns(2);
        adapter.setOnGridClickListener(this);
        limitBuyListView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so the success callback can
        // simply call notifyDataSetChanged.
        getData();
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("p", ""+page);
        HttpUtils.limitBuy(params, new JsonHttpResponseHandler<ParseLimitBuyBean>(this, true, true) {
            @Override
            public void onSuccess(ParseLimitBuyBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean or an empty result leaves the current items in place; only a
                // non-empty result replaces them.
                if (bean != null && bean.getResult() != null && bean.getResult() != null && bean.getResult().size() > 0){
                    list.clear();
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onGridItemClicked(View v, int position, long itemId) {
        // The position is used directly as an index into list, and the item's goods_id goes to the
        // detail screen under the "id" key.
        CommonUtils.changeActivity(mContext,GoodsDetailActivity.class,"id",list.get(position).getGoods_id());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scheduledExecutorService != null) {
            // The null check covers a pause that comes before any onResume; a shut-down executor
            // cannot be restarted, which is why refreshTime builds a new one.
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshTime();
    }

    private void refreshTime() {
        // A fresh executor on every resume, because the previous one was shut down in onPause.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes 1 second after resume, and each later tick comes 1 second after the
        // previous one.
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 1,
                TimeUnit.SECONDS);
    }

    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (limitBuyListView) {
                // The message carries no data; addTime runs for any message that reaches mHandler.
                mHandler.obtainMessage().sendToTarget();
            }
        }
    }

    /**
     * The Handler is created with the activity, so handleMessage and therefore addTime run on that
     * thread rather than on the scheduler thread, which keeps adapter updates off the background
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            addTime();
        }
    };

    private void addTime() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                IndexLimitBean bean = list.get(i);
                if (!TextUtils.isEmpty(bean.getNow_time())) {
                    // now_time is parsed as decimal text and increased by exactly 1 per tick, for
                    // example "100" becomes "101"; items with an empty now_time are skipped.
                    BigDecimal nowTime = new BigDecimal(bean.getNow_time());
                    bean.setNow_time(nowTime.add(new BigDecimal("1")).toString());
                    list.set(i, bean);
                }
            }
            if (adapter != null) {
                // The list is redrawn once per tick, after all items have been updated, rather
                // than once per item.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
