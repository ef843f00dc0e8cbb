/*
 * Lets the user pick a province, then a city, then a district from lists loaded one level at a
 * time from the server, and returns the chosen ids and names to the caller. getData asks for the
 * children of parentId, stores the reply in the cache for the current step (pList, cList or dList)
 * and copies it into list, which the adapter shows. A tap records the item's id and name for its
 * level, then either loads the next level or, for a district, finishes with the result. back and
 * the hardware back key go up one level using the cached lists, and leave the screen from the top
 * level.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.ChooseCityAdapter;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.ChooseCityBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseChooseCityBean;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

//选择城市页
public class ChooseCityActivity extends BaseActivity {
    @Bind(R.id.imgTopLeft)
    FontTextView imgTopLeft;                                                   //顶部左上角
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;                                                       //顶部标题
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;                                                   //顶部右上角
    @Bind(R.id.tvTextRight)
    TextView tvTextRight;                                                      //顶部右侧旁边的文本
    @Bind(R.id.cityListView)
    ListView cityListView;                                                     //列表
    /**
     * The adapter's backing list; getData and back clear and refill this same object, then call
     * notifyDataSetChanged, and item taps read positions from it.
     */
    private List<ChooseCityBean> list = new ArrayList<ChooseCityBean>();       //展示的列表集合
    private ChooseCityAdapter adapter;                                         //列表的adapter
    /**
     * level and parentId are the two request parameters; they start at "1" and "0" for the first
     * load and are then overwritten from each tapped item.
     */
    private String level = "1";                                                //需要筛选的级别，默认为1
    private String parentId = "0";                                             //父级id 默认为0
    private final String LEVEL_0 = "1";                                        //筛选的级别 省
    private final String LEVEL_1 = "2";                                        //筛选的级别 市
    private final String LEVEL_2 = "3";                                        //筛选的级别 区
    /**
     * This field hides the inherited Activity.RESULT_OK inside this class, so the result code sent
     * back is 101, not the platform constant.
     */
    private final int RESULT_OK = 101;                                         //返回结果码
    private List<ChooseCityBean> pList = new ArrayList<ChooseCityBean>();      //省级别的集合 （方便缓存）
    private List<ChooseCityBean> cList = new ArrayList<ChooseCityBean>();      //市级别的集合 （方便缓存）
    private List<ChooseCityBean> dList = new ArrayList<ChooseCityBean>();      //区级别的集合 （方便缓存）
    private String pId;                                                        //选择的省id
    private String pName;                                                      //选择的省名字
    private String cId;                                                        //选择的市id
    private String cName;                                                      //选择的市名字
    private String dId;                                                        //选择的区id
    private String dName;                                                      //选择的区名字

    /**
     * Counts successful non-empty loads: 1 while provinces show, 2 for cities, 3 for districts.
     * getData uses it to pick which cache to fill, and back uses it to pick which cache to
     * restore.
     */
    private int step = 0;                                                      //滑动的步骤（三个集合的初始化方法的次数 即：加载了几级）


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    //初始化控件的方法
    private void initView() {
        tvTopTitle.setText(getString(R.string.choose_city));
        adapter = new ChooseCityAdapter(mContext, list);
        cityListView.setAdapter(adapter);
        //列表每个条目点击的监听
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取当前的级别
                level = list.get(position).getLevel();
                //获取当前级别的父级id->通过当前条目获取下一级条目的父级id
                parentId = list.get(position).getId();
                //当前的级别等于LEVEL_0的常量值
                if (level.equals(LEVEL_0)) {
                    // Ids and names are kept per level, so going back and tapping another item of
                    // that level replaces only that level's pair.
                    pId = list.get(position).getId();               //获取当前的id变量
                    pName = list.get(position).getName();           //获取当前的name变量
                } else if (level.equals(LEVEL_1)) {
                    cId = list.get(position).getId();
                    cName = list.get(position).getName();
                } else if (level.equals(LEVEL_2)) {
                    dId = list.get(position).getId();
                    dName = list.get(position).getName();
                }
                //如果不是区级别的话
                if (!level.equals(LEVEL_2)) {
                    // The request carries the tapped item's own level and its id as pid; for
                    // example, tapping a province at level "1" sends level=1 with that province's
                    // id, and because step is then 1 the reply fills cList.
                    getData();
                } else {
                    //否则：准备结束选择页面，数据传递回去(三个变量携带)
                    Intent intent = new Intent();
                    intent.putExtra("pId", pId);
                    intent.putExtra("pName", pName);
                    intent.putExtra("cId", cId);
                    intent.putExtra("cName", cName);
                    intent.putExtra("dId", dId);
                    intent.putExtra("dName", dName);
                    // Extras for a level whose item was never tapped are null.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.imgTopLeft:
                back();
                break;
        }
    }

    //网络获取数据的方法
    private void getData() {
        //设置参数
        RequestParams params = new RequestParams();
        params.put("level", level);
        params.put("pid", parentId);
        //网络请求
        HttpUtils.chooseCity(params, new JsonHttpResponseHandler<ParseChooseCityBean>(this, true, true) {
            @Override
            public void onSuccess(ParseChooseCityBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A null bean, or a null or empty result, leaves list, the caches and step
                // untouched, so the current level stays on screen and a new tap retries.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    //第一次加载的时候，需要给省级别集合初始化
                    if (step == 0) {
                        pList.clear();
                        pList.addAll(bean.getResult());
                        list.clear();
                        list.addAll(pList);
                    }
                    //第二次加载的时候，给市级集合初始化
                    else if (step == 1) {
                        cList.clear();
                        cList.addAll(bean.getResult());
                        list.clear();
                        list.addAll(cList);
                    }
                    //第三次加载的时候，给区级集合初始化
                    else if (step == 2) {
                        dList.clear();
                        dList.addAll(bean.getResult());
                        list.clear();
                        list.addAll(dList);
                    }
                    //列表重置条目到第一个
                    cityListView.setSelection(0);
                    //提示刷新列表
                    adapter.notifyDataSetChanged();
                    //步骤增加
                    step++;
                }
            }
        });
    }

    //手机返回键或者控件返回键监听调用的方法
    private void back() {
        //步骤退级
        step--;
        //加载了第二级的话
        if (step == 1) {
            //数据替换为省级别的数据
            list.clear();
            // Reached when cities were showing (step 2 becomes 1): provinces come back from the
            // cache with no new request. level and parentId are not reset, but the next tap
            // overwrites both before any request.
            list.addAll(pList);
            //提示刷新列表
            adapter.notifyDataSetChanged();
        } else if (step == 2) {
            //数据替换为市级别的数据
            list.clear();
            // Reached when districts were showing (step 3 becomes 2). Any other value, such as 0
            // after leaving the province list or -1 when the first load never succeeded, falls
            // through to finish.
            list.addAll(cList);
            //提示刷新列表
            adapter.notifyDataSetChanged();
        } else {
            //结束页面
            finish();
        }
    }

    //手机按键的监听
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always goes through back and is reported as handled, so the
        // default finish does not also run; all other keys get the default handling.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //手机返回退出选择城市页
            back();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
