/*
 * Shows a two-column paged list of goods. The list is filtered by the id, keyword or type extras,
 * ordered by a sort field and direction. initViews sets up the pull-to-refresh list and adapter,
 * reads the extras and loads page 1. Refresh and load-more both call getData, which builds a GET
 * URL from the filters, page and sort and appends what comes back. A grid cell click opens the
 * detail screen for that item's goods id, and the sales header switches or flips the sort.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.GoodsListAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.GoodsListItemBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGoodsListItemBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.view.GridItemClickListener;
import cn.obnovik.rent.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GoodsList1Activity extends BaseActivity implements GridItemClickListener, XListView.IXListViewListener {
    @Bind(R.id.imgTopLeft)
    FontTextView imgTopLeft;
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;
    @Bind(R.id.tvTextRight)
    TextView tvTextRight;
    @Bind(R.id.goodsListView)
    XListView listView;
    @Bind(R.id.llRecommend)
    LinearLayout llRecommend;
    @Bind(R.id.llPrice)
    LinearLayout llPrice;
    @Bind(R.id.llSales)
    LinearLayout llSales;

    /**
     * Empty means not set. A missing or empty extra leaves each filter empty, and getData then
     * leaves it out of the URL.
     */
    private String id = "";
    public static final String KEYWORDS = "keywords";
    private String keyWords = "";
    public static final String TYPE = "type";
    private String type = "";
    public static final String TITLE = "title";
    private List<GoodsListItemBean> list = new ArrayList<>();
    private GoodsListAdapter adapter;

    /**
     * Sent on every request as sort and sort_asc. Changing them needs a refresh so pages in
     * different orders are not mixed.
     */
    private String sort = "goods_id";//排序方式
    private String sort_asc = "desc";//升/降序
    private final String GOODS_ID = "goods_id";
    private final String IS_RECOMMEND = "is_recommend";
    private final String IS_NEW = "is_new";
    private final String SHOP_PRICE = "shop_price ";
    private final String SALES_SUM = "sales_sum";
    private final String ASC = "asc";
    private final String DESC = "desc";

    /**
     * Next page to request: reset to 1 on refresh and raised after each page with items. pageSize
     * is sent as pagesize.
     */
    private int p = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.goods_list));

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        listView.setXListViewListener(this, 0);
        adapter = new GoodsListAdapter(mContext, list);
        // Two columns per row, so grid positions from the adapter index straight into list.
        adapter.setNumColumns(2);
        adapter.setOnGridClickListener(this);
        listView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
                id = intent.getStringExtra("id");
            }
        }
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra(KEYWORDS))) {
                keyWords = intent.getStringExtra(KEYWORDS);
            }
        }
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra(TYPE))) {
                type = intent.getStringExtra(TYPE);
            }
        }
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra(TITLE))) {
                tvTopTitle.setText(intent.getStringExtra(TITLE));
            }
        }

        // Must run after the extras are read, because getData builds its URL from id, keyWords and
        // type.
        getData(true);
    }

    @OnClick({R.id.imgTopLeft, R.id.llRecommend, R.id.llPrice, R.id.llSales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.llSales:
                // Example: from goods_id/desc, the first click sets sort to sales_sum and keeps
                // desc. The second click flips to asc, and the third back to desc. Each click
                // reloads from page 1.
                if (sort.equals(SALES_SUM)) {
                    if (sort_asc.equals(ASC)) {
                        sort_asc = DESC;
                    } else {
                        sort_asc = ASC;
                    }
                } else {
                    sort = SALES_SUM;
                }
                getData(true);

                break;
        }
    }

    private void getData(final boolean isRefresh) {
        String url = HttpUtils.GOODS_LIST;
        if (isRefresh)
            p = 1;
        // With id 5 on page 2 and the default sort the URL is
        // "api/goods/goodsList?id=5&p=2&pagesize=10&sort=goods_id&sort_asc=desc".
        if (!TextUtils.isEmpty(id)) {
            // The id, when present, starts the query string, so later parameters are joined with
            // "&".
            url += "?id=" + id;
        }
        if (!TextUtils.isEmpty(keyWords)) {
            try {
                // The keyword is URL-encoded as UTF-8 and joined with "&" or "?" depending on
                // whether id came first. If encoding throws, the request goes out without the
                // keyword.
                url += (url.contains("?") ? "&" : "?") + "keyword=" + URLEncoder.encode(keyWords, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(type)) {
            // A type replaces the whole URL built so far with the home list path, so id and
            // keyword are dropped.
            url = "api/goods/homelist?type=" + type;
        }

        url += (url.contains("?") ? "&" : "?") + "p=" + p +
                "&pagesize=" + pageSize +
                "&sort=" + sort + "&sort_asc=" + sort_asc;
        HttpUtils.get(url, new JsonHttpResponseHandler<ParseGoodsListItemBean>(this, true, true) {
            @Override
            public void onSuccess(ParseGoodsListItemBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // The list is cleared only when the response arrives, so old rows stay visible
                // during a refresh.
                if (isRefresh){
                    list.clear();
                }
                if (bean != null && bean.getResult() != null) {
                    // p moves on only after a non-empty page. An empty page leaves it unchanged,
                    // so the next load-more asks for the same page again.
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        list.addAll(bean.getResult());
                        p++;
                    }
                }

                adapter.notifyDataSetChanged();
                // One callback ends both pull gestures, so both indicators are stopped.
                listView.setRefreshTime();
                listView.stopLoadMore();
                listView.stopRefresh();

            }
        });
    }

    @Override
    public void onGridItemClicked(View v, int position, long itemId) {
        // The item is taken from list by the clicked position, and its goods id is passed to the
        // detail screen as the "id" extra.
        CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", list.get(position).getGoods_id());
    }

    @Override
    public void onRefresh(int id) {
        getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        getData(false);
    }
}
