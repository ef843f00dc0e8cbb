/*
 * Tests the buy-out screen. It is opened with an order id in "id" and a goods id in "type", and
 * the test waits for the pay amount the screen fills in from the server. Order 853 still owes
 * 2549.00, so confirming through the popup leads to PayActivity with a new order whose buyout_of
 * is 853. For order 855 the amount is 0.00, so confirming finishes the screen at once with a
 * toast. That order's renew drops to 0 and OrderEvaluateActivity.isAlter is set, and tearDown
 * clears that flag again.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.activity.MyOrderActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgainBuyActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    @After
    public void tearDown() {
        // The flag is static and outlives the test inside the JVM, so it is cleared for later
        // tests.
        OrderEvaluateActivity.isAlter = false;
    }

    /**
     * The buy-out's breakdown; confirmed in its popup, a price left to pay goes to payment, and a rent already
     * covering the price buys at once.
     */
    @Test
    public void buysOutToPaymentOrAtOnce() {
        AgainBuyActivity a = open("853", "101");
        // The amount is set only after the server replies, so the test waits on it before reading
        // any texts.
        Support.waitFor(() -> ((TextView) a.findViewById(R.id.tvPayMoney)).getText().toString().equals("￥2549.00"));
        String s = Support.shownTexts(a.getWindow().getDecorView());
        // The asserted figures fit together: 3999.00 less 450.00 and 1000.00 leaves the 2549.00
        // total.
        for (String part : new String[]{"佳能单反相机", "租金：15.00/天", "￥3999.00", "￥450.00", "￥1000.00", "总计：2549.00元"}) {
            assertTrue(part + " in " + s, s.contains(part));
        }
        confirm(a);
        PayActivity pay = MyOrderActivityTest.opened(PayActivity.class);
        assertEquals("2549.00", pay.getIntent().getStringExtra("orderMoney"));
        // The order id handed to payment belongs to a new order, which points back at 853 through
        // buyout_of.
        assertEquals("853", order(pay.getIntent().getStringExtra("orderId")).getString("buyout_of"));

        AgainBuyActivity paid = open("855", "103");
        Support.waitFor(() -> ((TextView) paid.findViewById(R.id.tvPayMoney)).getText().toString().equals("￥0.00"));
        confirm(paid);
        // A covered price leaves nothing to pay, so the screen finishes instead of opening
        // PayActivity.
        Support.waitFor(paid::isFinishing);
        assertEquals("已付清，买断成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order("855").getIntValue("renew"));
        assertTrue(OrderEvaluateActivity.isAlter);
    }

    private static AgainBuyActivity open(String orderId, String goodsId) {
        Intent in = new Intent(Support.context(), AgainBuyActivity.class).putExtra("id", orderId).putExtra("type", goodsId);
        return Robolectric.buildActivity(AgainBuyActivity.class, in).setup().get();
    }

    /** Confirm, then the popup's confirm. */
    private static void confirm(AgainBuyActivity a) {
        Support.click(a.findViewById(R.id.tvConfirmBuy));
        // The popup is not part of the activity's views, so its confirm button is taken from the
        // application's latest popup window.
        Support.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm));
    }
}
