/*
 * Drives the new-goods list screen under Robolectric. It starts the activity with a title and a
 * type extra and waits for the goods to arrive, then clicks the list footer, the sales tab and a
 * cell. It reuses count, firstCell and firstRow from GoodsListActivityTest, so that file's layout
 * assumptions hold here too: goods start at list position 1, behind the refresh header, and the
 * adapter is wrapped in a HeaderViewListAdapter.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static cn.obnovik.rent.activity.GoodsListActivityTest.count;
import static cn.obnovik.rent.activity.GoodsListActivityTest.firstCell;
import static cn.obnovik.rent.activity.GoodsListActivityTest.firstRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsList1ActivityTest {

    @Before
    public void setUp() {
        // Runs before every test so each starts from the same server data; counts such as the two
        // new goods below depend on it.
        Support.reset();
    }

    /** The new goods list: titled, newest first; a load past the end keeps the list; sales re-sorts; a cell opens. */
    @Test
    public void newGoodsListPagesSortsAndOpens() {
        Intent in = new Intent(Support.context(), GoodsList1Activity.class).putExtra("title", "新品上架").putExtra("type", "is_new");
        GoodsList1Activity a = Robolectric.buildActivity(GoodsList1Activity.class, in).setup().get();
        XListView list = a.findViewById(R.id.goodsListView);
        // waitFor polls until the asynchronous load has filled the adapter; the server data holds
        // two goods of this type.
        Support.waitFor(() -> count(list) == 2);
        assertEquals("新品上架", ((TextView) a.findViewById(R.id.tvTopTitle)).getText().toString());
        assertTrue(firstCell(list).startsWith("空气净化器"));

        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        // The adapter's last row is the footer, and clicking it asks for the next page. With only
        // two goods there is nothing more, and the count stays 2 after the sales re-sort, so an
        // empty page must not clear the list.
        rows.getView(rows.getCount() - 1, null, list).performClick();
        Support.click(a.findViewById(R.id.llSales));
        Support.waitFor(() -> firstCell(list).startsWith("轻薄笔记本电脑"));
        assertEquals(2, count(list));

        // Child 0 of the first row is its first cell; clicking it starts GoodsDetailActivity with
        // the goods id, here 102, the top seller after the sort.
        firstRow(list).getChildAt(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));
    }
}
