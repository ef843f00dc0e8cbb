/*
 * Hosts a five-tab screen with a left sliding menu. onCreate binds the views, restores the current
 * tab index, builds the tabs and fragments in initViews, records the screen size and starts a
 * version check. Tab buttons and the child fragments' handler calls both go through switchTab,
 * which hides the current fragment, adds the target under its index tag if needed and shows it.
 * Each onResume requests the index data, copies the user's message, order and cart counts into
 * static fields of IndexFragment and refreshes the menu badges from them. Back presses close the
 * menu or the floating llPop first, and exit the app only on a second press within three seconds.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.component.CheckVersonUpdate;
import cn.obnovik.rent.component.OnFragmentListener;
import cn.obnovik.rent.component.PopupWindowViewLogout;
import cn.obnovik.rent.fragment.CategoryFragment;
import cn.obnovik.rent.fragment.ForumFragment;
import cn.obnovik.rent.fragment.IndexFragment;
import cn.obnovik.rent.fragment.MyFragment;
import cn.obnovik.rent.fragment.ShareFragment;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.IndexUserBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseIndexBean;
import cn.obnovik.rent.utils.ActivityCollector;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Constants;
import cn.obnovik.rent.view.FontTextView;

import com.jeremyfeinstein.slidingmenu.SlidingMenu;
import com.loopj.android.http.RequestParams;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements OnFragmentListener
{

    /**
     * State codes a child fragment passes to handler().
     */
    public static final int RELEASE = 1;

    /**
     * Makes handler switch to the share tab, index 2.
     */
    public static final int SHARE = 2;

    /**
     * Makes handler open the sliding menu, which only happens while logged in.
     */
    public static final int LEFT = 3;

    @Bind(R.id.btnIndex)
    Button btnIndex;

    @Bind(R.id.btnCategory)
    Button btnCategory;

    @Bind(R.id.btnShare)
    Button btnShare;

    @Bind(R.id.btnForum)
    Button btnForum;

    @Bind(R.id.btnMy)
    Button btnMy;

    @Bind(R.id.main_drawer_layout)
    LinearLayout drawerLayout;

    @Bind(R.id.llRent)
    LinearLayout llRent;

    @Bind(R.id.llSell)
    LinearLayout llSell;

    @Bind(R.id.tvClose)
    FontTextView tvClose;

    @Bind(R.id.llPop)
    LinearLayout llPop;

    @Bind(R.id.main_left_drawer_layout)
    RelativeLayout main_left_drawer_layout;

    @Bind(R.id.fragment_container)
    RelativeLayout fragmentContainer;

    /**
     * tabs and fragments are parallel arrays indexed 0 to 4 (index, category, share, forum, my).
     * initViews, switchTab and the fragment tags all rely on one index meaning the same tab in
     * both arrays.
     */
    private Button[] tabs;
    private Fragment[] fragments;

    /**
     * Typed references to the same objects held in fragments; onRestart uses myFragment directly.
     */
    private IndexFragment indexFragment;
    private CategoryFragment categoryFragment;
    private ShareFragment shareFragment;
    private ForumFragment forumFragment;
    private MyFragment myFragment;

    /**
     * Starts at 0, the tab that initViews selects and shows first, unless the activity is restarted from saved
     * state: then it is the tab that was current.
     */
    private int currentTabIndex = 0;

    private SlidingMenu mSlidingMenu;
    /**
     * The menu's root view, from which initViews looks up the header, rows and count badges.
     */
    private View slidingMenuView;

    /**
     * Time in ms of the last back press that did not exit; 0 means none yet, which exitSystem
     * treats as a first press.
     */
    private long exit = 0;

    ImageView imgHead;
    RelativeLayout rlHead;
    TextView tvUserName;

    RelativeLayout rlMyOrder;
    RelativeLayout rlShopCar;
    RelativeLayout rlMsg;
    RelativeLayout rlFindPwd;
    RelativeLayout rlLogout;

    TextView tvShopCarCount;
    TextView tvMsgCount;
    TextView tvOrderCount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binding must come before initViews, which copies the bound buttons into tabs.
        ButterKnife.bind(this);

        // A null bundle means a fresh start, so currentTabIndex stays 0.
        if (savedInstanceState != null)
        {
            currentTabIndex = savedInstanceState.getInt("currentTabIndex");
        }
        initViews();
        initValues();

        new CheckVersonUpdate(this, false); // 检查版本更新
    }

    private void initViews()
    {
        tabs = new Button[5];
        tabs[0] = btnIndex;
        tabs[1] = btnCategory;
        tabs[2] = btnShare;
        tabs[3] = btnForum;
        tabs[4] = btnMy;

        // Only the current tab is selected here, to match the single fragment shown below.
        tabs[currentTabIndex].setSelected(true);

        // Each fragment is first looked up by its index tag, so after a restart the instance the
        // manager restored is reused instead of a second one being added to the container.
        indexFragment = restored(0, new IndexFragment());
        categoryFragment = restored(1, new CategoryFragment());
        shareFragment = restored(2, new ShareFragment());
        forumFragment = restored(3, new ForumFragment());
        myFragment = restored(4, new MyFragment());

        fragments = new Fragment[] {indexFragment, categoryFragment, shareFragment, forumFragment, myFragment};

        // Only the current tab's fragment is added up front; the other fragments are added on their
        // first switchTab. Fragments restored from saved state come back shown, so they are hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments)
        {
            if (fragment.isAdded())
            {
                transaction.hide(fragment);
            }
        }
        // On a restart the current fragment may already be added, and adding an already-added
        // fragment throws, so it is only added when missing.
        if (!fragments[currentTabIndex].isAdded())
        {
            transaction.add(R.id.fragment_container, fragments[currentTabIndex], String.valueOf(currentTabIndex));
        }
        transaction.show(fragments[currentTabIndex]).commit();

        // The menu slides in from the left and can be dragged open from anywhere on the screen.
        mSlidingMenu = new SlidingMenu(this); // 侧边栏
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT, true);
        mSlidingMenu.setMenu(R.layout.slidingmenulayout);
        mSlidingMenu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
        mSlidingMenu.setOffsetFadeDegree(0.3f);

        // getMenu returns the view inflated by setMenu, so the lookups below must come after it.
        slidingMenuView = mSlidingMenu.getMenu();

        imgHead = (ImageView) slidingMenuView.findViewById(R.id.imgHead);
        rlHead = (RelativeLayout) slidingMenuView.findViewById(R.id.rlHead);
        tvUserName = (TextView) slidingMenuView.findViewById(R.id.tvUserName);

        rlMyOrder = (RelativeLayout) slidingMenuView.findViewById(R.id.rlMyOrder);
        rlShopCar = (RelativeLayout) slidingMenuView.findViewById(R.id.rlShopCar);
        rlMsg = (RelativeLayout) slidingMenuView.findViewById(R.id.rlMsg);
        rlFindPwd = (RelativeLayout) slidingMenuView.findViewById(R.id.rlFindPwd);
        rlLogout = (RelativeLayout) slidingMenuView.findViewById(R.id.rlLogout);

        tvShopCarCount = (TextView) slidingMenuView.findViewById(R.id.tvShopCarCount);
        tvMsgCount = (TextView) slidingMenuView.findViewById(R.id.tvMsgCount);
        tvOrderCount = (TextView) slidingMenuView.findViewById(R.id.tvOrderCount);

        // All five rows share one listener, which sends a user who is not logged in to the login
        // screen first.
        rlMyOrder.setOnClickListener(listener);
        rlShopCar.setOnClickListener(listener);
        rlMsg.setOnClickListener(listener);
        rlFindPwd.setOnClickListener(listener);
        rlLogout.setOnClickListener(listener);
    }

    /**
     * The fragment of the tab at index that was restored from saved state, or else the new one given.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(int index, T fragment)
    {
        // Tags are String.valueOf(index), the same tags used when adding, so a tab's fragment is
        // found only if it was added earlier. The unchecked cast relies on each tag always holding
        // that tab's fragment type.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        return restored == null ? fragment : (T) restored;
    }

    /**
     * 记录屏幕宽高
     */
    private void initValues()
    {
        // Stores the default display's pixel size in static Constants fields on each onCreate. For
        // example, a 1080x1920 display gives screenW 1080 and screenH 1920.
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        Constants.screenW = outMetrics.widthPixels;
        Constants.screenH = outMetrics.heightPixels;
    }

    @OnClick({R.id.tvClose, R.id.btnIndex, R.id.btnCategory, R.id.btnShare, R.id.btnForum, R.id.btnMy, R.id.llRent,
            R.id.llSell})
    public void onClick(View v)
    {
        // Dispatches every bound click by view id. tvClose hides the floating llPop, the five tab
        // buttons map to indices 0 to 4, and llRent and llSell open other activities; any other id
        // does nothing.
        switch (v.getId())
        {
        case R.id.tvClose:
            llPop.setVisibility(View.GONE);
            break;
        case R.id.btnIndex:
            switchTab(0);
            break;
        case R.id.btnCategory:
            switchTab(1);
            break;
        case R.id.btnShare:
            switchTab(2);
            break;
        case R.id.btnForum:
            switchTab(3);
            break;
        case R.id.btnMy:
            switchTab(4);
            break;
        case R.id.llRent:

            CommonUtils.changeActivity(mContext, HtmlShowActivity.class);

            break;
        case R.id.llSell: // 我要出售

            CommonUtils.changeActivity(mContext, IWantSellActivity.class);

            break;
        default:
            break;
        }
    }

    private void switchTab(int index)
    {
        // Tapping the current tab skips the transaction. Example: with currentTabIndex 1 and index
        // 3, category is hidden, forum is added under tag "3" if not yet added, and forum is
        // shown.
        if (currentTabIndex != index)
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTabIndex]);
            // A tab is added the first time it is shown; later switches only hide and show, so
            // each fragment keeps its views.
            if (!fragments[index].isAdded())
            {
                transaction.add(R.id.fragment_container, fragments[index], String.valueOf(index));
            }
            transaction.show(fragments[index]).commit();
        }

        // Deselecting the old button before selecting the new one keeps the button selected when
        // both indices are the same.
        tabs[currentTabIndex].setSelected(false);
        tabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onCreate, where initViews matches it with the fragment
        // restored under that index's tag.
        outState.putInt("currentTabIndex", currentTabIndex);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Only a visible MyFragment is refreshed on return; hidden tabs are left as they were.
        if (myFragment != null && myFragment.isVisible())
        {
            myFragment.setData();
        }
    }

    /**
     * 监听返回按键，如果侧边栏打开，则关闭，否则判断是否退出系统
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed by returning true; every other key keeps the default handling.
        boolean status = true;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (mSlidingMenu.isMenuShowing())
            {
                mSlidingMenu.toggle(); // 关闭侧边栏
            }
            else
            {
                exitSystem(); // 判断是否退出系统
            }
        }
        else
        {
            status = super.onKeyDown(keyCode, event);
        }

        return status;
    }

    /**
     * 退出系统
     */
    private void exitSystem()
    {

        // An open llPop takes the back press, so closing it never counts toward exiting.
        if (llPop.getVisibility() == View.VISIBLE)
        {
            llPop.setVisibility(View.GONE);
        }
        else
        {

            // Example: a press at 10000 ms stores exit and shows the toast. A press at 12500 ms is
            // 2500 ms later, within 3000, and finishes all activities. A press at 14000 ms instead
            // is 4000 ms later, so it restarts the window and shows the toast again.
            long n = System.currentTimeMillis();
            if (exit > 0)
            {
                if ((n - exit) <= 3000)
                {
                    ActivityCollector.finishAll(); // 退出系统
                }
                else
                {
                    exit = n;
                    CommonUtils.showToast(MainActivity.this, getString(R.string.press_once_exit_system));
                }
            }
            else
            {
                exit = n;
                CommonUtils.showToast(MainActivity.this, getString(R.string.press_once_exit_system));
            }
        }
    }

    /**
     * 打开左侧页面
     */
    public void openLeftLayout()
    {
        // Does nothing when not logged in. Otherwise toggle flips the menu, so calling this while
        // the menu is open closes it, and the menu data is refreshed either way.
        if (isLogin)
        {
            mSlidingMenu.toggle(true);
            initOpenData();
        }
    }

    /**
     * 初始化左侧数据
     */
    private void initOpenData()
    {
        // Head image path and nickname come from shared preferences stored under resource-string
        // keys.
        String head = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_head));
        CommonUtils.showImage(mContext, imgHead, CommonUtils.getHttpUrl(head), R.mipmap.ic_launcher);

        String nickName = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_nickname));
        // An empty nickname leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(nickName))
        {
            tvUserName.setText(nickName);
        }

        // Counts come from static IndexFragment fields set by setUserInfo. A badge shows only for
        // a count above 0: 3 shows "3", while 0 or a negative value hides it.
        if (IndexFragment.shopCarCount > 0)
        {
            tvShopCarCount.setVisibility(View.VISIBLE);
            tvShopCarCount.setText(IndexFragment.shopCarCount + "");
        }
        else
        {
            tvShopCarCount.setVisibility(View.GONE);
        }

        if (IndexFragment.msgCount > 0)
        {
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(IndexFragment.msgCount + "");
        }
        else
        {
            tvMsgCount.setVisibility(View.GONE);
        }

        if (IndexFragment.orderCount > 0)
        {
            tvOrderCount.setVisibility(View.VISIBLE);
            tvOrderCount.setText(IndexFragment.orderCount + "");
        }
        else
        {
            tvOrderCount.setVisibility(View.GONE);
        }

    }

    /**
     * 接收子Fragment传递的值，如果是1则显示悬浮菜单
     */
    @Override
    public void handler(int state)
    {

        // Values other than RELEASE, SHARE and LEFT are ignored.
        if (state == RELEASE)
        {
            llPop.setVisibility(View.VISIBLE);
        }
        else if (state == SHARE)
        {
            switchTab(2);
        }
        else if (state == LEFT)
        {
            openLeftLayout();
        }
    }

    /**
     * 退出登录提示
     */
    private void showPopupWindow(int state, String title)
    {
        PopupWindowViewLogout mPopupViewLogout = new PopupWindowViewLogout(mContext, drawerLayout,
                new PopupWindowViewLogout.OnPopConfrimListener()
                {
                    @Override
                    public void handler(int state)
                    {
                        // This state is the popup's own result and shadows the outer parameter;
                        // only LOGOUT leads to logout.
                        if (PopupWindowViewLogout.LOGOUT == state)
                        {
                            loginOut();
                        }
                    }
                });

        // Title and state are set after the listener is wired; the menu's logout row passes LOGOUT
        // as the state.
        mPopupViewLogout.setTitle(title);
        mPopupViewLogout.setState(state);
    }

    private void loginOut()
    {
        // When isLogin is set, this closes the open menu before the stored preferences are cleared
        // and the login screen opens.
        openLeftLayout();
        CommonUtils.clearSharedPreferences(mContext);
        CommonUtils.changeActivity(mContext, LoginActivity.class);
    }

    private android.view.View.OnClickListener listener = new android.view.View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Every row requires login; without it, each tap opens LoginActivity instead.
            if (!isLogin)
            {
                CommonUtils.changeActivity(mContext, LoginActivity.class);
            }
            else
            {
                switch (v.getId())
                {
                case R.id.rlMyOrder: // 我的出租订单
                    CommonUtils.changeActivity(mContext, MyOrderActivity.class);
                    break;
                case R.id.rlShopCar: // 购物车
                    CommonUtils.changeActivity(mContext, ShopCarActivity.class);
                    break;
                case R.id.rlMsg: // 消息
                    CommonUtils.changeActivity(mContext, MessageListActivity.class);
                    break;
                case R.id.rlFindPwd: // 修改登录密码
                    CommonUtils.changeActivity(mContext, AlterPwdActivity.class, "type", AlterPwdActivity.SETTING);
                    break;
                case R.id.rlLogout: // 退出登录
                    showPopupWindow(PopupWindowViewLogout.LOGOUT, getString(R.string.exit_account));
                    break;
                }
            }
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the counts are fetched
        // again each time the activity comes to the front.
        getData();
    }

    /**
     * 获取首页数据
     */
    private void getData()
    {
        RequestParams params = new RequestParams();
        // uid, inherited from BaseActivity, identifies the user to the index request.
        params.put("user_id", uid);

        HttpUtils.getIndex(params, new JsonHttpResponseHandler<ParseIndexBean>(this, false, false)
        {
            @Override
            public void onSuccess(ParseIndexBean bean, String responseString)
            {
                super.onSuccess(bean, responseString);
                // A missing bean or result skips the update, leaving the counts from the previous
                // fetch.
                if (bean != null && bean.getResult() != null)
                {
                    setUserInfo(bean.getResult().getUser());
                }
            }
        });
    }

    /**
     * 设置会员数据
     * 
     * @param bean
     */
    private void setUserInfo(IndexUserBean bean)
    {
        if (bean != null)
        {
            // Counts go into static fields on IndexFragment, which initOpenData reads; a null user
            // leaves them unchanged.
            IndexFragment.msgCount = bean.getCount();
            IndexFragment.orderCount = bean.getOrdernum();
            IndexFragment.shopCarCount = bean.getCarnum();
            // Badges are refreshed right away, even while the menu is closed.
            initOpenData();
        }
    }

}
