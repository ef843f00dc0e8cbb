/*
 * A test of search input, the recommended keywords and the search history. No user signs in here.
 * A new SearchActivity still shows earlier searches, so the history outlives the activity
 * instance. ShadowActivity.getNextStartedActivity takes each started intent off the queue, so
 * every assertion sees the intent of the click just before it.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * The server's keywords are offered; an empty search does nothing; a search opens the goods of the keyword
     * and is kept in the history, whose chips search again until the history is cleared.
     */
    @Test
    public void searchesKeepsAndClearsHistory() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup recommend = a.findViewById(R.id.llRecommend);
        // Three recommended keywords load from the server before any check.
        Support.waitFor(() -> recommend.getChildCount() == 3);
        assertEquals("相机\n笔记本\n净化器\n", Support.shownTexts(recommend));
        ShadowActivity shadow = shadowOf(a);

        ((EditText) a.findViewById(R.id.etSearch)).setText("  ");
        Support.click(a.findViewById(R.id.tvSearch));
        assertNull(shadow.getNextStartedActivity());

        ((EditText) a.findViewById(R.id.etSearch)).setText(" 笔记本 ");
        Support.click(a.findViewById(R.id.tvSearch));
        Intent found = shadow.getNextStartedActivity();
        assertEquals("笔记本", found.getStringExtra("keywords"));
        // The search intent is fed to GoodsListActivity to show that "笔记本" matches exactly one
        // goods. The helpers come from GoodsListActivityTest.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, found).setup().get();
        XListView goods = list.findViewById(R.id.goodsListView);
        Support.waitFor(() -> GoodsListActivityTest.count(goods) == 1);
        assertEquals("轻薄笔记本电脑", GoodsListActivityTest.firstCell(goods).split("\n")[0]);

        // A recommended chip searches straight away.
        recommend.getChildAt(0).performClick();
        assertEquals("相机", shadow.getNextStartedActivity().getStringExtra("keywords"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.llHistory);
        // The history holds only "笔记本". Neither the blank search nor the tapped recommendation was
        // recorded.
        assertEquals("笔记本\n", Support.shownTexts(history));
        history.getChildAt(0).performClick();
        assertEquals("笔记本", shadowOf(again).getNextStartedActivity().getStringExtra("keywords"));
        // tvDel empties both the shown chips and the stored history, as a third fresh instance
        // confirms.
        Support.click(again.findViewById(R.id.tvDel));
        assertEquals(0, history.getChildCount());
        assertEquals(0, ((ViewGroup) Robolectric.buildActivity(SearchActivity.class).setup().get()
                .findViewById(R.id.llHistory)).getChildCount());
    }
}
