/*
 * Lets the user pick a second-level category from a two-level list and returns the choice to the
 * caller. getData with parent id "0" loads the top categories into the shared list, selects the
 * first one and requests its children. Any other parent id attaches the children to the tapped
 * row. Tapping a row whose children are already loaded only moves the selection, and picking a
 * child in the adapter callback returns its id and name as the result before finishing.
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
import cn.obnovik.rent.adapter.ProductType2Adapter;
import cn.obnovik.rent.bean.CategoryNameBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseCategoryListBean;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ProductType2Activity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.productType2ListView)
    ListView productType2ListView;

    private List<CategoryNameBean> list = new ArrayList<>();
    /**
     * This field hides the inherited Activity.RESULT_OK (-1), so callers must test for 101 to see
     * a choice.
     */
    private final int RESULT_OK = 101;
    private ProductType2Adapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_type_2);
        ButterKnife.bind(this);
        initViews();
        getData(0, "0");
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.choose_category));
        // parentPosition indexes list and position indexes that row's item list. For example, (2,
        // 1) returns the third child of the second row.
        adapter = new ProductType2Adapter(mContext, list, new ProductType2Adapter.OnListItemLister() {
            @Override
            public void handler(int position, int parentPosition) {
                Intent intent = new Intent();
                intent.putExtra("id", list.get(parentPosition).getItemList().get(position).getId());
                intent.putExtra("name", list.get(parentPosition).getItemList().get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        productType2ListView.setAdapter(adapter);
        productType2ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row's children are fetched the first time it is tapped with none loaded. After
                // that, a tap only moves the selection flag and sends no new request.
                if (list.get(position) == null || list.get(position).getItemList() == null || list.get(position).getItemList().size() <= 0) {
                    getData(position,list.get(position).getId());
                } else {
                    // After this loop exactly one row, the tapped one, has status true.
                    for (int i = 0; i < list.size(); i++) {
                        CategoryNameBean categoryBean = list.get(i);
                        if (i == position) {
                            categoryBean.setStatus(true);
                        } else {
                            categoryBean.setStatus(false);
                        }
                        list.set(i, categoryBean);
                    }
                    adapter.notifyDataSetChanged();
                }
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

    /**
     * position is the row that receives the children; it is not used when pId is "0".
     */
    private void getData(final int position,final String pId) {
        RequestParams params = new RequestParams();
        params.put("parent_id", pId);
        HttpUtils.getCategory(params, new JsonHttpResponseHandler<ParseCategoryListBean>(ProductType2Activity.this, true, true) {
            @Override
            public void onSuccess(ParseCategoryListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    // Any request with parent id "0" is treated as the top-level load and replaces
                    // the whole list. A null or empty result changes nothing.
                    if(pId.equals("0")){
                        list.clear();
                        list.addAll(bean.getResult());
                        list.get(0).setStatus(true);
                        adapter.notifyDataSetChanged();
                        // This chains straight into requesting the first row's children, right
                        // after the top level arrives.
                        if(list!=null&&list.size()>0&&list.get(0)!=null)
                        getData(0,list.get(0).getId());
                    }else{
                        // The children are stored on the row at position, and that row becomes the
                        // only selected one.
                        CategoryNameBean categoryBean = list.get(position);
                        categoryBean.setItemList(bean.getResult());
                        list.set(position, categoryBean);
                        for (int i = 0; i < list.size(); i++) {
                            CategoryNameBean categoryItem = list.get(i);
                            if (i == position) {
                                categoryItem.setStatus(true);
                            } else {
                                categoryItem.setStatus(false);
                            }
                            list.set(i, categoryItem);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }
}
