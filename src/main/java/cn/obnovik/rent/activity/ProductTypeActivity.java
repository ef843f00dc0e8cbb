/*
 * Shows a one-level category list fetched from HttpUtils.FORUM_RELEASE_CATEGORY and returns the
 * tapped category to the caller. onCreate binds the views, initViews ties the adapter and item
 * click to the shared list, and getData then fills that list. A tap puts the category's id and
 * name into the result intent and finishes.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.ProductTypeAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ChooseCategoryBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseChooseCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.productTypeListView)
    ListView productTypeListView;

    private List<ChooseCategoryBean> list = new ArrayList<>();
    /**
     * This field hides Activity.RESULT_OK (-1), so callers must check for 101.
     */
    private final int RESULT_OK = 101;
    private ProductTypeAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_type);
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.choose_category));
        adapter = new ProductTypeAdapter(mContext, list);
        productTypeListView.setAdapter(adapter);
        productTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes list directly, and rows exist only after getData has filled it.
                // cat_id and cat_name are returned under "id" and "name".
                intent.putExtra("id", list.get(position).getCat_id());
                intent.putExtra("name", list.get(position).getCat_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.imgTopLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft://返回
                finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        HttpUtils.get(HttpUtils.FORUM_RELEASE_CATEGORY, new JsonHttpResponseHandler<ParseChooseCategoryBean>(ProductTypeActivity.this, true, true) {
            @Override
            public void onSuccess(ParseChooseCategoryBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null or empty result leaves the current list shown; otherwise the list is
                // fully replaced.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    list.clear();
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
