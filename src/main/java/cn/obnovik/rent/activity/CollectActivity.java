/*
 * Shows the user's collected goods in a pull-to-refresh, load-more list backed by one shared list
 * and a page counter. Refresh and load-more both call getList, which either restarts at page 1 or
 * continues from the current page, then appends server results. The adapter callback removes a
 * collection on the server through cancel. Tapping a row opens a detail screen chosen by the
 * item's goods type.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.CollectAdapter;
import cn.obnovik.rent.bean.CollectBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseCollectBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.collectListView)
    XListView listView;

    private CollectAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place (clear,
     * addAll, remove) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CollectBean> list = new ArrayList<CollectBean>();
    /**
     * Holds the next page number to request. It only advances after a non-empty response.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);

        initViews();
        getList(true);
    }


    private void initViews() {
        tvTopTitle.setText(getString(R.string.collect));

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        // Registers this activity for the list's onRefresh and onLoadMore callbacks, which both
        // call getList.
        listView.setXListViewListener(this, 0);
        adapter = new CollectAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // The callback ignores state and always cancels the collection at the tapped
                // position, using that item's goods id.
                cancel(position, list.get(position).getGoods_id());
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one higher than list indices, so position 1 maps to list index
                // 0. A gtype of "1" opens the shared-goods detail, "0" opens the normal goods
                // detail, and any other value does nothing.
                if ("1".equals(list.get(position - 1).getGtype())) {
                    CommonUtils.changeActivity(mContext, ShareGoodsDetailActivity.class, "id", list.get(position - 1).getGoods_id());
                } else if ("0".equals(list.get(position - 1).getGtype())) {
                    CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", list.get(position - 1).getGoods_id());
                }
            }
        });
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }


    /**
     * With no logged-in uid, only a toast is shown and the list indicators are not stopped. A
     * refresh resets page to 1 before the request is built.
     */
    private void getList(final boolean isRefresh) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            if (isRefresh) {
                page = 1;
            }

            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("p", page);
            HttpUtils.myCollect(params, new JsonHttpResponseHandler<ParseCollectBean>(this, true, true) {
                @Override
                public void onSuccess(ParseCollectBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The old items are cleared only when the response arrives, so they stay
                    // visible while the refresh is in flight.
                    if (isRefresh) {
                        list.clear();
                    }
                    // The page counter only advances on a non-empty result. For example, after
                    // pages 1 and 2 load, page is 3. If page 3 comes back empty, page stays 3 and
                    // the next load-more asks for it again.
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {

                        list.addAll(bean.getResult());
                        page++;
                    }
                    adapter.notifyDataSetChanged();
                    listView.setRefreshTime();
                    // Both indicators are stopped because this one callback serves refresh and
                    // load-more alike.
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }
            });
        }
    }

    /**
     * Sends type "1" with the goods id to the collect endpoint to remove the item. The local row
     * is removed only when the response carries a non-empty message. The position is the one
     * captured when the row was tapped.
     */
    private void cancel(final int position, String goodsId) {
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("goods_id", goodsId);
            params.put("type", "1");
            HttpUtils.shareDetailCollect(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {

                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh(int id) {
        getList(true);
    }

    @Override
    public void onLoadMore(int id) {
        getList(false);
    }
}
