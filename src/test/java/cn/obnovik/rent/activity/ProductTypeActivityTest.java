/*
 * Tests for the two category pickers, each of which finishes with result code 101 and hands back
 * the chosen category's "id" and "name" extras. The plain picker lists the forum categories. The
 * two-level picker shows top categories, with the chosen one's children drawn inside its row.
 */
package cn.obnovik.rent.activity;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductTypeActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** The forum's categories; a tap returns the chosen one to the caller. */
    @Test
    public void choosesArticleCategory() {
        ProductTypeActivity a = Robolectric.buildActivity(ProductTypeActivity.class).setup().get();
        ListView list = a.findViewById(R.id.productTypeListView);
        // The categories arrive from the server asynchronously, so the test waits for both rows.
        Support.waitFor(() -> list.getAdapter().getCount() == 2);
        // Position 1 picks the second category, whose id is "2".
        list.performItemClick(null, 1, 1);
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals("2 二手交流", shadowOf(a).getResultIntent().getStringExtra("id") + " "
                + shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    /** Top categories with the first one's children open; another top loads its own; a child is returned. */
    @Test
    public void choosesGoodsSubCategory() {
        ProductType2Activity a = Robolectric.buildActivity(ProductType2Activity.class).setup().get();
        ListView list = a.findViewById(R.id.productType2ListView);
        // Support.shownTexts ends each visible text with a newline. The first row therefore reads
        // as its name followed by its two open children.
        Support.waitFor(() -> list.getAdapter().getCount() == 2
                && Support.shownTexts(list.getAdapter().getView(0, null, list)).equals("数码\n相机\n笔记本\n"));
        // Tapping the second top category loads its children and collapses the first row to its
        // name alone, as the check on row 0 confirms.
        list.performItemClick(null, 1, 1);
        Support.waitFor(() -> Support.shownTexts(list.getAdapter().getView(1, null, list)).equals("家居\n家电\n"));
        assertEquals("数码\n", Support.shownTexts(list.getAdapter().getView(0, null, list)));
        // The children are views inside the row's llItem. Clicking the first child returns id "21"
        // without going through the list's item click.
        ViewGroup children = list.getAdapter().getView(1, null, list).findViewById(R.id.llItem);
        children.getChildAt(0).performClick();
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals("21 家电", shadowOf(a).getResultIntent().getStringExtra("id") + " "
                + shadowOf(a).getResultIntent().getStringExtra("name"));
    }
}
