/*
 * Exercises the screens reached from the my-release menu: rent listings with their state tabs,
 * payment and shipping, and second-hand listings with editing, shipping and filters. Robolectric
 * does not launch started activities, so each test reads the intent the previous screen recorded
 * and builds the next screen from it. The tab, choose, ship and cell helpers wrap these steps.
 * Static flags on the activities and PayTask's paid switch outlive a test, so tearDown clears
 * them. The menu built in setUp is shared within a test.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import stub.server.State;

import static cn.obnovik.rent.activity.IWantSellActivityTest.submitShows;
import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseActivityTest {

    /**
     * Holds the picture files that IWantSellActivityTest.photos creates for the edit test; JUnit
     * deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Built after sign-in in setUp, so every screen it starts belongs to user 1.
     */
    private MyReleaseActivity menu;

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
        menu = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // These static results would otherwise carry a previous test's submit, shipping success or
        // paid answer into the next test.
        IWantSellActivity.isSubmit = false;
        InputExpressSnActivity.isSuccess = false;
        PayTask.setTestPaid(false);
    }

    /**
     * My rent listings: state tabs; an unpaid check fee goes to payment (paid there, the listing waits to be sent),
     * a paid one takes the express number.
     */
    @Test
    public void rentListingsByStateAndShipping() {
        // A JSON round trip copies the first seeded lease, so changing the copy leaves the seed
        // untouched; the copy is unpaid (pay_status 0, status 0) under id 261 and order number
        // L261.
        JSONObject unpaid = JSON.parseObject(Support.server.state.list("leases").getJSONObject(0).toJSONString());
        unpaid.put("id", "261");
        unpaid.put("order_sn", "L261");
        unpaid.put("pay_status", "0");
        unpaid.put("status", "0");
        Support.server.state.list("leases").add(unpaid);
        Support.click(menu.findViewById(R.id.tvMyRent));
        ActivityController<MyReleaseRentActivity> screen = Robolectric.buildActivity(MyReleaseRentActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        MyReleaseRentActivity mine = screen.get();
        ListView rows = mine.findViewById(R.id.myReleaseRentListView);
        // Two rows: the seeded lease 251 and the unpaid copy. Row 0 is the copy, as the pay intent
        // carrying L261 shows.
        Support.waitFor(() -> rows.getAdapter().getCount() == 2);
        Support.click(cell(rows, 0, R.id.tvPayCheckMoney));
        Intent pay = shadowOf(mine).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("L261", pay.getStringExtra("orderSn"));

        // The wait-delivery tab shows only lease 251; there the same tvPayCheckMoney button opens
        // express input instead of payment.
        tab(mine, R.id.tvWaitDelivery, rows, 1);
        assertEquals("待发货", ((TextView) cell(rows, 0, R.id.tvStatus)).getText().toString());
        Support.click(cell(rows, 0, R.id.tvPayCheckMoney));
        ship(mine, screen, "251");
        JSONObject shipped = Support.server.state.find("leases", "id", "251");
        assertEquals("SF100", shipped.getString("shipping_code"));
        // Once shipped, lease 251 leaves the wait-delivery tab, so its count falls to 0; on the
        // wait-check tab its pay button is hidden.
        Support.waitFor(() -> rows.getAdapter().getCount() == 0);
        tab(mine, R.id.tvWaitCheck, rows, 1);
        assertEquals(View.GONE, cell(rows, 0, R.id.tvPayCheckMoney).getVisibility());

        // Payment comes last and reuses the intent captured for L261, so lease 261 does not change
        // the tab counts checked above; the paid answer moves its status to 1.
        PayTask.setTestPaid(true);
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        Support.click(payScreen.findViewById(R.id.tvAlipay));
        Support.click(payScreen.findViewById(R.id.btnPay));
        Support.waitFor(() -> "1".equals(Support.server.state.find("leases", "id", "261").getString("status")));
        // The pay screen closes the screens above MainActivity when it handles the result: let that happen here.
        Support.waitFor(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** My second-hand listings: edit through the sell form, ship a sold one, filter by category and state. */
    @Test
    public void secondHandEditShipAndFilter() throws IOException {
        // Adds listing 202 in category 21 with no pictures at the front of the list; the category
        // filter at the end relies on it.
        JSONObject other = JSON.parseObject(Support.server.state.list("oldgoods").getJSONObject(0).toJSONString());
        other.put("goods_id", "202");
        other.put("cat_id", "21");
        other.put("cat_name", "家电");
        other.put("imgs", new JSONArray());
        Support.server.state.list("oldgoods").add(0, other);
        Support.click(menu.findViewById(R.id.tvMySecondHand));
        ActivityController<MyReleaseSecondHandActivity> screen = Robolectric.buildActivity(MyReleaseSecondHandActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        MyReleaseSecondHandActivity mine = screen.get();
        ListView rows = mine.findViewById(R.id.secondHandListView);
        Support.waitFor(() -> rows.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, cell(rows, 1, R.id.tvSendGoods).getVisibility());
        assertEquals(State.date("1700000000", "yyyy-MM-dd HH:mm"), ((TextView) cell(rows, 1, R.id.tvTime)).getText().toString());
        // Row 1's view is rebound to row 2 below; the rebind must drop the two thumbnails the
        // earlier row added, or stale pictures would stay.
        View row = rows.getAdapter().getView(1, null, rows);
        LinearLayout pictures = row.findViewById(R.id.llItem);
        assertEquals(2, pictures.getChildCount());
        rows.getAdapter().getView(2, row, rows);
        assertEquals(0, pictures.getChildCount());

        Support.click(cell(rows, 1, R.id.llLayout));
        // The list is stopped before the edit form opens and restarted after it finishes, which
        // makes it reload the edited listing.
        screen.pause().stop();
        IWantSellActivity edit = Robolectric.buildActivity(IWantSellActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
        assertEquals("闲置蓝牙耳机", text(edit, R.id.etProductTitle));
        // The form's list holds one entry more than the listing's pictures: two stored images give
        // 3, one picked picture makes 4, and the server then stores 3.
        assertEquals(3, edit.list.size());
        ((EditText) edit.findViewById(R.id.etProductDesc)).setText("只用过两次");
        IWantSellActivityTest.pick(edit, edit.findViewById(R.id.gridView), IWantSellActivityTest.photos(tmp, 1));
        Support.waitFor(() -> edit.list.size() == 4);
        Support.click(edit.findViewById(R.id.btnSubmit));
        Support.waitFor(edit::isFinishing);
        JSONObject listing = Support.server.state.find("oldgoods", "goods_id", "201");
        assertEquals(3, listing.getJSONArray("imgs").size());
        // The new picture is stored first, and the two stored paths follow it unchanged.
        assertEquals(Arrays.asList("upload/seed-o201.png", "upload/seed-o201b.png"), listing.getJSONArray("imgs").subList(1, 3));
        screen.restart().resume();
        Support.waitFor(() -> "只用过两次".equals(((TextView) cell(rows, 1, R.id.tvContent)).getText().toString()));

        Support.click(cell(rows, 1, R.id.tvSendGoods));
        ship(mine, screen, "201");
        // Shipping listing 201 writes the express number onto order 854, the order that bought it.
        assertEquals("SF100", Support.server.state.find("orders", "order_id", "854").getString("invoice_no"));
        Support.waitFor(() -> cell(rows, 1, R.id.tvSendGoods).getVisibility() == View.GONE);

        // Entry 1 of the category popup leaves 3 rows; entry 1 of the state popup then leaves 2.
        choose(mine, R.id.llType, 1);
        Support.waitFor(() -> rows.getAdapter().getCount() == 3);
        choose(mine, R.id.llStatus, 1);
        Support.waitFor(() -> rows.getAdapter().getCount() == 2);
    }

    /** A load-more of my second-hand listings that the server refuses stops the footer's spinner. */
    @Test
    public void secondHandLoadMoreThatFailsStops() {
        ListView rows = Robolectric.buildActivity(MyReleaseSecondHandActivity.class).setup().get()
                .findViewById(R.id.secondHandListView);
        Support.waitFor(() -> rows.getAdapter().getCount() == 3);
        // Removing user 1 on the server while the app keeps its session makes the next request
        // fail with the login prompt.
        Support.server.state.list("users").remove(Support.server.state.find("users", "user_id", "1"));
        // Position 2 is the footer view here, and clicking it asks for the next page.
        View footer = rows.getAdapter().getView(2, null, rows);
        Support.click(footer);
        Support.waitFor(() -> ShadowToast.showedToast("请先登录"));
        Support.waitFor(() -> footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility() == View.GONE);
    }

    /** A listing bought through its detail screen and paid: my second-hand listings offer to ship it. */
    @Test
    public void soldAndPaidListingOffersShipping() {
        // With orders cleared, the order created by this checkout is the only one and sits at
        // index 0.
        Support.server.state.list("orders").clear();
        Intent open = new Intent(Support.context(), ShareGoodsDetailActivity.class).putExtra("id", "201");
        Support.click(Robolectric.buildActivity(ShareGoodsDetailActivity.class, open).setup().get().findViewById(R.id.tvBuyNow));
        Support.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmOrderActivity checkout = Support.open(ConfirmOrderActivity.class);
        Support.waitFor(() -> text(checkout, R.id.tvGoodsCount).length() > 0);
        Support.click(checkout.findViewById(R.id.btnPay));
        // The pay button opens a popup; its tvRent entry submits the order, as the wait for a new
        // order shows.
        shadowOf(checkout.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvRent).performClick();
        Support.waitFor(() -> !Support.server.state.list("orders").isEmpty());
        JSONObject order = Support.server.state.list("orders").getJSONObject(0);
        PayTask.setTestPaid(true);
        Intent pay = new Intent(Support.context(), PayActivity.class).putExtra("orderId", order.getString("order_id"))
                .putExtra("orderSn", order.getString("order_sn")).putExtra("orderMoney", order.getString("order_amount"));
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        Support.click(payScreen.findViewById(R.id.tvAlipay));
        Support.click(payScreen.findViewById(R.id.btnPay));
        // order is the live record in server state, so the payment changes its pay_status in
        // place.
        Support.waitFor(() -> order.getIntValue("pay_status") == 1);
        // The pay screen closes the screens above MainActivity when it handles the result: wait for that first.
        Support.waitFor(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));

        ListView rows = Robolectric.buildActivity(MyReleaseSecondHandActivity.class).setup().get()
                .findViewById(R.id.secondHandListView);
        Support.waitFor(() -> rows.getAdapter().getCount() == 3);
        // Listing 201, now sold and paid, offers shipping on row 1.
        assertEquals(View.VISIBLE, cell(rows, 1, R.id.tvSendGoods).getVisibility());
    }

    /** Taps a state tab and waits for its rows. */
    private static void tab(Activity screen, int tab, ListView rows, int count) {
        Support.click(screen.findViewById(tab));
        Support.waitFor(() -> rows.getAdapter().getCount() == count);
    }

    /** Picks an entry of the category or state popup. */
    private static void choose(Activity screen, int filter, int position) {
        Support.click(screen.findViewById(filter));
        // Robolectric keeps the latest popup on the application's shadow; its listView holds the
        // entries.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) pop.findViewById(R.id.listView)).performItemClick(null, position, 0);
    }

    /** In InputExpressSnActivity, opened from the list: the company is asked first, then the number is sent. */
    private static <T extends Activity> void ship(Activity list, ActivityController<T> screen, String id) {
        // The list must have just started the input screen for this id. Stopping the list first
        // and restarting it after makes it reload, as after real navigation.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(id, open.getStringExtra("id"));
        screen.pause().stop();
        InputExpressSnActivity input = Robolectric.buildActivity(InputExpressSnActivity.class, open).setup().get();
        // Submitting the empty form first must ask for the express company before anything else.
        submitShows(input, R.string.please_input_express_company);
        ((EditText) input.findViewById(R.id.etExpressCompany)).setText("顺丰");
        ((EditText) input.findViewById(R.id.etExpressSn)).setText("SF100");
        Support.click(input.findViewById(R.id.btnSubmit));
        Support.waitFor(input::isFinishing);
        screen.restart().resume();
    }

    private static View cell(ListView rows, int position, int id) {
        // A null convertView builds a fresh row from current data on each call. The returned view
        // is detached from the list, but clicks on it still run the row's listeners.
        return rows.getAdapter().getView(position, null, rows).findViewById(id);
    }
}
