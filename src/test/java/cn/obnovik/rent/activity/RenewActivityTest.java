/*
 * Tests of the renewal screen for order "853", whose "type" extra carries the goods id "101". The
 * rental periods load from the server into llItem, and choosing a period totals the renewal again
 * on screen. Confirming creates a renewal order and opens PayActivity. MyOrderActivityTest.opened
 * and order locate that pay screen and the stored order.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.activity.MyOrderActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RenewActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** The periods and fee come from the server; choosing one re-totals; confirm creates the renewal and pays it. */
    @Test
    public void renewsForTheChosenPeriod() {
        Intent in = new Intent(Support.context(), RenewActivity.class).putExtra("id", "853").putExtra("type", "101");
        RenewActivity a = Robolectric.buildActivity(RenewActivity.class, in).setup().get();
        LinearLayout periods = a.findViewById(R.id.llItem);
        Support.waitFor(() -> periods.getChildCount() == 2);
        String s = Support.shownTexts(a.getWindow().getDecorView());
        // Both totals equal days × 15.00 × 1.05: 30 days gives 472.5 and 90 days gives 1417.5,
        // which the later assertions check.
        for (String part : new String[]{"佳能单反相机", "服务费：￥0.8", "租金: ¥15.00/天", "30天", "90天", "15.00/天", "续租30天", "总计：472.5元"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
        // Clicking the second period re-totals and marks its tvCheck as selected.
        Support.click(periods.getChildAt(1));
        assertTrue(Support.shownTexts(a.getWindow().getDecorView()).contains("续租90天"));
        assertTrue(Support.shownTexts(a.getWindow().getDecorView()).contains("总计：1417.5元"));
        assertTrue(periods.getChildAt(1).findViewById(R.id.tvCheck).isSelected());

        // Confirm stores the renewal on the server. The pay intent's "orderId" extra is the key
        // used to read it back.
        Support.click(a.findViewById(R.id.tvConfirmBuy));
        PayActivity pay = MyOrderActivityTest.opened(PayActivity.class);
        JSONObject renewal = order(pay.getIntent().getStringExtra("orderId"));
        assertEquals("853", renewal.getString("renew_of"));
        assertEquals("90", renewal.getJSONArray("goods_list").getJSONObject(0).getString("month_num"));
        // The amount handed to pay has two decimals, "1417.50", while the screen showed "1417.5".
        assertEquals("1417.50", pay.getIntent().getStringExtra("orderMoney"));
    }

    /** Goods that come without a shop price still list their periods, with no fee worked out. */
    @Test
    public void goodsWithoutAShopPriceStillListThePeriods() {
        // shop_price is removed from goods 101 before the activity is built, so the first load
        // already lacks it. Only the name and the period are checked, which shows that the missing
        // price does not stop the list.
        Support.server.state.find("goods", "goods_id", "101").remove("shop_price");
        Intent in = new Intent(Support.context(), RenewActivity.class).putExtra("id", "853").putExtra("type", "101");
        RenewActivity a = Robolectric.buildActivity(RenewActivity.class, in).setup().get();
        LinearLayout periods = a.findViewById(R.id.llItem);
        Support.waitFor(() -> periods.getChildCount() == 2);
        String s = Support.shownTexts(a.getWindow().getDecorView());
        assertTrue(s, s.contains("佳能单反相机") && s.contains("续租30天"));
    }
}
