/*
 * Shows a two-pane category browser: top-level categories in a list on the left and their
 * subcategories in a three-column grid on the right, both loaded through getCategory. Once the
 * activity is created, init attaches adapters over the shared leftList and rightList. getCategory
 * then runs with pId "0". That first response fills the left list and selects its first entry,
 * then requests again with that entry's id to fill the grid. Tapping another left entry changes
 * pId and repeats the request, and tapping a grid cell opens the goods list for that subcategory.
 * The header views open search or messages, or hand the second-hand market to the host activity.
 */
package cn.obnovik.rent.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.activity.GoodsListActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.MessageListActivity;
import cn.obnovik.rent.activity.SearchActivity;
import cn.obnovik.rent.adapter.CategoryGridViewAdapter;
import cn.obnovik.rent.adapter.CategoryListViewAdapter;
import cn.obnovik.rent.bean.CategoryNameBean;
import cn.obnovik.rent.component.OnFragmentListener;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseCategoryListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Constants;
import cn.obnovik.rent.view.FontTextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class CategoryFragment extends BaseFragment {
    @Bind(R.id.rlCategorySearch)
    RelativeLayout rlCategorySearch;
    @Bind(R.id.tvMsg)
    FontTextView tvMsg;
    @Bind(R.id.categoryListView)
    ListView listView;
    @Bind(R.id.categoryGridView)
    GridView gridView;
    @Bind(R.id.categoryImageView)
    ImageView categoryImageView;

    /**
     * Parent id sent to the server. "0" asks for top-level categories, and getCategory checks it
     * to decide whether a response fills the left list or the grid.
     */
    private String pId = "0";
    private List<CategoryNameBean> leftList = new ArrayList<>();
    private List<CategoryNameBean> rightList = new ArrayList<>();
    private CategoryListViewAdapter listViewAdapter;
    private CategoryGridViewAdapter gridViewAdapter;
    /**
     * Height of one grid cell in pixels. It is computed once in init and used to size the whole
     * grid after each subcategory load.
     */
    private int gridViewH;
    /**
     * Set by casting the host in onAttach. It stays null if the cast fails, because the exception
     * is only printed.
     */
    private OnFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before getCategory, because the response handler updates the adapters and
        // image view that init sets up.
        init();
        getCategory();
    }

    private void init() {
        // The grid gets 2.5 of 3.5 parts of the screen width. For example, a 1080px screen gives
        // 771.4, which truncates to 771; if dp2px returns 180, the cell height is (771 - 180) / 3
        // = 197.
        float gridViewW = Constants.screenW / 3.5f * 2.5f;
        gridViewH = ((int) gridViewW - CommonUtils.dp2px(mContext, 60.0f)) / 3;
        listViewAdapter = new CategoryListViewAdapter(mContext, leftList);
        listView.setAdapter(listViewAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the entry that is already selected does nothing, so no repeat request is
                // sent.
                if (!leftList.get(position).isStatus()) {
                    // Selects only the tapped entry and clears every other one, so exactly one
                    // category stays highlighted.
                    for (int i = 0; i < leftList.size(); i++) {
                        CategoryNameBean leftBean = leftList.get(i);
                        if (position == i) {
                            leftBean.setStatus(true);
                        } else {
                            leftBean.setStatus(false);
                        }
                        leftList.set(i, leftBean);
                    }
                    listViewAdapter.notifyDataSetChanged();
                    // pId must change before getCategory is called so that the response is taken
                    // as subcategories and fills the grid.
                    pId = leftList.get(position).getId();
                    Glide.with(mContext).load(CommonUtils.getHttpUrl(leftList.get(position).getBigimage())).centerCrop().into(categoryImageView);
                    getCategory();
                }
            }
        });

        gridViewAdapter = new CategoryGridViewAdapter(mContext, rightList);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped subcategory's id to GoodsListActivity under the key "id".
                CommonUtils.changeActivity(mContext, GoodsListActivity.class, "id", rightList.get(position).getId());
            }
        });
    }

    @OnClick({R.id.tvMsg, R.id.rlCategorySearch, R.id.tvSecondhandMarket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMsg:
                // Messages need a logged-in user. An empty or null uid opens the login screen
                // instead.
                if (TextUtils.isEmpty(uid)) {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                    return;
                }
                CommonUtils.changeActivity(mContext, MessageListActivity.class);
                break;
            case R.id.rlCategorySearch:
                CommonUtils.changeActivity(mContext, SearchActivity.class);
                break;
            case R.id.tvSecondhandMarket:
                // Hands the second-hand market request to the host activity with
                // MainActivity.SHARE.
                listener.handler(MainActivity.SHARE);
                break;
        }
    }

    private void getCategory() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parent_id", pId);
        HttpUtils.getCategory(requestParams, new JsonHttpResponseHandler<ParseCategoryListBean>(this, true, true) {
            @Override
            public void onSuccess(ParseCategoryListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null or empty result changes nothing, so the lists already on screen stay as
                // they are.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    // The current pId tells which request this response answers: "0" means top
                    // level, and any other value means subcategories.
                    if (pId.equals("0")) {
                        leftList.clear();
                        leftList.addAll(bean.getResult());
                        leftList.get(0).setStatus(true);
                        listViewAdapter.notifyDataSetChanged();
                        if (leftList != null && leftList.size() > 0 && leftList.get(0) != null) {
                            Glide.with(mContext).load(CommonUtils.getHttpUrl(leftList.get(0).getBigimage())).into(categoryImageView);
                            pId = leftList.get(0).getId();
                            // Starts a second request for the first category's children. Since pId
                            // is no longer "0", that response takes the grid branch.
                            getCategory();
                        }
                    } else {
                        rightList.clear();
                        rightList.addAll(bean.getResult());
                        // Sets the grid's height to fit every row. For example, 7 items give
                        // ceil(7 / 3.0) = 3 rows, and with gridViewH at 197 the height is (197 +
                        // 150) * 3 = 1041.
                        int rows = (int) Math.ceil(rightList.size() / 3.0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (gridViewH + 150) * rows);
                        gridView.setLayoutParams(params);
                        gridViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView once the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }
}
