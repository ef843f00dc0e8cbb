/*
 * Robolectric tests of the order confirmation screen, checked against the lists in Support's
 * server state. Each test resets that state, signs in user 1 and seeds one selected cart row, then
 * opens the screen through open, which waits until the goods count is filled. pick drives a
 * chooser screen that the confirmation screen started for a result and hands the chooser's result
 * back, so it must follow the click that started that chooser. Afterwards the tests read the
 * server lists to see what an order, or a refused order, left behind.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Before
    public void setUp() {
        // The reset runs before the sign-in and the seeding, so each test starts from the same
        // lists. The seeded row is user 1's only selected item, at 15.00 a day for 30 days, and
        // every total asserted below is built on it.
        Support.reset();
        Support.signIn("1");
        Support.server.state.list("cart").add(JSON.parseObject("{\"id\":\"51\",\"user_id\":\"1\",\"goods_id\":\"101\","
                + "\"goods_num\":\"1\",\"month_num\":\"30\",\"spec_key\":\"1_3\",\"spec_key_name\":\"颜色:黑色 镜头:标准镜头\","
                + "\"goods_price\":\"15.00\",\"selected\":\"1\",\"type\":\"0\"}"));
    }

    /**
     * The type extra is passed through as given. Waiting on tvGoodsCount holds the return until
     * the load reply has filled the goods, so callers assert on loaded values and not on an empty
     * layout.
     */
    static ConfirmOrderActivity open(String type) {
        Intent in = new Intent(Support.context(), ConfirmOrderActivity.class).putExtra("type", type);
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class, in).setup().get();
        TextView count = a.findViewById(R.id.tvGoodsCount);
        Support.waitFor(() -> count.getText().length() > 0);
        return a;
    }

    /** Starts the screen the activity started for a result, lets run(…) pick in it, and hands its result back. */
    static void pick(Activity a, Class<? extends Activity> type, java.util.function.Consumer<Activity> run) {
        // getNextStartedActivity consumes the started intent, so each pick needs its own starting
        // click just before it.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(type, started).setup().get();
        run.accept(chooser);
        // The chooser must have finished itself inside run. Its result code and result intent are
        // then delivered to a, as a finished child screen's result would be.
        assertTrue(chooser.isFinishing());
        shadowOf(a).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Another address, a coupon and the service change the total; the agreement's rent button makes the order. */
    @Test
    public void choosesAddressCouponServiceAndSubmits() {
        JSONObject other = JSON.parseObject("{\"address_id\":\"702\",\"user_id\":\"1\",\"consignee\":\"李四\",\"mobile\":\"13900000002\","
                + "\"provincename\":\"上海市\",\"cityname\":\"上海市\",\"districtname\":\"浦东新区\",\"address\":\"世纪大道2号\",\"is_default\":\"0\"}");
        Support.server.state.list("addresses").add(other);
        ConfirmOrderActivity a = open("2");
        // Rent is 15.00 × 30 days × 1 = 450.00. Adding the 1000.00 deposit and 10.00 express gives
        // 450.00 + 1000.00 + 10.00 = 1460.00, before any coupon or service fee.
        assertEquals("张三 ￥450.00 ￥1000.00 ￥10.00 1张可用 ￥1460.00", text(a, R.id.tvName) + " " + text(a, R.id.tvGoodsRentMoney)
                + " " + text(a, R.id.tvDepositMoney) + " " + text(a, R.id.tvExpressMoney) + " " + text(a, R.id.tvDiscount)
                + " " + text(a, R.id.tvMoney));
        assertTrue(Support.shownTexts(a.findViewById(R.id.llLayout)).contains("周期30天 ￥15.00/天 服务费 ￥5.00 押金 ￥1000.00"));

        Support.click(a.findViewById(R.id.rlAddress));
        pick(a, AlterAddressActivity.class, list -> {
            ListView rows = list.findViewById(R.id.addressListView);
            // The added address is appended after the seeded ones, so it is the last row. Waiting
            // for more than one row makes sure the list reply has arrived before that row is
            // clicked.
            Support.waitFor(() -> rows.getAdapter().getCount() > 1);
            rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.llItem).performClick();
        });
        assertEquals("李四 上海市上海市浦东新区世纪大道2号", text(a, R.id.tvName) + " " + text(a, R.id.tvAddress));
        assertEquals(View.GONE, a.findViewById(R.id.tvAddressStatus).getVisibility());

        Support.click(a.findViewById(R.id.rlDiscount));
        pick(a, ChooseDiscountActivity.class, list -> {
            ListView rows = list.findViewById(R.id.chooseDiscountListView);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        });
        // The first coupon takes 10.00 off: 1460.00 − 10.00 = 1450.00.
        assertEquals("-￥10.00 ￥1450.00", text(a, R.id.tvDiscountMoney) + " " + text(a, R.id.tvMoney));
        Support.click(a.findViewById(R.id.tvCheck));
        // tvCheck adds the 5.00 service fee shown in the goods row: 1450.00 + 5.00 = 1455.00.
        assertEquals("￥1455.00", text(a, R.id.tvMoney));
        Support.click(a.findViewById(R.id.tvFrozen));
        View prompt = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("押金在下单时冻结，归还验收后解冻退还。", ((TextView) prompt.findViewById(R.id.tvContent)).getText().toString());

        Support.click(a.findViewById(R.id.btnPay));
        // The pay button only opens a popup; the order is sent from that popup's tvRent button.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvRent).performClick();
        // The order counts as made once the screen starts its next activity, so the wait is on
        // that start and not on the server list.
        Support.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        JSONObject order = Support.server.state.list("orders").getJSONObject(Support.server.state.list("orders").size() - 1);
        // The stored order keeps the total with coupon and service and the chosen address's
        // consignee, and its status and pay status are both 0. The chosen coupon is marked used
        // and the cart is emptied.
        assertEquals("1455.00 李四 0 0 1", order.getString("order_amount") + " " + order.getString("consignee") + " "
                + order.getString("order_status") + " " + order.getString("pay_status")
                + " " + Support.server.state.find("coupons", "id", "601").getString("used"));
        assertTrue(Support.server.state.list("cart").isEmpty());
        // The new order's number must appear in the order list screen, which loads from the same
        // server state.
        MyOrderActivity orders = Support.open(MyOrderActivity.class);
        Support.waitFor(() -> Support.shownTexts(orders.getWindow().getDecorView()).contains(order.getString("order_sn")));
    }

    /** Without an address the order is refused on the screen and nothing is sent. */
    @Test
    public void submitWithoutAddressAsksForOne() {
        Support.server.state.list("addresses").clear();
        // The count is taken before the screen opens, so the final assertion proves that the
        // refusal sent nothing.
        int orders = Support.server.state.list("orders").size();
        ConfirmOrderActivity a = open("2");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvNoAddress).getVisibility());
        Support.click(a.findViewById(R.id.btnPay));
        // The test goes through the same popup path as a real order. The missing address is caught
        // on the screen before any request is made.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvRent).performClick();
        assertEquals("请输入收货地址~", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, Support.server.state.list("orders").size());
    }
}
