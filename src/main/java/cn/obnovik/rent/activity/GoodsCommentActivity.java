/*
 * Shows the paged comments for one goods item, named by the "id" string extra. onCreate binds the
 * views, reads the id, sets up the pull-to-refresh list and loads page 1. Pull-down refresh and
 * pull-up load-more both go through getData, which sends the goods id and the page counter p and
 * appends what comes back. When the adapter reports an item, that comment's images are shown in a
 * pager over the list. A pager callback or a back-key release hides the pager again.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.GoodsCommentAdapter;
import cn.obnovik.rent.adapter.GoodsCommentViewPagerAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.GoodsCommentBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGoodsCommentBean;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表
 */
public class GoodsCommentActivity extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.goodsCommentListView)
    XListView listView;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Next page to request: getData resets it to 1 on refresh and raises it only after a page that
     * came back with items.
     */
    private int p = 1;
    private String goodsId;
    /**
     * Shared with the adapter and changed in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<GoodsCommentBean> list = new ArrayList<>();
    private GoodsCommentAdapter adapter;
    private GoodsCommentViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        ButterKnife.bind(this);
        initViews();
        getData(true);
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.goods_comment));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty extra leaves goodsId null, and then getData sends no request at
            // all.
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                goodsId = intent.getStringExtra("id");
            }
        }

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        listView.setXListViewListener(this, 0);
        // The state argument is ignored; position picks the comment whose image list goes to the
        // pager.
        adapter = new GoodsCommentAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                showView(list.get(position).getImg());
            }
        });
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isRefresh) {
        if (!TextUtils.isEmpty(goodsId)) {
            if (isRefresh) {
                p = 1;
            }

            RequestParams params = new RequestParams();
            params.put("goods_id", goodsId);
            params.put("p", p);

            HttpUtils.getGoodsComment(params, new JsonHttpResponseHandler<ParseGoodsCommentBean>(this, true, true) {
                @Override
                public void onSuccess(ParseGoodsCommentBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The list is cleared only when the response arrives, so old rows stay on
                    // screen while a refresh is in flight.
                    if (isRefresh) {
                        list.clear();
                    }
                    // Example: p=1 and a page of 10 items gives 10 rows and p=2, so the next
                    // load-more asks for page 2. An empty page leaves p at 2, so later load-mores
                    // ask for page 2 again.
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                        list.addAll(bean.getResult());
                        p++;
                    }

                    adapter.notifyDataSetChanged();

                    // The same callback ends both pull gestures, so both indicators are stopped
                    // whichever one started the request.
                    listView.setRefreshTime();
                    listView.stopLoadMore();
                    listView.stopRefresh();

                }
            });
        }
    }

    @Override
    public void onRefresh(int id) {
        getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        getData(false);
    }

    private void showView(List<String> imgList) {
        // A null or empty image list leaves the pager as it was. Otherwise a new adapter replaces
        // the previous one each time.
        if (imgList != null && imgList.size() > 0){
            viewPager.setVisibility(View.VISIBLE);
            pagerAdapter = new GoodsCommentViewPagerAdapter(mContext, imgList, new AlterAddressAdapter.OnAddressItemListener() {
                @Override
                public void handler(int position, int state) {
                    viewPager.setVisibility(View.GONE);
                }
            });
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the pager is visible, a back release only hides it and returns true, so the base
        // class never sees that key. Otherwise the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
