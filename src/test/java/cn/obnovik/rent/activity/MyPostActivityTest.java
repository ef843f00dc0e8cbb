/*
 * Drives the my-posts screen end to end under Robolectric against the server state that Support
 * resets before each test. The test signs in as user 1 and seeds eleven articles, ten of them that
 * user's own. It opens the list from the release menu, pages it, opens a row's detail, then
 * deletes one ticked row and finally every row. After each step it checks both the visible rows
 * and the articles the server still holds.
 */
package cn.obnovik.rent.activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static cn.obnovik.rent.fragment.ForumFragmentTest.article;
import static cn.obnovik.rent.fragment.ForumFragmentTest.footer;
import static cn.obnovik.rent.Support.row;
import static cn.obnovik.rent.Support.rows;
import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest {

    @Before
    public void setUp() {
        // Clearing the shared server state and sign-in keeps articles left by other tests out of
        // the row counts asserted below.
        Support.reset();
    }

    /**
     * My posts from 我的发布: only the user's own articles, ten a page and more on load; a row opens its article;
     * a ticked row is deleted; select all and delete empties the list.
     */
    @Test
    public void listsTicksAndDeletesMyPosts() {
        Support.signIn("1");
        for (int i = 1; i <= 10; i++) {
            article("我的帖子" + i, "1");
        }
        // The one article by user 2 must never be listed, and the last assertion expects it to be
        // the only article that survives.
        article("别人的帖子", "2");
        MyReleaseActivity menu = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        Support.click(menu.findViewById(R.id.tvMyPost));
        MyPostActivity posts = Support.open(MyPostActivity.class);
        XListView list = posts.findViewById(R.id.myPostListView);
        // Ten rows is one full page of the user's eleven posts; the eleventh row only arrives
        // after the footer is clicked.
        Support.waitFor(() -> rows(list) == 10);
        Support.click(footer(list));
        Support.waitFor(() -> rows(list) == 11);

        // Position 1 opens the first row, the newest post (我的帖子10), as the title check below
        // shows, so the list runs newest first.
        list.performItemClick(null, 1, 0);
        String first = Support.open(ForumDetailActivity.class).getIntent().getStringExtra("id");
        assertEquals("我的帖子10", Support.server.state.find("articles", "article_id", first).getString("title"));

        Support.click(row(list, 0).findViewById(R.id.tvCheck));
        assertEquals(true, row(list, 0).findViewById(R.id.tvCheck).isSelected());
        Support.click(posts.findViewById(R.id.tvTopRight));
        // One ticked post deleted leaves ten of the user's posts, and the row that was second
        // (我的帖子9) moves up to the top.
        Support.waitFor(() -> rows(list) == 10);
        assertNull(Support.server.state.find("articles", "article_id", first));
        assertEquals("我的帖子9", text(row(list, 0), R.id.tvTitle));

        // tvTopRightText ticks every row, so the following tvTopRight deletes all of them and none
        // of the other user's articles.
        Support.click(posts.findViewById(R.id.tvTopRightText));
        Support.click(posts.findViewById(R.id.tvTopRight));
        Support.waitFor(() -> rows(list) == 0);
        assertEquals(0, Support.server.state.where("articles", "user_id", "1").size());
        assertEquals(1, Support.server.state.list("articles").size());
    }
}
