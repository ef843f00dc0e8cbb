/*
 * Tests of the cart screen, its adapter and the server rows behind them. twoGoodsTicked seeds the
 * cart before the activity's first fetch. Ticking, quantity changes, select-all and delete each
 * write to the server and then re-total the bar's tvMoney and tvCheckNum. Support.row draws a row
 * of the list. GoodsDetailActivityTest.tap returns the started intent, or null if nothing started.
 * The last test drives ShopCarAdapter alone, without the activity.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.adapter.ShopCarAdapter;
import cn.obnovik.rent.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.obnovik.rent.Support.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopCarActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** An empty cart shows its empty view, whose button opens all goods. */
    @Test
    public void emptyCartOffersGoodsList() {
        ShopCarActivity a = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        Support.waitFor(() -> a.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        // The empty cart's button opens the goods list with id "0".
        Intent list = GoodsDetailActivityTest.tap(a, R.id.tvGoBuy);
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("id"));
    }

    /** The server's cart: tick, plus and minus go to the server, delete takes the ticked rows, pay the ticked rest. */
    @Test
    public void ticksCountsDeletesAndChecksOut() {
        twoGoodsTicked();
        ShopCarActivity a = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        ListView list = a.findViewById(R.id.shopCarListView);
        TextView money = a.tvMoney; // the bar's total (findViewById would find the first row's)
        // 1650.00 is row 51 at 1 × 15.00 × 30 = 450 plus row 52 at 2 × 20.00 × 30 = 1200. The
        // count 已选(3) sums the quantities 1 and 2, not the number of rows.
        Support.waitFor(() -> "1650.00".equals(money.getText().toString()));
        assertEquals("已选(3)", a.tvCheckNum.getText().toString());
        assertTrue(a.tvCheck.isSelected());

        // Unticking row 51 writes selected "0" to the server and turns select-all off. The total
        // drops to the 1200 of row 52.
        row(list, 0).findViewById(R.id.tvCheck).performClick();
        Support.waitFor(() -> "1200.00".equals(money.getText().toString()));
        assertEquals("0", Support.server.state.find("cart", "id", "51").getString("selected"));
        assertFalse(a.tvCheck.isSelected());
        // Plus makes row 52 three items, 3 × 20.00 × 30 = 1800. Minus brings it back to 1200.
        row(list, 1).findViewById(R.id.tvPlus).performClick();
        Support.waitFor(() -> "1800.00".equals(money.getText().toString()));
        row(list, 1).findViewById(R.id.tvMinus).performClick();
        Support.waitFor(() -> "1200.00".equals(money.getText().toString()));

        // Delete removes the ticked rows, which is only row 52 at this point, so row 51 is left.
        Support.click(a.findViewById(R.id.tvTopRight));
        Support.waitFor(() -> list.getAdapter().getCount() == 1);
        assertNull(Support.server.state.find("cart", "id", "52"));
        // With nothing ticked, pay starts no activity.
        assertNull(GoodsDetailActivityTest.tap(a, R.id.btnPay));
        row(list, 0).findViewById(R.id.tvCheck).performClick();
        // Ticking row 51 again gives 1 × 15.00 × 30 = 450.00. Pay then opens checkout with type
        // "2".
        Support.waitFor(() -> "450.00".equals(money.getText().toString()));
        Intent pay = GoodsDetailActivityTest.tap(a, R.id.btnPay);
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("type"));
    }

    /** The bar's select-all ticks every row on the server and shows its total; a second tap clears them. */
    @Test
    public void selectAllTicksEveryRow() {
        twoGoodsTicked();
        // Row 51 is unticked before the screen opens, so the count is 已选(2), the quantity of row
        // 52 alone.
        Support.server.state.find("cart", "id", "51").put("selected", "0");
        ShopCarActivity a = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        ListView list = a.findViewById(R.id.shopCarListView);
        Support.waitFor(() -> "已选(2)".equals(a.tvCheckNum.getText().toString()));
        assertFalse(a.tvCheck.isSelected());

        // Select-all writes selected "1" to both server rows. The total returns to 1650.00 and the
        // count to 3.
        Support.click(a.tvCheck);
        Support.waitFor(() -> "1650.00".equals(a.tvMoney.getText().toString()));
        assertEquals("1 1", Support.server.state.find("cart", "id", "51").getString("selected")
                + " " + Support.server.state.find("cart", "id", "52").getString("selected"));
        assertTrue(a.tvCheck.isSelected());
        assertEquals("已选(3)", a.tvCheckNum.getText().toString());
        assertTrue(row(list, 0).findViewById(R.id.tvCheck).isSelected() && row(list, 1).findViewById(R.id.tvCheck).isSelected());
        // A second tap clears both rows on the server, leaving 0.00 and 已选(0).
        Support.click(a.tvCheck);
        Support.waitFor(() -> "0.00".equals(a.tvMoney.getText().toString()));
        assertEquals("0 0", Support.server.state.find("cart", "id", "51").getString("selected")
                + " " + Support.server.state.find("cart", "id", "52").getString("selected"));
        assertFalse(a.tvCheck.isSelected());
        assertEquals("已选(0)", a.tvCheckNum.getText().toString());
        assertFalse(row(list, 1).findViewById(R.id.tvCheck).isSelected());
    }

    /** Drawing a row, new or recycled, reports no edit of its quantity; a changed quantity does. */
    @Test
    public void drawingARowReportsNoEdit() {
        ShopCarBean bean = new ShopCarBean();
        bean.setGoods_num("2");
        List<Integer> reported = new ArrayList<>();
        // The listener records each reported state, so an empty list means that nothing reported
        // an edit.
        ShopCarAdapter adapter = new ShopCarAdapter(Support.context(), new ArrayList<>(Arrays.asList(bean)),
                (position, state) -> reported.add(state));
        ListView list = new ListView(Support.context());
        // Position 0 is drawn twice, the second time into the first row, so both the new-view and
        // the recycled-view paths bind the quantity "2" without reporting.
        View row = adapter.getView(0, adapter.getView(0, null, list), list);
        assertTrue(reported.isEmpty());
        ((TextView) row.findViewById(R.id.etNum)).setText("3");
        assertEquals(Arrays.asList(ShopCarAdapter.EDIT), reported);
    }

    /** The cart on the server: one goods (with a spec) at 15.00 and two of another at 20.00, both ticked, for 30 days. */
    private static void twoGoodsTicked() {
        // The rows are added straight to the server's cart for user 1. goods_price is multiplied
        // by month_num 30 and goods_num to give the totals that the tests expect.
        JSONArray cart = Support.server.state.list("cart");
        cart.add(JSON.parseObject("{\"id\":\"51\",\"user_id\":\"1\",\"goods_id\":\"101\",\"goods_num\":\"1\",\"month_num\":\"30\","
                + "\"spec_key\":\"1_3\",\"spec_key_name\":\"颜色:黑色\",\"goods_price\":\"15.00\",\"selected\":\"1\",\"type\":\"0\"}"));
        cart.add(JSON.parseObject("{\"id\":\"52\",\"user_id\":\"1\",\"goods_id\":\"102\",\"goods_num\":\"2\",\"month_num\":\"30\","
                + "\"spec_key\":\"\",\"spec_key_name\":\"\",\"goods_price\":\"20.00\",\"selected\":\"1\",\"type\":\"0\"}"));
    }
}
