/*
 * Robolectric tests of the goods detail screen and its rent popup, checked against Support's
 * server state after a reset and sign-in as user 1. open waits until the title is filled, so
 * assertions see loaded goods. tap clicks a view and consumes the intent that the click started.
 * ShareSDK.lastShared records the last share and is static, so tearDown clears it. chip finds a
 * clickable option by its shown text, which lets the tests pick terms and specs without knowing
 * their positions in the popup.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    @After
    public void tearDown() {
        // lastShared is static and would otherwise keep one test's share for the next.
        ShareSDK.lastShared = null;
    }

    static GoodsDetailActivity open(String id) {
        Intent in = new Intent(Support.context(), GoodsDetailActivity.class).putExtra("id", id);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, in).setup().get();
        TextView title = a.findViewById(R.id.tvGoodsTitle);
        Support.waitFor(() -> title.getText().length() > 0);
        return a;
    }

    /** What a click on the activity's view started. */
    static Intent tap(Activity a, int id) {
        Support.click(a.findViewById(id));
        // Returns null if the click started nothing. The intent is consumed, so each tap sees only
        // its own start.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Pictures, price, shortest term, comment count; the report, service note, online service, cart and comments. */
    @Test
    public void showsGoodsAndOpensItsPages() {
        GoodsDetailActivity a = open("101");
        String shown = Support.shownTexts(a.getWindow().getDecorView());
        // shownTexts puts each text on its own line, so the price and the term each span several
        // lines.
        assertTrue(shown, shown.contains("佳能单反相机\n￥\n15.00\n/天") && shown.contains("最短租期\n30\n天"));
        assertEquals("2", ((TextView) a.findViewById(R.id.tvComment)).getText().toString());
        // Two pictures give two pager pages and two indicator dots.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.llPoint)).getChildCount());

        assertEquals(CheckReportActivity.class.getName(), tap(a, R.id.rlCheckReport).getComponent().getClassName());
        Intent service = tap(a, R.id.rlService);
        assertEquals(ServiceMoneyOrBuyIntroActivity.class.getName(), service.getComponent().getClassName());
        // The service intent is built into a real screen, to check that it shows the deposit note.
        ServiceMoneyOrBuyIntroActivity note = Robolectric.buildActivity(ServiceMoneyOrBuyIntroActivity.class, service).setup().get();
        assertTrue(Support.shownTexts(note.getWindow().getDecorView()).contains("押金1000元，归还验收后3个工作日内退还。"));
        assertEquals(OnlineServiceActivity.class.getName(), tap(a, R.id.ftv_msg).getComponent().getClassName());
        assertEquals(ShopCarActivity.class.getName(), tap(a, R.id.tvShopCar).getComponent().getClassName());
        Intent comments = tap(a, R.id.llTopUserEva);
        assertEquals(GoodsCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("101", comments.getStringExtra("id"));
    }

    /** Share hands title, text and link to the share SDK; collect and uncollect change the server and the icon. */
    @Test
    public void sharesAndCollects() {
        GoodsDetailActivity a = open("101");
        Support.click(a.findViewById(R.id.ftv_share));
        assertEquals("佳能单反相机", ShareSDK.lastShared.getTitle());
        assertEquals("入门单反，含镜头", ShareSDK.lastShared.getText());
        assertTrue(ShareSDK.lastShared.getUrl().contains("/goodsInfo/id/101.html"));

        TextView collect = a.findViewById(R.id.tvCollect);
        Support.click(collect);
        // The icon switches to the second collect glyph once the server has answered.
        Support.waitFor(() -> a.getString(R.string.font_ic_collect_2).contentEquals(collect.getText()));
        assertNotNull(Support.server.state.find("collects", "goods_id", "101"));
        // A freshly opened screen must read the collected state back from the server.
        TextView again = open("101").findViewById(R.id.tvCollect);
        assertEquals(a.getString(R.string.font_ic_collect_2), again.getText().toString());
        // The click is on the first screen's view; it removes the server row and restores the
        // first glyph.
        Support.click(collect);
        Support.waitFor(() -> a.getString(R.string.font_ic_collect_1).contentEquals(collect.getText()));
        assertNull(Support.server.state.find("collects", "goods_id", "101"));
    }

    /** Signed out, collect asks for a login and sends nothing. */
    @Test
    public void collectSignedOutOpensLogin() {
        // This second reset drops the sign-in from setUp, so the screen opens signed out.
        Support.reset();
        GoodsDetailActivity a = open("101");
        assertEquals(LoginActivity.class.getName(), tap(a, R.id.tvCollect).getComponent().getClassName());
    }

    /** A running flash sale shows its price and the countdown to its end. */
    @Test
    public void flashSaleShowsItsPriceAndCountdown() {
        // The sale price replaces the normal daily price, and the countdown row is shown.
        GoodsDetailActivity a = open("103");
        assertEquals("3.00", ((TextView) a.findViewById(R.id.tvRentMoney)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llTime).getVisibility());
        assertFalse(((TextView) a.findViewById(R.id.tvDay)).getText().toString().startsWith("0"));
    }

    /** Paused for three seconds, the countdown shows on return the time truly left by the clock. */
    @Test
    public void flashSaleCountdownAfterAPauseFollowsTheClock() throws InterruptedException {
        Intent in = new Intent(Support.context(), GoodsDetailActivity.class).putExtra("id", "103");
        ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class, in).setup();
        GoodsDetailActivity a = c.get();
        Support.waitFor(() -> Support.text(a, R.id.tvGoodsTitle).length() > 0);
        // While the screen is paused and the thread sleeps, nothing advances the countdown. On
        // resume the screen must recompute from the clock, so a countdown that only counted ticks
        // would be three seconds behind.
        c.pause();
        Thread.sleep(3000);
        c.resume();
        // Non-digits are stripped from tvDay. For example, 2 days and 03:04:05 give 2×86400 +
        // 3×3600 + 4×60 + 5 = 183845 seconds.
        long shown = Long.parseLong(Support.text(a, R.id.tvDay).replaceAll("\\D", "")) * 86400
                + Long.parseLong(Support.text(a, R.id.tvHour)) * 3600 + Long.parseLong(Support.text(a, R.id.tvMinute)) * 60
                + Long.parseLong(Support.text(a, R.id.tvSeconds));
        // The test takes the sale's end as 2000000000 seconds since the epoch. One second of slack
        // covers a tick between reading the clock and reading the fields.
        long left = 2000000000L - System.currentTimeMillis() / 1000;
        assertTrue(shown + " shown, " + left + " left", Math.abs(shown - left) <= 1);
    }

    /** The popup: term and spec with the spec's price and stock, quantity bounds, add to cart, then rent now. */
    @Test
    public void popupAddsChosenTermSpecAndQuantityThenRentsNow() {
        GoodsDetailActivity a = open("101");
        Support.click(a.findViewById(R.id.tvPutShopCar));
        View pop = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        TextView price = pop.findViewById(R.id.tvPrice);
        TextView stock = pop.findViewById(R.id.tvGoodsCount);
        assertEquals("￥15.00/天", price.getText().toString());
        // Terms are searched under llItem and spec options under each child of the spec root;
        // group 1 holds the lenses and group 0 the colours.
        chip(pop.findViewById(R.id.llItem), "90天").performClick();
        chip(((ViewGroup) pop.findViewById(R.id.ll_spec_root)).getChildAt(1), "长焦镜头").performClick();
        chip(((ViewGroup) pop.findViewById(R.id.ll_spec_root)).getChildAt(0), "白色").performClick();
        // The chosen colour with the long lens costs 19.00 and has stock 0. Switching to the
        // standard lens gives 16.00 and stock 2, so both price and stock follow the chosen spec
        // pair.
        assertEquals("￥19.00/天", price.getText().toString());
        assertEquals("0", stock.getText().toString());
        chip(((ViewGroup) pop.findViewById(R.id.ll_spec_root)).getChildAt(1), "标准镜头").performClick();
        assertEquals("￥16.00/天", price.getText().toString());
        assertEquals("2", stock.getText().toString());

        TextView num = pop.findViewById(R.id.etNum);
        // Six plus clicks from 1 stop at 5, which is the upper bound; five minus clicks then
        // return to 1, the floor.
        for (int i = 0; i < 6; i++) {
            pop.findViewById(R.id.tvPlus).performClick();
        }
        assertEquals("5", num.getText().toString());
        for (int i = 0; i < 5; i++) {
            pop.findViewById(R.id.tvMinus).performClick();
        }
        assertEquals("1", num.getText().toString());
        // One more plus makes the quantity 2, which is stored as goods_num below.
        pop.findViewById(R.id.tvPlus).performClick();
        pop.findViewById(R.id.tvAddShopCar).performClick();
        Support.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject row = Support.server.state.find("cart", "goods_id", "101");
        // The cart row keeps spec key 2_3, the 90-day term, quantity 2 and the spec's price of
        // 16.00.
        assertEquals("2_3 90 2 16.00", row.getString("spec_key") + " " + row.getString("month_num") + " "
                + row.getString("goods_num") + " " + row.getString("goods_price"));
        assertEquals("颜色:白色 镜头:标准镜头", row.getString("spec_key_name"));

        Support.click(a.findViewById(R.id.tvRentNow));
        // Rent now goes through the same popup and starts checkout with type 2. Afterwards the
        // cart row for goods 101 still holds quantity 2.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvRent).performClick();
        Support.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("2", checkout.getStringExtra("type"));
        assertEquals("2", Support.server.state.find("cart", "goods_id", "101").getString("goods_num"));
    }

    /** A quantity typed longer than an int holds is kept to the field's four digits, so minus still counts down. */
    @Test
    public void popupQuantityTooLongForAnIntStillCounts() {
        GoodsDetailActivity a = open("101");
        Support.click(a.findViewById(R.id.tvPutShopCar));
        View pop = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        TextView num = pop.findViewById(R.id.etNum);
        // Eleven digits do not fit in an int. The field keeps four of them, 1234, so minus gives
        // 1233.
        num.setText("12345678901");
        pop.findViewById(R.id.tvMinus).performClick();
        assertEquals("1233", num.getText().toString());
    }

    /** Without a term, or with a spec group left unchosen, the popup refuses and sends nothing. */
    @Test
    public void popupRefusesWithoutTermOrSpec() {
        // An empty colour group is added to goods 102's specs, so one group has nothing to choose
        // from.
        Support.server.state.find("goods", "goods_id", "102").getJSONArray("spec")
                .add(JSON.parseObject("{\"name\":\"颜色\",\"items\":[]}"));
        GoodsDetailActivity a = open("102");
        Support.click(a.findViewById(R.id.tvRentNow));
        View pop = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // The first refusal is for the missing term. Once the 30-day term is chosen, the empty
        // group causes the second refusal.
        pop.findViewById(R.id.tvRent).performClick();
        assertEquals("请选择租期", ShadowToast.getTextOfLatestToast());
        chip(pop.findViewById(R.id.llItem), "30天").performClick();
        pop.findViewById(R.id.tvRent).performClick();
        assertEquals("请选择对应规格", ShadowToast.getTextOfLatestToast());
        // Neither refusal added a cart row.
        assertTrue(Support.server.state.list("cart").isEmpty());
    }

    /** The chip showing the text among the views under v. */
    static View chip(View v, String text) {
        // The search is depth-first, checking each child before its own children. The first view
        // with a click listener whose shown text is exactly text plus a newline wins, so the text
        // must be that view's only line.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.hasOnClickListeners() && Support.shownTexts(c).equals(text + "\n")) {
                    return c;
                }
                View found = chip(c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no view under v matches.
        return null;
    }
}
