/*
 * Lists the user's rental releases filtered by one of five status tabs, and reloads the whole list
 * from the server each time a tab is chosen. The tab views sit in tabs at the same indices as the
 * type constants, so type both picks the highlighted tab and is sent as the filter. Each row's
 * action opens either express-number entry or payment, depending on its pay status. Returning to
 * the screen reloads the list only when InputExpressSnActivity.isSuccess has been set.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.MyReleaseRentListAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.MyReleaseRentListBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseMyReleaseRentListBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseRentActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.tvWaitDelivery)
    TextView tvWaitDelivery;
    @Bind(R.id.tvWaitCheck)
    TextView tvWaitCheck;
    @Bind(R.id.tvCheckPass)
    TextView tvCheckPass;
    @Bind(R.id.tvCheckFail)
    TextView tvCheckFail;
    @Bind(R.id.myReleaseRentListView)
    ListView myReleaseRentListView;
    /**
     * Indexed by ALL through CHECK_FAIL (0 to 4) and filled in initViews.
     */
    private TextView[] tabs=new TextView[5];
    /**
     * Tab currently highlighted, unselected before the next one is selected.
     */
    private int currentTabIndex=0;
    public static final int ALL=0;
    public static final int WAIT_DELIVERY=1;
    public static final int WAIT_CHECH=2;
    public static final int CHECK_PASS=3;
    public static final int CHECK_FAIL=4;
    /**
     * Selected tab constant, also sent as the request's type text, for example "3" for CHECK_PASS.
     */
    private int type=ALL;
    private List<MyReleaseRentListBean> list=new ArrayList<>();
    private MyReleaseRentListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_rent);
        ButterKnife.bind(this);
        // The first load comes from switchTab at the end of initViews, which fetches the ALL tab.
        initViews();
    }

    private void initViews(){
        tvTopTitle.setText(getString(R.string.my_release_rent));
        adapter=new MyReleaseRentListAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(int position, int state) {
                // A pay status of "1" opens express-number entry with the row's id and this
                // screen's name. Any other value, including null, opens payment with the order
                // number and amount.
                if ("1".equals(list.get(position).getPay_status())){
                    CommonUtils.changeActivity(mContext, InputExpressSnActivity.class, "id", list.get(position).getId(),"type","MyReleaseRentActivity");
                }else {
                    Intent intent=new Intent(mContext,PayActivity.class);
                    intent.putExtra("orderSn",list.get(position).getOrder_sn());
                    intent.putExtra("orderMoney",list.get(position).getOrder_amount());
                    startActivity(intent);
                }
            }
        });
        myReleaseRentListView.setAdapter(adapter);
        myReleaseRentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as the list index.
                CommonUtils.changeActivity(mContext,IWantLeaseActivity.class,"id",list.get(position).getGoods_id());
            }
        });
        // tabs must be filled before switchTab, which reads tabs[currentTabIndex] and tabs[type].
        tabs[0]=tvAll;
        tabs[1]=tvWaitDelivery;
        tabs[2]=tvWaitCheck;
        tabs[3]=tvCheckPass;
        tabs[4]=tvCheckFail;
        switchTab();
    }

    @OnClick({R.id.imgTopLeft,R.id.tvAll,R.id.tvWaitDelivery,R.id.tvWaitCheck,R.id.tvCheckPass,R.id.tvCheckFail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvAll:
                type=ALL;
                switchTab();
                break;
            case R.id.tvWaitDelivery:
                type=WAIT_DELIVERY;
                switchTab();
                break;
            case R.id.tvWaitCheck:
                type=WAIT_CHECH;
                switchTab();
                break;
            case R.id.tvCheckPass:
                type=CHECK_PASS;
                switchTab();
                break;
            case R.id.tvCheckFail:
                type=CHECK_FAIL;
                switchTab();
                break;
            case R.id.imgTopLeft:
                finish();
                break;
                default:break;
        }
    }

    private void switchTab(){
        // On the first call both indices are 0, so tvAll is unselected and then selected.
        tabs[currentTabIndex].setSelected(false);
        tabs[type].setSelected(true);
        currentTabIndex=type;
        // Every tap fetches again, even a tap on the tab already shown.
        getData();
    }

    private void getData(){
        // Without a user id only a toast is shown, and the list keeps its rows.
        if (TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
        }else {
            RequestParams params=new RequestParams();
            params.put("user_id",uid);
            params.put("type",type+"");
            HttpUtils.getMyReleaseRentList(params, new JsonHttpResponseHandler<ParseMyReleaseRentListBean>(this,true,true) {
                @Override
                public void onSuccess(ParseMyReleaseRentListBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The list is replaced as a whole; this screen has no paging.
                    list.clear();
                    if (bean!=null&&bean.getResult()!=null&&bean.getResult().size()>0){
                        list.addAll(bean.getResult());
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (InputExpressSnActivity.isSuccess){
            // The static flag is cleared before reloading, so later restarts do not reload again
            // unless it is set anew.
            InputExpressSnActivity.isSuccess=false;
            getData();
        }
    }
}
