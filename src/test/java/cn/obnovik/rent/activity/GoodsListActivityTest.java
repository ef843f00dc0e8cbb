/*
 * Exercises the general goods list opened three ways: by category id, with no extras, and by a
 * search word, all against the server's goods table. tenMoreCameras grows that table before the
 * activity starts, so paging has more than one page to show. count, firstRow and firstCell read
 * the list back through XListView's header-wrapped adapter, and pullDown feeds raw touch events to
 * trigger its pull-to-refresh. The helpers are package-visible so the other list tests can reuse
 * them.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.adapter.GoodsListAdapter;
import cn.obnovik.rent.xlistview.XListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * A top category lists the goods of its children ten a page, newest first: load more appends, a pull
     * starts over, the sales tab re-sorts, a cell opens its goods.
     */
    @Test
    public void topCategoryPagesRefreshesSortsAndOpens() {
        // Must run before buildActivity, because the first page is fetched during setup; goods
        // added later would not appear in it.
        tenMoreCameras();
        Intent in = new Intent(Support.context(), GoodsListActivity.class).putExtra("id", "1");
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, in).setup().get();
        XListView list = a.findViewById(R.id.goodsListView);
        Support.waitFor(() -> count(list) == 10);
        // Ten per page. The last camera added, 相机9 with id 119, is the newest, so it leads.
        assertTrue(firstCell(list).startsWith("相机9"));

        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        rows.getView(rows.getCount() - 1, null, list).performClick();
        // The ten cameras plus the category's other two goods make twelve, so the second page
        // appends two.
        Support.waitFor(() -> count(list) == 12);

        pullDown(list);
        // A refresh reloads page one and replaces the rows, so the count drops back from twelve to
        // ten instead of growing.
        Support.waitFor(() -> count(list) == 10);

        Support.click(a.findViewById(R.id.llSales));
        Support.waitFor(() -> firstCell(list).startsWith("轻薄笔记本电脑"));
        // A second tap on the sales tab reverses the order, so 相机0, with zero sales, comes first.
        Support.click(a.findViewById(R.id.llSales));
        Support.waitFor(() -> firstCell(list).startsWith("相机0"));

        firstRow(list).getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 相机0 was given id 110 (110 + 0) by tenMoreCameras.
        assertEquals("110", detail.getStringExtra("id"));
    }

    /** Opened with no category, word or type, load more brings the goods after the first page, not the first page again. */
    @Test
    public void withoutExtrasLoadMoreBringsTheNextPage() {
        tenMoreCameras();
        // Without extras the query is unfiltered: the three original goods plus ten cameras make
        // thirteen, ten on page one and three on page two.
        XListView list = Robolectric.buildActivity(GoodsListActivity.class).setup().get().findViewById(R.id.goodsListView);
        Support.waitFor(() -> count(list) == 10);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        // If load more asked for page one again, the count would reach 20 instead of 13.
        rows.getView(rows.getCount() - 1, null, list).performClick();
        Support.waitFor(() -> count(list) > 10);
        assertEquals(13, count(list));
    }

    /** A searched word with "%" in it reaches the server whole and finds its goods. */
    @Test
    public void searchWordWithPercentFindsItsGoods() {
        // Renames goods 103 so its name contains the searched word, percent sign included; exactly
        // one match shows the word arrived unaltered.
        Support.server.state.find("goods", "goods_id", "103").put("goods_name", "空气净化器 100%新");
        Intent in = new Intent(Support.context(), GoodsListActivity.class).putExtra(GoodsListActivity.KEYWORDS, "100%新");
        XListView list = Robolectric.buildActivity(GoodsListActivity.class, in).setup().get().findViewById(R.id.goodsListView);
        Support.waitFor(() -> count(list) == 1);
    }

    /** Ten more goods on the server, copies of the first in its category, sold 0 to 9 times. */
    private static void tenMoreCameras() {
        JSONArray goods = Support.server.state.list("goods");
        for (int i = 0; i < 10; i++) {
            // fastjson's ordered constructor keeps insertion order, so each copy lists its fields
            // in the same order as the original.
            JSONObject g = new JSONObject(true);
            // Each camera copies the first goods, so it shares that goods' category and other
            // fields. Only id (110 to 119), name and sales_sum (0 to 9) differ.
            g.putAll(goods.getJSONObject(0));
            g.put("goods_id", String.valueOf(110 + i));
            g.put("goods_name", "相机" + i);
            g.put("sales_sum", i);
            goods.add(g);
        }
    }

    static int count(XListView list) {
        // Reads the wrapped GoodsListAdapter's own count, so the header and footer rows added by
        // the wrapper are left out.
        return ((GoodsListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItemCount();
    }

    /** The first row of goods on screen (the list's position 1: the refresh header comes first). */
    static ViewGroup firstRow(XListView list) {
        // Turns adapter position 1 into a child index by subtracting the first visible position;
        // if row 1 has scrolled off, the index falls out of range and getChildAt gives null.
        return (ViewGroup) list.getChildAt(1 - list.getFirstVisiblePosition());
    }

    static String firstCell(XListView list) {
        // Gives an empty string when no row is shown, so waitFor predicates built on it keep
        // polling instead of throwing.
        return firstRow(list) == null ? "" : Support.shownTexts(firstRow(list).getChildAt(0));
    }

    /** The user's pull down from the top of the list, far enough to refresh. */
    static void pullDown(XListView list) {
        // All five events share one timestamp; only the action and the y coordinate vary.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        // y goes from 10 to 600 over three moves, a 590-pixel drag. The UP also happens at 600, so
        // the list is released while fully pulled.
        int[] ys = {10, 100, 200, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0);
            list.dispatchTouchEvent(e);
            // Returns each event to the MotionEvent pool once it has been dispatched.
            e.recycle();
        }
    }
}
