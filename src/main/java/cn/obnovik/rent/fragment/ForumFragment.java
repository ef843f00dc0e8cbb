/*
 * Builds the forum tab. onActivityCreated sets up the list with its head, then loads the head and
 * the first page. getData relies on the page counter p and the filter catId, which refresh,
 * load-more and category taps all share. Pull to refresh reloads both head and list, load-more
 * asks for the next page, and onResume reloads once when a detail screen or the post form has set
 * a flag.
 */
package cn.obnovik.rent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.activity.ForumDetailActivity;
import cn.obnovik.rent.activity.ForumReleaseActivity;
import cn.obnovik.rent.activity.GoodsDetailActivity;
import cn.obnovik.rent.activity.GoodsListActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.adapter.ForumListAdapter;
import cn.obnovik.rent.bean.ForumBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ForumHeadAdBean;
import cn.obnovik.rent.http.bean.ForumHeadCategoryBean;
import cn.obnovik.rent.http.bean.ForumHeadNoticeBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseForumHeadBean;
import cn.obnovik.rent.http.parsebean.ParseForumListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.ImageCycleView;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛: the forum head (ad banner, notice, categories) above the article list. A category cell
 * filters the list by its cat_id; tapping it again shows all articles.
 */
public class ForumFragment extends BaseFragment implements XListView.IXListViewListener {

    @Bind(R.id.forumListView)
    XListView listView;

    private ImageCycleView adView;
    private TextView tvNotice;
    private LinearLayout llCategory;
    private ForumListAdapter adapter;
    private List<ForumBean> list = new ArrayList<ForumBean>();
    /**
     * The next page to request: 1 after a refresh, moved on only by a page that returned rows.
     */
    private int p = 1;
    /**
     * Category the list is filtered by; empty means every category.
     */
    private String catId = "";
    /**
     * Set when the post form is opened, so the list shows the new article on return.
     */
    private boolean isRelease = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run first, because both loads fill adView, tvNotice, llCategory and adapter,
        // which init creates.
        init();
        getHead();
        getData(true);
    }

    private void init() {
        View head = LayoutInflater.from(mContext).inflate(R.layout.forum_head, null);
        adView = (ImageCycleView) head.findViewById(R.id.forumAdView);
        tvNotice = (TextView) head.findViewById(R.id.tvNotice);
        llCategory = (LinearLayout) head.findViewById(R.id.llForumCategory);
        // The head becomes a list header, so it scrolls with the articles and shifts every row
        // position by the header count.
        listView.addHeaderView(head);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        // The id passed here comes back to onRefresh and onLoadMore, which ignore it.
        listView.setXListViewListener(this, 0);
        adapter = new ForumListAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull header and the forum head come before the rows.
                int index = position - listView.getHeaderViewsCount();
                // Example: with the pull header and the forum head, position 2 gives index 0, the
                // first article. A tap on a header gives a negative index and a position past the
                // last row gives one too large, and both do nothing.
                if (index >= 0 && index < list.size()) {
                    // The article is opened with its article_id as the "id" extra.
                    CommonUtils.changeActivity(mContext, ForumDetailActivity.class, "id", list.get(index).getArticle_id());
                }
            }
        });
    }

    @OnClick(R.id.tvRelease)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRelease: // 发帖: a signed-out user goes to login instead.
                if (TextUtils.isEmpty(uid)) {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                } else {
                    // Set before leaving so onResume reloads the list on return, whether or not a
                    // post was made.
                    isRelease = true;
                    CommonUtils.changeActivity(mContext, ForumReleaseActivity.class);
                }
                break;
        }
    }

    /**
     * 论坛首页: notice, ads and categories.
     */
    private void getHead() {
        HttpUtils.post(HttpUtils.ARTICLE_HOME, new RequestParams(), new JsonHttpResponseHandler<ParseForumHeadBean>(this, false, false) {
            @Override
            public void onSuccess(ParseForumHeadBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A missing result leaves the head as it was.
                if (bean != null && bean.getResult() != null) {
                    addNotice(bean.getResult().getNotice());
                    addAd(bean.getResult().getAd());
                    addCategory(bean.getResult().getCategory());
                }
            }
        });
    }

    private void addNotice(final ForumHeadNoticeBean notice) {
        // The notice stays hidden unless it has a title, and tapping it opens the article only
        // when article_id is present.
        if (notice != null && !TextUtils.isEmpty(notice.getTitle())) {
            tvNotice.setText(notice.getTitle());
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(notice.getArticle_id())) {
                        CommonUtils.changeActivity(mContext, ForumDetailActivity.class, "id", notice.getArticle_id());
                    }
                }
            });
        }
    }

    /**
     * Ads open what their type names, as on the index page: "1" goods, "2" goods category,
     * "3" forum article, each with ad_link as the "id" extra.
     */
    private void addAd(List<ForumHeadAdBean> aList) {
        if (aList == null || aList.size() == 0) {
            return;
        }
        // ads and urlList are filled together so a banner position maps to the right ad. For
        // example, with codes "", "a" and "b", urlList is "a", "b", and position 0 opens the
        // second ad.
        final List<ForumHeadAdBean> ads = new ArrayList<ForumHeadAdBean>();
        List<String> urlList = new ArrayList<String>();
        for (int i = 0; i < aList.size(); i++) {
            if (!TextUtils.isEmpty(aList.get(i).getAd_code())) {
                ads.add(aList.get(i));
                urlList.add(aList.get(i).getAd_code());
            }
        }
        // Ads without an image code are skipped; if none remain, the banner is left as it was.
        if (urlList.size() == 0) {
            return;
        }
        adView.setVisibility(View.VISIBLE);
        adView.setImageResources(urlList, null, new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                ForumHeadAdBean ad = ads.get(position);
                if ("1".equals(ad.getType())) {
                    CommonUtils.changeActivity(mContext, GoodsDetailActivity.class, "id", ad.getAd_link());
                } else if ("2".equals(ad.getType())) {
                    CommonUtils.changeActivity(mContext, GoodsListActivity.class, "id", ad.getAd_link());
                } else if ("3".equals(ad.getType())) {
                    CommonUtils.changeActivity(mContext, ForumDetailActivity.class, "id", ad.getAd_link());
                }
            }
        });
    }

    private void addCategory(final List<ForumHeadCategoryBean> categoryList) {
        // Old cells are removed first, so reloading the head on refresh does not add the
        // categories twice.
        llCategory.removeAllViews();
        if (categoryList == null) {
            return;
        }
        for (int i = 0; i < categoryList.size(); i++) {
            final ForumHeadCategoryBean category = categoryList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.forum_category_item, null);
            ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIconForum);
            TextView textView = (TextView) view.findViewById(R.id.textViewForum);
            CommonUtils.showImage(mContext, imgIcon, CommonUtils.getHttpUrl(category.getImage()), null);
            textView.setText(TextUtils.isEmpty(category.getCat_name()) ? "" : category.getCat_name());
            // After a rebuild, the cell matching the current catId is marked selected again.
            view.setSelected(!TextUtils.isEmpty(catId) && catId.equals(category.getCat_id()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chosen category again clears the filter.
                    String id = TextUtils.isEmpty(category.getCat_id()) ? "" : category.getCat_id();
                    // Example: with catId "", a tap on cat_id "5" sets "5", and tapping it again
                    // sets "" so every category is listed. A category without a cat_id always sets
                    // "".
                    catId = id.equals(catId) ? "" : id;
                    // Every cell is cleared before the tapped one is marked, since only one filter
                    // applies at a time.
                    for (int j = 0; j < llCategory.getChildCount(); j++) {
                        llCategory.getChildAt(j).setSelected(false);
                    }
                    v.setSelected(!TextUtils.isEmpty(catId));
                    // A change of filter restarts from page 1.
                    getData(true);
                }
            });
            llCategory.addView(view);
        }
    }

    /**
     * 帖子列表. Pages start at 1; the page counter moves on only after a non-empty page.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            p = 1;
        }
        RequestParams params = new RequestParams();
        params.put("p", p + "");
        // cat_id is always sent; an empty value asks for every category.
        params.put("cat_id", catId);
        HttpUtils.articleList(params, new JsonHttpResponseHandler<ParseForumListBean>(this, true, true) {
            @Override
            public void onSuccess(ParseForumListBean data, String responseString) {
                super.onSuccess(data, responseString);
                if (isRefresh) {
                    // Rows are cleared only when the reply arrives, so the old list stays visible
                    // while a refresh loads.
                    list.clear();
                }
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    list.addAll(data.getResult());
                    // Example: a refresh that returns rows leaves p at 2, and a later load-more
                    // that gets an empty page keeps p at 2.
                    p++;
                }
                adapter.notifyDataSetChanged();
                listView.setRefreshTime();
                // Both stops are called whichever load ran, so either spinner ends.
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        });
    }

    @Override
    public void onRefresh(int id) {
        // A pull also reloads the head, so the notice, banner and categories can change too.
        getHead();
        getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        // Continues from p with the current catId.
        getData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A like or comment in ForumDetailActivity changes the list's counts, a post adds a row: reload once.
        if (ForumDetailActivity.isSubmit || isRelease) {
            ForumDetailActivity.isSubmit = false;
            isRelease = false;
            getData(true);
        }
    }
}
