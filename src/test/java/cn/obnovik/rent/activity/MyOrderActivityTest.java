/*
 * Tests MyOrderActivity against the stub server's orders for user 1. The tabs filter by order
 * state, a pull-down reloads, a row opens its detail, and each row button either starts a screen
 * with the order's data or changes the order on the server. sns identifies rows by the last three
 * digits of their order numbers, so "855 854 853 852 851" is the unfiltered list, newest first.
 * The private click helper checks that a button is visible, clicks it and returns the intent it
 * started. order, opened and started are package-visible for other tests.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /**
     * Set by start, then read by sns, text and click.
     */
    private MyOrderActivity a;
    private XListView list;

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** Each tab lists the server's orders of its state, newest first; a pull reloads; a row opens its detail. */
    @Test
    public void tabsListTheServersOrdersOfTheirState() {
        start(new Intent());
        // All five orders are listed before any tab is chosen.
        Support.waitFor(() -> sns().equals("855 854 853 852 851"));
        int[] tabs = {R.id.tvWaitPay, R.id.tvWaitTakeDelivery, R.id.tvWaitEvaluate, R.id.tvWaitContinueRent};
        // shown[i] is what tabs[i] must list; one order can appear under more than one tab, for
        // example 855 and 853 under both of the last two tabs.
        String[] shown = {"851", "854 852", "855 853", "855 853"};
        for (int i = 0; i < tabs.length; i++) {
            Support.click(a.findViewById(tabs[i]));
            // Copied into a local because the lambda can capture only effectively final variables.
            String sns = shown[i];
            Support.waitFor(() -> sns().equals(sns));
            assertTrue(a.findViewById(tabs[i]).isSelected());
        }
        Support.click(a.findViewById(R.id.tvWaitTakeDelivery));
        Support.waitFor(() -> sns().equals("854 852"));
        // Order 852 moves to status 2 on the server; after the pull the reload drops it from this
        // tab and leaves 854.
        order("852").put("order_status", 2);
        GoodsListActivityTest.pullDown(list);
        Support.waitFor(() -> sns().equals("854"));

        // Item position 1 must open order 854, the only row this tab lists.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("854", detail.getStringExtra("id"));
    }

    /** The buttons a row shows for its state open their screens or change the order on the server. */
    @Test
    public void rowButtonsActOnTheirOrder() {
        start(new Intent());
        Support.waitFor(() -> sns().equals("855 854 853 852 851"));

        // In the full list row 4 is 851; its pay intent carries the id and the amount as a
        // two-decimal string.
        Intent pay = click(4, R.id.tvGoPay, PayActivity.class);
        assertEquals("851", pay.getStringExtra("orderId"));
        assertEquals("460.00", pay.getStringExtra("orderMoney"));
        // Cancel starts no screen, so opens is null, and the effect is checked through the
        // server's order_status and the row's status text.
        click(4, R.id.tvCancelOrder, null);
        Support.waitFor(() -> order("851").getIntValue("order_status") == 3);
        Support.waitFor(() -> text(4, R.id.tvStatus).equals("已取消"));

        // Row 3 is order 852; tracking passes its express number and carrier code.
        Intent track = click(3, R.id.tvOrderTacking, ExpressStatusQueryActivity.class);
        assertEquals("SF1001", track.getStringExtra("id"));
        assertEquals("shunfeng", track.getStringExtra("type"));
        Intent report = click(3, R.id.tvCheckReport, CheckReportActivity.class);
        // The report intent is handed to a newly built CheckReportActivity to check the report
        // texts it shows.
        String shown = Support.shownTexts(Robolectric.buildActivity(CheckReportActivity.class, report).setup().get()
                .getWindow().getDecorView());
        assertTrue(shown, shown.contains("G101") && shown.contains("李工") && shown.contains("合格"));
        click(3, R.id.tvConfirmGoods, null);
        Support.waitFor(() -> order("852").getIntValue("order_status") == 2);
        // Confirming receipt must also set renew to 1 on the order.
        assertEquals(1, order("852").getIntValue("renew"));

        // Row 1 is 854; confirming the purchase sets old_sure to 1, after which the row shows its
        // confirm-goods button.
        click(1, R.id.tvConfirmBuy, null);
        Support.waitFor(() -> order("854").getIntValue("old_sure") == 1);
        Support.waitFor(() -> Support.row(list, 1).findViewById(R.id.tvConfirmGoods).getVisibility() == View.VISIBLE);

        // Row 2 is 853: renew and buy pass goods id 101 as type, return passes the full order
        // number, and evaluate passes the order id.
        assertEquals("101", click(2, R.id.tvRenew, RenewActivity.class).getStringExtra("type"));
        assertEquals("101", click(2, R.id.tvBuy, AgainBuyActivity.class).getStringExtra("type"));
        assertEquals("20240101853", click(2, R.id.tvReturnBack, ReturnGoodsActivity.class).getStringExtra("type"));
        assertEquals("853", click(2, R.id.tvEvaluate, OrderEvaluateActivity.class).getStringExtra("id"));
    }

    /** A shipped exchange-purchase order past signing offers its return, which opens the return screen. */
    @Test
    public void shippedExchangeOrderOffersItsReturn() {
        // Changed before the screen starts, so its first load already offers the return button on
        // 852.
        order("852").put("gtype", 2);
        order("852").put("order_status", 4);
        start(new Intent());
        Support.waitFor(() -> sns().equals("855 854 853 852 851"));
        assertEquals("852", click(3, R.id.tvBackGoods, ReturnGoodsActivity.class).getStringExtra("id"));
    }

    private void start(Intent intent) {
        // Points the given intent at MyOrderActivity before building, so callers can pass extras
        // alone.
        a = Robolectric.buildActivity(MyOrderActivity.class, intent.setClass(Support.context(), MyOrderActivity.class))
                .setup().get();
        list = a.findViewById(R.id.orderListView);
    }

    static JSONObject order(String id) {
        return Support.server.state.find("orders", "order_id", id);
    }

    /** The screen a reply opens, once it has opened. */
    static <T extends android.app.Activity> T opened(Class<T> type) {
        // Peeks at the application's queue of started activities without taking anything, then
        // Support.open takes the screen.
        Support.waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Support.open(type);
    }

    /** The screen a click started, once the main looper has run. */
    static Intent started(android.app.Activity a) {
        // peek leaves the intent queued, and get then removes and returns it.
        Support.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private String text(int row, int id) {
        return Support.text(Support.row(list, row), id);
    }

    /** The last three digits of each listed order number. */
    private String sns() {
        StringBuilder sb = new StringBuilder();
        int n = Support.rows(list);
        for (int i = 0; i < n; i++) {
            String sn = text(i, R.id.tvOrderSn);
            // Keeps the last three characters, or the whole number if it is shorter: 20240101853
            // gives 853.
            sb.append(i > 0 ? " " : "").append(sn.substring(Math.max(0, sn.length() - 3)));
        }
        return sb.toString();
    }

    /** Clicks a row's button, which must show; returns the screen it opened (checked against the expected one). */
    private Intent click(int row, int button, Class<?> opens) {
        View b = Support.row(list, row).findViewById(button);
        // A hidden button fails here, before any click.
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        // The started intent is taken from the queue even when opens is null, so no later check
        // sees it.
        Intent started = shadowOf(a).getNextStartedActivity();
        if (opens != null) {
            assertEquals(opens.getName(), started.getComponent().getClassName());
        }
        return started;
    }
}
