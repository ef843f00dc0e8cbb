/*
 * Covers the evaluation screen, reached from the awaiting-evaluation tab or opened directly with
 * an order id. There is one form per goods, each with its own text and picture grid. Submitting a
 * form posts a comment for its goods. The order moves to status 4 only after every goods is
 * evaluated. The pick helper stands in for the image picker by handing a result back to the
 * activity. grid reads the first form's grid.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static cn.obnovik.rent.activity.MyOrderActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * From the awaiting-evaluation tab: empty text is refused; a picture is added, removed and added again; the
     * comment and its picture are stored; back on the list, the order has left the tab.
     */
    @Test
    public void evaluatesAnOrderWithAPicture() {
        // TYPE 3 opens my orders on the awaiting-evaluation tab.
        Intent tab = new Intent(Support.context(), MyOrderActivity.class).putExtra(MyOrderActivity.TYPE, 3);
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class, tab).setup();
        XListView rows = orders.get().findViewById(R.id.orderListView);
        // XListView wraps its adapter with header and footer; the wrapped adapter counts orders
        // only, and two are awaiting evaluation.
        Support.waitFor(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 2);
        ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getView(1, null, rows)
                .findViewById(R.id.tvEvaluate).performClick();
        OrderEvaluateActivity a = Support.open(OrderEvaluateActivity.class);
        ListView list = a.findViewById(R.id.orderEvaluateListView);
        // Child count is the number of laid-out rows, one form per goods in the order.
        Support.waitFor(() -> list.getChildCount() == 1);
        assertTrue(Support.shownTexts(list).contains("佳能单反相机"));

        Support.click(list.getChildAt(0).findViewById(R.id.tvSubmit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        pick(a, list);
        GridView grid = list.getChildAt(0).findViewById(R.id.gridView);
        // Deleting the only picture leaves just the add cell, a count of 1.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvDel).performClick();
        Support.waitFor(() -> grid(list).getAdapter().getCount() == 1);
        pick(a, list);
        ((EditText) list.getChildAt(0).findViewById(R.id.etContent)).setText("很好用");
        Support.click(list.getChildAt(0).findViewById(R.id.tvSubmit));
        Support.waitFor(a::isFinishing);

        JSONArray comments = Support.server.state.list("goods_comments");
        JSONObject c = comments.getJSONObject(comments.size() - 1);
        assertEquals("很好用", c.getString("content"));
        assertEquals("101", c.getString("goods_id"));
        assertEquals(1, c.getJSONArray("img").size());
        // Order 853 has one goods here, so that goods' comment moves the order to status 4.
        assertEquals(4, order("853").getIntValue("order_status"));

        // Cycling the list's lifecycle reloads it, and the evaluated order has left the tab.
        orders.pause().stop().restart().start().resume();
        Support.waitFor(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
    }

    /** An order of two goods stays waiting for evaluation until each goods is evaluated. */
    @Test
    public void twoGoodsOrderFinishesOnceBothAreEvaluated() {
        // The copy lets the order carry a second goods, 103, without changing the first entry.
        JSONObject second = (JSONObject) order("853").getJSONArray("goods_list").getJSONObject(0).clone();
        second.put("goods_id", "103");
        order("853").getJSONArray("goods_list").add(second);
        // Each pass opens a fresh screen and evaluates goods i. After the first pass the order is
        // still at status 2, and only the second moves it to 4.
        for (int i = 0; i < 2; i++) {
            assertEquals(2, order("853").getIntValue("order_status"));
            Intent open = new Intent(Support.context(), OrderEvaluateActivity.class).putExtra("id", "853");
            OrderEvaluateActivity a = Robolectric.buildActivity(OrderEvaluateActivity.class, open).setup().get();
            ListView list = a.findViewById(R.id.orderEvaluateListView);
            Support.waitFor(() -> list.getChildCount() == 2);
            ((EditText) list.getChildAt(i).findViewById(R.id.etContent)).setText("好用");
            Support.click(list.getChildAt(i).findViewById(R.id.tvSubmit));
            Support.waitFor(a::isFinishing);
        }
        assertEquals(4, order("853").getIntValue("order_status"));
    }

    /** A form's view reused for the next goods, as when the list scrolls, sends what is typed in it to that goods alone. */
    @Test
    public void aReusedFormTypesForItsOwnGoodsOnly() {
        JSONObject second = (JSONObject) order("853").getJSONArray("goods_list").getJSONObject(0).clone();
        second.put("goods_id", "103");
        order("853").getJSONArray("goods_list").add(second);
        Intent open = new Intent(Support.context(), OrderEvaluateActivity.class).putExtra("id", "853");
        OrderEvaluateActivity a = Robolectric.buildActivity(OrderEvaluateActivity.class, open).setup().get();
        ListView list = a.findViewById(R.id.orderEvaluateListView);
        Support.waitFor(() -> list.getChildCount() == 2);
        View form = list.getAdapter().getView(0, null, list);
        // Rebinding row 0's view to position 1 ties that view to goods 103, so text typed into it
        // afterwards belongs to 103 alone.
        list.getAdapter().getView(1, form, list);
        ((EditText) form.findViewById(R.id.etContent)).setText("好用");

        // The on-screen form for the first goods still has empty text, so its submit is refused.
        Support.click(list.getChildAt(0).findViewById(R.id.tvSubmit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        Support.click(form.findViewById(R.id.tvSubmit));
        Support.waitFor(a::isFinishing);
        JSONArray comments = Support.server.state.list("goods_comments");
        // The reused view's submit posts for goods 103, the goods it was last bound to.
        assertEquals("103", comments.getJSONObject(comments.size() - 1).getString("goods_id"));
    }

    /** The picker (tapped from the grid's add cell) hands back one picture, which joins the grid. */
    private static void pick(OrderEvaluateActivity a, ListView list) {
        int before = grid(list).getAdapter().getCount();
        // The grid's last cell is the add cell, and clicking it starts the picker for a result.
        grid(list).performItemClick(null, before - 1, before - 1);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // Delivers Support.pickedPicture under ImagePicker's result code, as the picker would on
        // return.
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, Support.pickedPicture());
        Support.waitFor(() -> grid(list).getAdapter().getCount() == before + 1);
        // The new picture sits at position 0 and shows its delete button.
        assertEquals(View.VISIBLE, grid(list).getAdapter().getView(0, null, grid(list)).findViewById(R.id.tvDel).getVisibility());
    }

    private static GridView grid(ListView list) {
        return list.getChildAt(0).findViewById(R.id.gridView);
    }
}
