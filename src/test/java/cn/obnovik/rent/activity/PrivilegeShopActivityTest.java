/*
 * Robolectric tests that drive the privilege shop against the stub server held by Support, from
 * the goods list through the detail screen and checkout, and back to the quota. Before each test,
 * setUp resets the server state and signs in user "1". open() builds the list activity and blocks
 * until rows have loaded. quota() joins the three quota labels so that one assertion checks them
 * all. The test seeds goods by writing straight into Support.server.state. It then reads the same
 * state back to check the cart row and order that the screens created.
 */
package cn.obnovik.rent.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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
public class PrivilegeShopActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * The count is taken from the wrapped adapter because XListView hands back a
     * HeaderViewListAdapter, whose own count also includes header and footer views.
     */
    static PrivilegeShopActivity open() {
        PrivilegeShopActivity a = Robolectric.buildActivity(PrivilegeShopActivity.class).setup().get();
        XListView list = a.findViewById(R.id.shopListView);
        Support.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0);
        return a;
    }

    /**
     * Joining with single spaces gives one string, such as "已购买0件 可购买2件 剩余可购2件", that is compared
     * in a single assertion.
     */
    static String quota(PrivilegeShopActivity a) {
        return Support.text(a, R.id.tvAlreadyNum) + " " + Support.text(a, R.id.tvBuyNum)
                + " " + Support.text(a, R.id.tvCanNum);
    }

    /**
     * The list with the user's quota and its prompt; a row's detail with banner; buy puts it in the cart and opens
     * checkout, whose order then counts against the quota.
     */
    @Test
    public void listsDetailsAndBuys() {
        // The list is changed in place, so the server serves these copies. Nine clones of the
        // second stored goods, with ids 810 to 818, make 11 goods in all: 10 fill the first page
        // and 1 is left for the next. JSONObject(true) keeps the insertion order of the keys.
        JSONArray goods = Support.server.state.list("privilege_goods");
        for (int i = 0; i < 9; i++) {
            JSONObject g = new JSONObject(true);
            g.putAll(goods.getJSONObject(1));
            g.put("goods_id", String.valueOf(810 + i));
            goods.add(g);
        }
        PrivilegeShopActivity a = open();
        XListView list = a.findViewById(R.id.shopListView);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        assertEquals(10, rows.getWrappedAdapter().getCount());
        assertEquals("已购买0件 可购买2件 剩余可购2件", quota(a));
        // The last position of the wrapping adapter comes after the ten goods rows. Clicking it
        // loads the next page, which takes the wrapped count from 10 to 11.
        rows.getView(rows.getCount() - 1, null, list).performClick();
        Support.waitFor(() -> rows.getWrappedAdapter().getCount() == 11);
        Support.click(a.findViewById(R.id.tvQuestion));
        View prompt = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) prompt.findViewById(R.id.tvContent)).getText().toString().startsWith("每位用户可用特权购买2件"));

        // Position 1 skips the list's header and picks the first goods row. This is the 特权保温杯
        // whose cart row is then found by goods_id "801".
        list.performItemClick(null, 1, 1);
        PrivilegeShopDetailActivity detail = Support.open(PrivilegeShopDetailActivity.class);
        Support.waitFor(() -> Support.text(detail, R.id.tvGoodsName).equals("特权保温杯"));
        assertEquals("￥9.90 已售40件", Support.text(detail, R.id.tvGoodsPrice) + " "
                + Support.text(detail, R.id.tvGoodsSell));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        Support.click(detail.findViewById(R.id.btnBuy));
        Support.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("2", Support.server.state.find("cart", "goods_id", "801").getString("type"));
        assertEquals("1", shadowOf(detail).peekNextStartedActivity().getStringExtra("type"));

        ConfirmOrderActivity checkout = Support.open(ConfirmOrderActivity.class);
        TextView total = checkout.findViewById(R.id.rlBottom).findViewById(R.id.tvMoney);
        // The total is waited for because the checkout loads its order data asynchronously.
        Support.waitFor(() -> "￥19.90".contentEquals(total.getText()));
        assertTrue(Support.shownTexts(checkout.findViewById(R.id.llLayout)).contains("特权保温杯\n￥9.90\nx1"));
        Support.click(checkout.findViewById(R.id.btnPay));
        // Pay opens a popup window. Clicking its tvRent view submits the order, and the checkout
        // then starts its next activity.
        shadowOf(checkout.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvRent).performClick();
        Support.waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        // The newest order is the last entry in the server's orders list.
        JSONObject order = Support.server.state.list("orders").getJSONObject(Support.server.state.list("orders").size() - 1);
        assertEquals("2 19.90", order.getString("gtype") + " " + order.getString("order_amount"));
        // A fresh open() fetches the quota again. The one privilege order moves already-bought
        // from 0 to 1 and remaining from 2 to 1, while the limit stays at 2.
        assertEquals("已购买1件 可购买2件 剩余可购1件", quota(open()));
    }
}
