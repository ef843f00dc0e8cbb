/*
 * Opens the order detail screen for seeded orders and checks what it shows and which buttons it
 * offers. The open helper passes the order id as an extra, and shown collects the screen's visible
 * text. MyOrderActivityTest.order reads the server record, so each button's effect on order_status
 * is asserted there too. One test follows a paid rent order through confirming receipt. The other
 * covers a signed rent order's follow-up screens and cancelling a second-hand purchase intent.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.View;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** A paid rent order: its fields, goods row and total less the coupon; confirming receipt leaves evaluate. */
    @Test
    public void showsTheOrderAndConfirmsReceipt() {
        OrderDetailActivity a = open("852");
        // The order number appears only once the load has returned; every other field is then
        // checked against one snapshot of the text.
        Support.waitFor(() -> shown(a).contains("订单编号：20240101852"));
        String s = shown(a);
        for (String part : new String[]{"下单时间：2024-01-01 11:00:00", "合计：￥1450.00", "￥10.00", "张三", "浙江省杭州市西湖区文三路1号",
                "顺丰速运", "共1件", "佳能单反相机", "x1", "颜色:黑色", "周期30天 ￥15.00/天 服务费 ￥5.00 押金 ￥1000.00"}) {
            // Each fragment is looked up in the joined screen text, so a failure message prints
            // everything that was shown.
            assertTrue(part + " in " + s, s.contains(part));
        }
        assertEquals(View.GONE, a.findViewById(R.id.tvCancelOrder).getVisibility());
        Support.click(a.findViewById(R.id.tvOrderTacking));
        // Order tracking receives the shipping code as its id.
        assertEquals("SF1001", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        Support.click(a.findViewById(R.id.tvConfirmGoods));
        Support.waitFor(() -> a.findViewById(R.id.tvEvaluate).getVisibility() == View.VISIBLE);
        // Confirming receipt sets order_status to 2 on the server.
        assertEquals(2, order("852").getIntValue("order_status"));
        assertEquals(View.GONE, a.findViewById(R.id.tvConfirmGoods).getVisibility());
        Support.click(a.findViewById(R.id.tvEvaluate));
        assertEquals("852", MyOrderActivityTest.started(a).getStringExtra("id"));
    }

    /** A signed rent order opens renew, buy out and return with its ids; a second-hand intent is cancelled. */
    @Test
    public void opensTheLifecycleScreensAndCancelsAPurchaseIntent() {
        OrderDetailActivity rent = open("853");
        Support.waitFor(() -> rent.findViewById(R.id.tvRenew).getVisibility() == View.VISIBLE);
        int[] buttons = {R.id.tvRenew, R.id.tvBuy, R.id.tvReturnBack};
        Class<?>[] screens = {RenewActivity.class, AgainBuyActivity.class, ReturnGoodsActivity.class};
        // Renew and buy-out receive the goods id 101 as type, while return receives the order
        // number.
        String[] types = {"101", "101", "20240101853"};
        for (int i = 0; i < buttons.length; i++) {
            Support.click(rent.findViewById(buttons[i]));
            // Reading the intent consumes it, so each pass of the loop sees only the screen its
            // own button started.
            Intent opened = shadowOf(rent).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("853", opened.getStringExtra("id"));
            assertEquals(types[i], opened.getStringExtra("type"));
        }

        OrderDetailActivity old = open("854");
        Support.waitFor(() -> old.findViewById(R.id.tvCancelBuy).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, old.findViewById(R.id.tvCheckReport).getVisibility());
        Support.click(old.findViewById(R.id.tvCancelBuy));
        Support.waitFor(() -> old.findViewById(R.id.tvCancelBuy).getVisibility() == View.GONE);
        // Cancelling the purchase intent sets status 3 and hides both purchase buttons.
        assertEquals(3, order("854").getIntValue("order_status"));
        assertEquals(View.GONE, old.findViewById(R.id.tvConfirmBuy).getVisibility());
    }

    private static OrderDetailActivity open(String id) {
        Intent in = new Intent(Support.context(), OrderDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(OrderDetailActivity.class, in).setup().get();
    }

    private static String shown(OrderDetailActivity a) {
        // The decor view covers the whole window, so texts in every part of the layout are
        // included.
        return Support.shownTexts(a.getWindow().getDecorView());
    }
}
