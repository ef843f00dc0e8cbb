/*
 * Robolectric test of the forum tab, driven by the "articles" list of the stub server's state. It
 * adds ten articles so that the first page is full, checks the head and the first page, loads a
 * second page from the footer, and refreshes with a simulated drag. It then filters by a category
 * and opens a row. article and footer are public, so other tests can use them to add articles and
 * to reach the load-more row.
 */
package cn.obnovik.rent.fragment;

import android.app.ActivityThread;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.activity.ForumDetailActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.xlistview.XListView;

import static cn.obnovik.rent.Support.rows;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * The forum tab: the article home's notice and categories, ten articles a page with load more and pull to
     * refresh, a category filtering the list; a row opens its article; release asks a signed-out user to log in.
     */
    @Test
    public void showsHeadAndPagedArticlesOpensOneAndRelease() {
        // Ten new articles fill one page of ten, which pushes the seeded article onto page two
        // (row 10 below).
        for (int i = 1; i <= 10; i++) {
            article("攒机心得" + i, "2");
        }
        // a finger on the screen: the device is in touch mode, as when the user drags the list
        ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(main.findViewById(R.id.btnForum));
        Support.waitFor(() -> main.findViewById(R.id.forumListView) != null);
        XListView list = main.findViewById(R.id.forumListView);
        LinearLayout categories = main.findViewById(R.id.llForumCategory);
        // Both loads must finish before the head is checked: the ten rows and the two category
        // views.
        Support.waitFor(() -> rows(list) == 10 && categories.getChildCount() == 2);
        assertEquals("平台公告：租赁押金规则更新", ((TextView) main.findViewById(R.id.tvNotice)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.forumAdView).getVisibility());
        // Rows show newest first: the tenth article added heads the list.
        assertEquals("攒机心得10", title(list, 0));

        // The footer is the load-more row, and clicking it fetches the next page.
        Support.click(footer(list));
        Support.waitFor(() -> rows(list) == 11);
        assertEquals("第一次租相机的体验", title(list, 10));

        // Added after the list has loaded, this article can only appear after a refresh.
        article("新发的帖子", "1");
        long t = SystemClock.uptimeMillis();
        // A drag of 600 pixels down from the top, over 100 ms, is a pull past the header, which
        // starts the refresh; without touch mode it would not count as a pull.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 600, 0));
        Support.waitFor(() -> "新发的帖子".equals(title(list, 0)));

        // None of the added articles, all in category 2, pass the first category's filter, so only
        // the seeded one remains.
        Support.click(categories.getChildAt(0));
        Support.waitFor(() -> rows(list) == 1);
        assertEquals("第一次租相机的体验", title(list, 0));

        // Position getHeaderViewsCount() is the first article row below the headers; a null view
        // is enough to trigger the listener.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals("301", Support.open(ForumDetailActivity.class).getIntent().getStringExtra("id"));

        // Signed out, release opens login instead of the publish screen.
        Support.click(main.findViewById(R.id.tvRelease));
        Support.open(LoginActivity.class);
    }

    /** A new article of user_id in category 2, as publish stores it. */
    public static void article(String title, String userId) {
        // The true argument gives an ordered JSONObject, so the keys keep the order in which they
        // are put.
        JSONObject a = new JSONObject(true);
        // A fresh id from the state keeps each added article distinct, and later ids sort as
        // newer.
        a.put("article_id", Support.server.state.newId());
        a.put("cat_id", "2");
        a.put("user_id", userId);
        a.put("title", title);
        a.put("content", title);
        a.put("thumb", "");
        // The publish time is in epoch seconds, as a string.
        a.put("publish_time", "1700000100");
        a.put("click", 0);
        Support.server.state.list("articles").add(a);
    }

    public static View footer(XListView list) {
        // The footer is the adapter's last item; getView with a null convertView builds a fresh
        // view that is wired to load more.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private static String title(XListView list, int row) {
        // The row is offset by the header count, so row 0 is the first article.
        View v = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
        return ((TextView) v.findViewById(R.id.tvTitle)).getText().toString();
    }
}
