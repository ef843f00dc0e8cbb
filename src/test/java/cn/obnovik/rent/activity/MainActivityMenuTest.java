/*
 * Drives MainActivity under Robolectric through the jobs it does besides switching tabs. A
 * category tab must keep its selected top row and grid after another tab is shown. The share tab's
 * release popup opens its two screens and closes, and back pressed twice finishes the activity.
 * The left menu shows the server's counts and routes each row. Each test builds a fresh activity
 * after the reset, seeding Support.server.state and signing in first where the menu needs a user.
 * The click helper idles the main looper after every tap, and Support.waitFor polls for states
 * that only come later.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.utils.CommonUtils;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's own jobs beside the tabs: kept tab state, the release menu, back, the left menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMenuTest {

    /**
     * The activity under test; each test assigns it before calling click or back, which both read
     * it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test, and each test seeds its own lists and sign-in afterwards; the
        // signed-out test signs in nobody, so it depends on this call leaving no user signed in.
        Support.reset();
    }

    /**
     * A tab keeps its state when left and shown again; the share tab's release menu opens, leads to its two
     * screens and closes (by its button or by back); then back once warns and back again exits.
     */
    @Test
    public void tabsKeepStateReleaseMenuAndBackTwiceExits() {
        Support.signIn("1");
        // Signed in before the activity is built, so the activity starts with user 1 already
        // stored.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.btnCategory);
        Support.waitFor(() -> main.findViewById(R.id.categoryGridView) != null);
        GridView grid = main.findViewById(R.id.categoryGridView);
        ListView top = main.findViewById(R.id.categoryListView);
        // Waits for the default top row's two grid entries before another row is chosen.
        Support.waitFor(() -> grid.getChildCount() == 2);
        // Selects the second top-level row (position 1), whose grid must then show a single entry.
        top.performItemClick(top.getChildAt(1), 1, 1);
        Support.waitFor(() -> Support.shownTexts(grid).equals("家电\n"));
        // Switches away and straight back with no wait in between; the checks below read the grid
        // and top references taken before the switch.
        click(R.id.btnForum);
        click(R.id.btnCategory);
        // Only the category button may be selected after returning, not the forum button that was
        // left behind.
        assertTrue(main.findViewById(R.id.btnCategory).isSelected() && !main.findViewById(R.id.btnForum).isSelected());
        assertEquals("家电\n", Support.shownTexts(grid));
        assertTrue(top.getChildAt(1).findViewById(R.id.tvName).isSelected());

        click(R.id.btnShare);
        Support.waitFor(() -> main.findViewById(R.id.llShareRelease) != null);
        // The release popup, captured once so its visibility can be compared across opening and
        // closing.
        View pop = main.findViewById(R.id.llPop);
        click(R.id.llShareRelease);
        assertEquals(View.VISIBLE, pop.getVisibility());
        click(R.id.llRent);
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // its own click started.
        assertEquals(HtmlShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.llSell);
        assertEquals(IWantSellActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tvClose);
        assertEquals(View.GONE, pop.getVisibility());
        click(R.id.llShareRelease);
        // Back pressed while the popup shows must only hide it; the activity is still running for
        // the exit checks below.
        back();
        assertEquals(View.GONE, pop.getVisibility());

        // The two-press exit: the first press shows the warning toast and leaves the activity
        // running, and the second finishes it.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    /**
     * Signed in, the home head opens the left menu with the user's name and counts from the server; its rows
     * open orders, cart, messages and the password change; logout asks, then clears the user and opens login.
     */
    @Test
    public void leftMenuShowsCountsOpensRowsAndLogsOut() {
        // Two cart rows and one message addressed to user 1 are seeded before sign-in and build,
        // giving the counts 2 and 1 that the menu must show.
        JSONObject cart = new JSONObject();
        cart.put("user_id", "1");
        Support.server.state.list("cart").add(cart);
        // A clone, so the list holds two distinct objects rather than the same object twice.
        Support.server.state.list("cart").add(cart.clone());
        JSONObject msg = new JSONObject();
        msg.put("to_user", "1");
        Support.server.state.list("messages").add(msg);
        Support.signIn("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView carCount = main.findViewById(R.id.tvShopCarCount);
        // The menu is opened only after the cart badge reads 2 and the home grid is shown.
        Support.waitFor(() -> "2".equals(carCount.getText().toString()) && main.findViewById(R.id.gridViewGoLook).isShown());
        click(R.id.rlHead);
        View menu = main.findViewById(R.id.rlMyOrder);
        // Climbs from the order row to its first ancestor that also holds the user-name view, and
        // that ancestor is the menu whose texts are compared.
        while (menu.findViewById(R.id.tvUserName) == null) {
            menu = (View) menu.getParent();
        }
        assertTrue(menu.isShown());
        // The order count comes from the server state because the order row shows a number only
        // when there are orders: 0 orders leaves the line out, and 3 orders adds "3\n" after the
        // row title.
        int orders = Support.server.state.where("orders", "user_id", "1").size();
        assertEquals("小租\n我的订单\n" + (orders > 0 ? orders + "\n" : "") + "购物车\n2\n消息\n1\n修改登录密码\n退出登录\n",
                Support.shownTexts(menu));

        // screens[i] is the activity the rows[i] click must start, so both arrays must keep the
        // same length and order.
        Class<?>[] screens = {MyOrderActivity.class, ShopCarActivity.class, MessageListActivity.class, AlterPwdActivity.class};
        int[] rows = {R.id.rlMyOrder, R.id.rlShopCar, R.id.rlMsg, R.id.rlFindPwd};
        Intent opened = null;
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // After the loop, opened holds the last intent, the password-change screen, which must
        // carry type "2".
        assertEquals("2", opened.getStringExtra("type"));

        click(R.id.rlLogout);
        // The logout confirmation is looked up in the application's latest popup window, not among
        // the activity's own views.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvConfirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu slides away
        assertFalse(menu.isShown());
        // The stored user id must read as empty after logout.
        assertEquals("", CommonUtils.getSharedPreferences(main, main.getString(R.string.sp_user_id)));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signed out, a row of the left menu opens login. */
    @Test
    public void signedOutMenuRowOpensLogin() {
        // Nobody is signed in here, so the cart row must lead to login instead of the cart.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.rlShopCar);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void click(int id) {
        // Runs every pending main-looper task after the click, so posted work and started intents
        // are in place before the caller asserts.
        Support.click(main.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        // Sends only a key-down back event, and every back expectation in this class is met by
        // that event alone.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
