/*
 * Robolectric test of the goods comment list, which pages through XListView and is fed from
 * Support's server state after a reset. It appends nine copies of a seeded comment, then checks
 * the ten-row first page and the one-row second page. It then opens the last row's pictures in the
 * full-screen ViewPager and closes the pager once with back and once with a tap on a page.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import cn.obnovik.rent.xlistview.XListView;

import static cn.obnovik.rent.Support.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsCommentActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /** Ten comments a page, newest first; a comment's pictures open in the pager, which a tap or back hides. */
    @Test
    public void pagesAndShowsPictures() {
        JSONArray comments = Support.server.state.list("goods_comments");
        // Nine copies of comment 1 are appended with contents 0 to 8. Together with the seeded
        // comments the total is eleven, so the first page holds ten and the second holds one.
        for (int i = 0; i < 9; i++) {
            JSONObject c = new JSONObject(true);
            c.putAll(comments.getJSONObject(1));
            c.put("content", "评价" + i);
            comments.add(c);
        }
        Intent in = new Intent(Support.context(), GoodsCommentActivity.class).putExtra("id", "101");
        GoodsCommentActivity a = Robolectric.buildActivity(GoodsCommentActivity.class, in).setup().get();
        XListView list = a.findViewById(R.id.goodsCommentListView);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        Support.waitFor(() -> rows.getWrappedAdapter().getCount() == 10);
        // Newest first: the last copy added, number 8, heads the first page.
        assertTrue(Support.shownTexts(row(list, 0)).contains("评价8"));
        // The last adapter position is the footer, and clicking it loads the next page.
        rows.getView(rows.getCount() - 1, null, list).performClick();
        Support.waitFor(() -> rows.getWrappedAdapter().getCount() == 11);
        // Row 10 is the eleventh, a seeded comment whose two pictures fill the pager below.
        View last = row(list, 10);
        String shown = Support.shownTexts(last);
        assertTrue(shown, shown.contains("小租") && shown.contains("成像清晰"));

        ViewPager pager = a.findViewById(R.id.viewPager);
        last.findViewById(R.id.llImage).performClick();
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        // Back is dispatched as a down and an up event. It must hide the pager without finishing
        // the screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, pager.getVisibility());
        assertTrue(!a.isFinishing());

        last.findViewById(R.id.llImage).performClick();
        ((View) pager.getAdapter().instantiateItem(new FrameLayout(a), 1)).performClick();
        assertEquals(View.GONE, pager.getVisibility());
    }
}
