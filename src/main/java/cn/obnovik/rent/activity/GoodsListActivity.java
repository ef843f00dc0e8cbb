/*
 * Shows a two-column grid of goods, fetched from the server page by page and filtered by an
 * optional category id, keyword or home-list type taken from the launching intent. initViews reads
 * those extras, hooks the adapter to the shared list and loads page one. Pull-to-refresh,
 * load-more and the sales tab all go through getData, which builds the query from the current
 * filter, the page counter p and the sort fields. The response handler replaces or extends list,
 * advances p and stops the list's refresh and load-more indicators. Tapping a grid cell opens
 * GoodsDetailActivity for that item.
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
import cn.obnovik.rent.http.bean.GoodsListBean;
import cn.obnovik.rent.http.bean.GoodsListItemBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGoodsListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.view.GridItemClickListener;
import cn.obnovik.rent.xlistview.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有商品列表
 */

public class GoodsListActivity extends BaseActivity implements GridItemClickListener, XListView.IXListViewListener {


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


    public static final String TYPE = "type";
    public static final String KEYWORDS = "keywords";
    /**
     * Each filter value stays an empty string unless the intent supplies a non-empty extra, and
     * getData skips every empty one.
     */
    private String id = "";
    private String keyWords = "";
    private String type = "";
    public static final String TITLE = "title";

    private GoodsListAdapter adapter;
    private List<GoodsListItemBean> list = new ArrayList<GoodsListItemBean>();

    /**
     * sort and sort_asc start as goods_id descending and are sent with every request.
     */
    private String sort = "goods_id";
    private String sort_asc = "desc";


    private final String GOODS_ID = "goods_id";
    private final String IS_RECOMMEND = "is_recommend";
    private final String IS_NEW = "is_new";
    private final String SHOP_PRICE = "shop_price ";
    private final String SALES_SUM = "sales_sum";
    private final String ASC = "asc";
    private final String DESC = "desc";

    /**
     * p is the next page to request. It is reset to 1 on refresh and advanced only after a
     * non-empty page arrives.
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
        // The listener is registered with id 0. onRefresh and onLoadMore ignore the id they
        // receive.
        listView.setXListViewListener(this, 0);
        // The adapter holds the same list instance that getData clears and fills, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = new GoodsListAdapter(mContext, list);
        adapter.setNumColumns(2);
        adapter.setOnGridClickListener(this);
        listView.setAdapter(adapter);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null and
        // empty alike, so either case leaves the field at its default.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
        }
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(KEYWORDS))) {
            keyWords = intent.getStringExtra(KEYWORDS);
        }
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(TYPE))) {
            type = intent.getStringExtra(TYPE);
        }
        // A non-empty title extra replaces the default heading set above.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(TITLE))) {
            tvTopTitle.setText(intent.getStringExtra(TITLE));
        }
        getData(true);
    }


    @OnClick({R.id.imgTopLeft, R.id.llRecommend, R.id.llPrice, R.id.llSales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.llSales:
                // The first tap on sales switches the sort but keeps the current direction, and
                // later taps flip it. From the start (goods_id, desc), tap one gives sales_sum
                // desc, tap two gives sales_sum asc and tap three gives desc again.
                if (sort.equals(SALES_SUM)) { //如果当前已经是这个排序了
                    if (sort_asc.equals(ASC)) {
                        sort_asc = DESC;
                    } else {
                        sort_asc = ASC;
                    }
                } else { //还未改为这个排序
                    sort = SALES_SUM;
                }
                // Every sort change reloads from page one, so pages in the old order are not mixed
                // with the new ones.
                getData(true);
                break;
        }
    }

    private void getData(final boolean isRefresh) {
        String url = HttpUtils.GOODS_LIST;

        if (isRefresh) {
            p = 1;
        }

        // Example: id "5" and keywords "a b" add "?id=5&keyword=a+b". URLEncoder turns the space
        // into a plus, and the keyword parameter sees the existing question mark, so it starts
        // with "&".
        if (!TextUtils.isEmpty(id)) {
            url = url + "?id=" + id;
        }

        if (!TextUtils.isEmpty(keyWords)) {
            try {
                url = url + (url.contains("?") ? "&" : "?") + "keyword=" + URLEncoder.encode(keyWords, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(type)) {
            // A type replaces the whole URL with the home-list path, so id and keywords are not
            // sent when type is set.
            url = "api/goods/homelist?type=" + type;
        }

        // The page and the sort go with every list, with or without id, keywords and type.
        url += (url.contains("?") ? "&" : "?") + "p=" + p + "&pagesize=" + pageSize + "&sort=" + sort + "&sort_asc=" + sort_asc;
        HttpUtils.get(url, new JsonHttpResponseHandler<ParseGoodsListBean>(this, true, true) {
            @Override
            public void onSuccess(ParseGoodsListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (isRefresh) {
                    // Clearing happens inside the callback, so the old items stay on screen until
                    // the response arrives. A refresh that returns no goods still ends with an
                    // empty list.
                    list.clear();
                }
                if (bean != null && bean.getResult() != null && bean.getResult().getGoods_list() != null && bean.getResult().getGoods_list().size() > 0) {
                    list.addAll(bean.getResult().getGoods_list());
                    // An empty or missing page leaves p unchanged, so the next load-more asks for
                    // the same page again.
                    p++;
                }
                adapter.notifyDataSetChanged();
                listView.setRefreshTime();
                listView.stopLoadMore();
                // Both indicators are stopped whichever gesture started the request.
                listView.stopRefresh();
            }
        });
    }

    @Override
    public void onGridItemClicked(View v, int position, long id) {
        // position indexes list, the same list the adapter draws, and the goods id travels under
        // the extra key "id". The id parameter here shadows the category id field.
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
