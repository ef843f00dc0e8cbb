/*
 * Shows the signed-in user's posts in a pull-to-refresh, load-more list, lets the user tick posts
 * one at a time or all at once, and deletes the ticked posts on the server. Pages are fetched with
 * the page counter p, which a refresh resets to 1 and each non-empty page advances. The selection
 * lives in each bean's status flag, which the adapter's toggle callback, checkAll and del all
 * share. After a successful delete, removeListItem drops the deleted ids from the local list
 * instead of reloading it.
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
import cn.obnovik.rent.adapter.MyPostAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.MyPostBean;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseMyPostBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopRightText)
    TextView tvTopRightText;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;
    @Bind(R.id.myPostListView)
    XListView listView;
    private MyPostAdapter adapter;
    /**
     * Backing list handed to the adapter. It is always changed in place and followed by
     * notifyDataSetChanged, so the adapter sees every change.
     */
    private List<MyPostBean> list=new ArrayList<>();
    /**
     * Target state of the select-all toggle, applied to every row by checkAll.
     */
    private boolean isCheck=false;
    /**
     * Number of the next page to request, starting at 1.
     */
    private int p=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);
        initViews();
        getData(true);
    }

    private void initViews(){
        tvTopTitle.setText(getString(R.string.my_post));
        tvTopRightText.setVisibility(View.VISIBLE);
        tvTopRightText.setText(R.string.all_choose);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.font_ic_del);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        // Makes this activity receive the list's onRefresh and onLoadMore callbacks under id 0.
        listView.setXListViewListener(this,0);
        adapter=new MyPostAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // Flips the tapped row's ticked state; the state argument is not used.
                MyPostBean bean=list.get(position);
                if (list.get(position).isStatus()){
                    bean.setStatus(false);
                }else {
                    bean.setStatus(true);
                }
                list.set(position,bean);
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code takes position as one ahead of the list index, so position 1 opens
                // list.get(0).
                CommonUtils.changeActivity(mContext,ForumDetailActivity.class,"id",list.get(position-1).getArticle_id());
            }
        });
    }

    @OnClick({R.id.imgTopLeft,R.id.tvTopRightText,R.id.tvTopRight})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvTopRightText:
   // Each tap alternates the toggle, so the first tap ticks every row and the second clears them
   // all.
   if (isCheck){
       isCheck=false;
   }else {
       isCheck=true;
   }
                checkAll();
                break;
            case R.id.tvTopRight:
// delData falls through to default, which only breaks, so nothing else runs.
delData();
            default:break;
        }
    }

    /**
     * Without a user id only a toast is shown and the spinners stop: no request is made and p is
     * left as it was.
     */
    private void getData(final boolean isRefresh){
        if (TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
            listView.stopLoadMore();
            listView.stopRefresh();
        }else {
            if (isRefresh){
                // A refresh restarts at page 1, while load-more keeps the current p.
                p=1;
            }
            RequestParams params=new RequestParams();
            params.put("user_id",uid);
            params.put("p",p);
            HttpUtils.getMyPostList(params, new JsonHttpResponseHandler<ParseMyPostBean>(this,true,true) {
                @Override
                public void onSuccess(ParseMyPostBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The list is cleared only when the response arrives, so a failed refresh
                    // keeps the old rows.
                    if (isRefresh){
                        list.clear();
                    }
                    // p advances only when a page returned rows. For example, after pages 1 and 2
                    // have loaded, p is 3; if page 3 comes back empty, p stays 3 and the next
                    // load-more requests page 3 again.
                    if (bean!=null&&bean.getResult()!=null&&bean.getResult().size()>0){
                        list.addAll(bean.getResult());
                        p++;
                    }
                    adapter.notifyDataSetChanged();
                    listView.setRefreshTime();
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // A failed request stops them too.
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }
            });
        }
    }

    private void checkAll(){
        // Writes isCheck into every row; does nothing when the list is empty.
        if (list!=null&&list.size()>0){
            for (int i = 0; i <list.size() ; i++) {
                MyPostBean bean=list.get(i);
                bean.setStatus(isCheck);
                list.set(i,bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the article ids of ticked rows with commas. For example, ticked ids 5 and 9 build
     * "5,9,", which is trimmed to "5,9". Returns "" when nothing is ticked.
     */
    private String del(){
        String ids="";
        if (list!=null&&list.size()>0){
            for (int i = 0; i <list.size() ; i++) {
                if (list.get(i).isStatus()){
                    ids+=list.get(i).getArticle_id()+",";
                }
            }
            // Cuts off the trailing comma left by the loop.
            if (ids.contains(",")){
                ids=ids.substring(0,ids.lastIndexOf(","));
            }
        }
        return ids;
    }

    private void delData(){
        final String ids=del();
        // With nothing ticked, no request is made and no message is shown.
        if (!TextUtils.isEmpty(ids)){
            if (TextUtils.isEmpty(uid)){
                CommonUtils.showToast(mContext,getString(R.string.please_login));
            }else {
                RequestParams params=new RequestParams();
                params.put("user_id",uid);
                params.put("ids",ids);
                HttpUtils.delMyPostList(params, new JsonHttpResponseHandler<NormalBean>(this,true,true) {
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if (bean!=null&&!TextUtils.isEmpty(bean.getMsg())){
                            CommonUtils.showToast(mContext,bean.getMsg());
                        }
                        // Uses the ids captured before the request, so rows ticked or unticked
                        // while waiting do not change which rows are removed.
                        removeListItem(ids);
                    }
                });
            }
        }
    }

    /**
     * For each id, removes the first row whose article id matches. The break stops the scan after
     * the removal, so indices shifted by remove are not visited, and a repeated article id loses
     * only one row per id.
     */
    private void removeListItem(String ids){
        if (!TextUtils.isEmpty(ids)){
            String[] array = null;
            // A single id without a comma becomes a one-element array.
            if (ids.contains(",")){
                array=ids.split(",");
            }else {
                array=new String[1];
                array[0]=ids;
            }
            if (array!=null&&array.length>0){
                for (int i = 0; i <array.length ; i++) {
                    for (int j = 0; j <list.size() ; j++) {
                        if (array[i].equals(list.get(j).getArticle_id())){
                            list.remove(j);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(int id) {
// A pull-to-refresh reloads page 1 and replaces all rows.
getData(true);
    }

    @Override
    public void onLoadMore(int id) {
        // Load-more appends the page numbered p to the existing rows.
        getData(false);
    }
}
