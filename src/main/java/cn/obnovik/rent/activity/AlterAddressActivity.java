/*
 * Lists the logged-in user's saved addresses and lets the user pick, edit, delete or make one the
 * default. onCreate binds the views, builds the adapter over the shared list and fetches the list.
 * Every server reply changes that same list and then notifies the adapter. Choosing a row returns
 * its details to the caller with result code 100, while the top-left button returns code 200 with
 * the IDs deleted in this session. When the edit screen reports a change through its static
 * isAlter flag, onRestart reloads the list.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.bean.AlterAddressBean;
import cn.obnovik.rent.component.PopupWindowViewLogout;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseAddressListBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AlterAddressActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.addressListView)
    ListView listView;
    @Bind(R.id.btnAddress)
    Button btnAddress;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * The adapter holds this same list, so it must be changed in place with clear, addAll or
     * remove, never replaced by a new list.
     */
    private List<AlterAddressBean> list = new ArrayList<>();
    private AlterAddressAdapter adapter;
    /**
     * Collects deleted IDs, each with a leading comma: deleting 12 and then 15 gives ",12,15". It
     * is handed back only through the top-left button.
     */
    private String deleteAddressID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_address);
        ButterKnife.bind(this);

        initViews();
        getData();
    }

    private void initViews(){
        tvTopTitle.setText(getString(R.string.alter_address));
        // The adapter reports which action was taken on which row through state, and every branch
        // reads the row from list at that position.
        adapter = new AlterAddressAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
            @Override
            public void handler(final  int position, int state) {
                if (state == AlterAddressAdapter.CHECK){
                    // Skips the request when the row is already marked default ("1").
                    if (!"1".equals(list.get(position).getIs_default())){
                        setDefaultAddress(position,list.get(position).getAddress_id());
                    }
                }else if (state == AlterAddressAdapter.EDIT){
                    Intent intent = new Intent(mContext,AddressAlterActivity.class);
                    intent.putExtra("addressId",list.get(position).getAddress_id());
                    intent.putExtra("name",list.get(position).getConsignee());
                    intent.putExtra("phone",list.get(position).getMobile());
                    intent.putExtra("address",list.get(position).getAddress());
                    intent.putExtra("pId",list.get(position).getProvince());
                    intent.putExtra("pName",list.get(position).getProvincename());
                    intent.putExtra("cId",list.get(position).getCity());
                    intent.putExtra("cName",list.get(position).getCityname());
                    intent.putExtra("dId",list.get(position).getDistrict());
                    intent.putExtra("dName",list.get(position).getDistrictname());
                    startActivity(intent);

                }else if (state == AlterAddressAdapter.ITEM){
                    // Sends the chosen address back to the caller with result code 100 and closes.
                    // Unlike EDIT, only the province, city and district names are included, plus
                    // the default flag.
                    Intent intent = new Intent();
                    intent.putExtra("addressId",list.get(position).getAddress_id());
                    intent.putExtra("name",list.get(position).getConsignee());
                    intent.putExtra("phone",list.get(position).getMobile());
                    intent.putExtra("address",list.get(position).getAddress());
                    intent.putExtra("pName",list.get(position).getProvincename());
                    intent.putExtra("cName",list.get(position).getCityname());
                    intent.putExtra("dName",list.get(position).getDistrictname());
                    intent.putExtra("isDefault",list.get(position).getIs_default());
                    setResult(100,intent);
                    finish();

                }else if (state==AlterAddressAdapter.DEL){
                    // Deletion runs only after the user confirms in the popup anchored on layout;
                    // the state argument of the confirm handler is ignored.
                    PopupWindowViewLogout pop = new PopupWindowViewLogout(mContext,layout,new PopupWindowViewLogout.OnPopConfrimListener() {

                        @Override
                        public void handler(int state) {
                            delAddress(position,list.get(position).getAddress_id());
                        }
                    });
                    pop.setTitle(getString(R.string.del_address));
                    pop.setState(0);
                }
            }
        });
        listView.setAdapter(adapter);
    }

    //设置默认状态
    private void setDefaultState(int position){
        // Runs after the server accepts the new default and marks only the given row locally. For
        // example, position 1 in a three-row list leaves flags "0","1","0"; an empty list is left
        // as is.
        if (null != list && list.size() > 0){
            for (int i = 0; i < list.size(); i++){
                AlterAddressBean bean = list.get(i);
                if (position == i){
                    bean.setIs_default("1");
                }else {
                    bean.setIs_default("0");
                }
                list.set(i,bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btnAddress,R.id.imgTopLeft})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgTopLeft:
                // Top-left back button: returns code 200 with the collected deleted IDs and
                // isDefault "0".
                Intent intent = new Intent();
                intent.putExtra("deleteAddressIDStr",deleteAddressID);
                intent.putExtra("isDefault","0");
                setResult(200,intent);
                finish();
                break;
            case R.id.btnAddress:
                // Opens the edit screen with no extras to add an address; the list refreshes
                // through onRestart when that screen sets isAlter.
                CommonUtils.changeActivity(mContext,AddressAlterActivity.class);
                break;
            default:
                break;
        }
    }
    //获取地址列表
    private void getData(){
        // Without a user ID no request is made and only a login toast is shown; the same guard
        // opens each network method.
        if (TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("user_id",uid);
        HttpUtils.getAddressList(params,new JsonHttpResponseHandler<ParseAddressListBean>(this,true,true) {
            @Override
            public void onSuccess(ParseAddressListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // The list is replaced only when the reply holds at least one address; an empty or
                // missing result leaves the current rows on screen.
                if (null != bean && null != bean.getResult() && bean.getResult().size() > 0) {
                    list.clear();
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    //设置默认地址
    private void setDefaultAddress(final int position, String addressId){
        if (TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
            return;
        }
        RequestParams params = new RequestParams();
        params.put("user_id",uid);
        params.put("address_id",addressId);
        HttpUtils.setDefaultAddress(params,new JsonHttpResponseHandler<NormalBean>(this,true,true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A non-empty message is treated as success: it is toasted and the local default
                // flags are updated to match.
                if (null != bean && !TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext,bean.getMsg());
                    setDefaultState(position);
                }
            }
        });
    }

    //删除地址
    private void delAddress(final int position, String id){
        if (TextUtils.isEmpty(uid)){
            CommonUtils.showToast(mContext,getString(R.string.please_login));
            return;
        }
        // Delete is sent as a GET with id and user_id built into the query string, not through
        // RequestParams.
        String url = "api/user/del_address?id="  +  id  + "&user_id=" + uid;
        HttpUtils.get(url,new JsonHttpResponseHandler<NormalBean>(this,true,true) {
            @Override
            public void onSuccess(NormalBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (null != bean && !TextUtils.isEmpty(bean.getMsg())) {
                    CommonUtils.showToast(mContext,bean.getMsg());
                    // Records the ID for the caller, then removes the row at the position captured
                    // when the delete was requested.
                    deleteAddressID = deleteAddressID + "," + id;
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is reset before reloading so that later restarts without a new edit do not
        // fetch again.
        if (AddressAlterActivity.isAlter){
            AddressAlterActivity.isAlter = false;
            getData();
        }
    }
}
