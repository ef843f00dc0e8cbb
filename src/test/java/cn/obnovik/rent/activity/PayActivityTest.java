/*
 * Runs PayActivity for a single unpaid order that setUp adds to the server state, opened with
 * matching extras by the open helper. PayTask's paid switch decides what Alipay answers: tearDown
 * turns it off, and one test turns it on. The tests cover a refusal when no payment method is
 * chosen, unpaid and paid Alipay results, and the WeChat prepay path. Each check reads the order's
 * live fields.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * The same object is added to the server's orders, so the server's changes show up in its
     * fields.
     */
    private JSONObject order;

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
        // Order 951 starts unpaid, with an amount of 460.00 that matches the extras passed by
        // open.
        order = JSON.parseObject("{\"order_id\":\"951\",\"order_sn\":\"20240101951\",\"user_id\":\"1\",\"gtype\":0,"
                + "\"order_status\":0,\"pay_status\":0,\"order_amount\":\"460.00\",\"goods_list\":[{\"goods_name\":\"佳能单反相机\"}]}");
        Support.server.state.list("orders").add(order);
    }

    @After
    public void tearDown() {
        PayTask.setTestPaid(false);
    }

    private PayActivity open() {
        Intent in = new Intent(Support.context(), PayActivity.class).putExtra("orderId", "951")
                .putExtra("orderSn", "20240101951").putExtra("orderMoney", "460.00");
        return Robolectric.buildActivity(PayActivity.class, in).setup().get();
    }

    /** No way chosen: the toast. Alipay answers unpaid: the screen says the payment failed and the order stays unpaid. */
    @Test
    public void alipayUnpaidLeavesOrderUnpaid() {
        PayActivity a = open();
        // The header shows the order number and amount taken from the extras, on two lines.
        assertTrue(Support.shownTexts(a.getWindow().getDecorView()).contains("订单编号：20240101951\n订单金额：460.00元"));
        Support.click(a.findViewById(R.id.btnPay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Support.click(a.findViewById(R.id.tvAlipay));
        Support.click(a.findViewById(R.id.btnPay));
        Support.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.getIntValue("pay_status"));

        // Built without extras, the check-money screen still shows its 核对金额 title.
        PayCheckMoneyActivity check = Robolectric.buildActivity(PayCheckMoneyActivity.class).setup().get();
        assertTrue(Support.shownTexts(check.getWindow().getDecorView()).contains("核对金额"));
    }

    /** Paid at Alipay: the payment service tells the server, the order is paid and my orders open. */
    @Test
    public void alipayPaidMarksOrderPaid() {
        PayTask.setTestPaid(true);
        PayActivity a = open();
        Support.click(a.findViewById(R.id.tvAlipay));
        Support.click(a.findViewById(R.id.btnPay));
        Support.waitFor(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));
        // One notification from the payment service sets pay_status 1, order_status 1 and the 待发货
        // description together.
        assertEquals("1 1 待发货", order.getString("pay_status") + " " + order.getString("order_status") + " "
                + order.getString("order_status_desc"));
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // My orders opens on type 0; -1 is returned only when the extra is missing.
        assertEquals(0, orders.getIntExtra("type", -1));
    }

    /** WeChat: the server's signed prepay goes to the WeChat stand-in, which answers unpaid; the order stays unpaid. */
    @Test
    public void wechatUnpaidLeavesOrderUnpaid() {
        PayActivity a = open();
        Support.click(a.findViewById(R.id.tvWechat));
        Support.click(a.findViewById(R.id.btnPay));
        // prepay_id appears on the order once the server has built the prepay; pay_status stays 0
        // because the payment answers unpaid.
        Support.waitFor(() -> order.containsKey("prepay_id"));
        assertEquals(0, order.getIntValue("pay_status"));
    }
}
