/*
 * Robolectric test of an article's detail screen, opened from the main screen's forum tab and
 * checked against Support's server state. A second user is added and signed in, so the like and
 * the comment come from someone other than the article's author, who then gets a message. The
 * comment helper drives the input popup. After the detail screen finishes, the main screen is
 * paused and resumed so the tab reloads. isSubmit is static on ForumDetailActivity, so setUp
 * clears it.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForumDetailActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        ForumDetailActivity.isSubmit = false;
    }

    /**
     * An article opened from the forum tab: its content and views, a like, a comment (an empty one sends
     * nothing) that lists at once and reaches the author as a message; back on the tab the list is reloaded.
     */
    @Test
    public void likesAndCommentsAndTheForumTabReloads() {
        secondUser();
        Support.signIn("2");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Support.click(main.get().findViewById(R.id.btnForum));
        // The tab shows 3 views before the open and the detail screen then shows 4, one more for
        // this visit; the reloaded tab must agree at the end.
        Support.waitFor(() -> Support.shownTexts(main.get().getWindow().getDecorView()).contains("浏览 3"));
        ListView list = main.get().findViewById(R.id.forumListView);
        // The position getHeaderViewsCount() is the first article past the headers. A null view is
        // passed, so the item listener is expected to use only the position.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ForumDetailActivity detail = Support.open(ForumDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        Support.waitFor(() -> Support.shownTexts(page).contains("第一次租相机的体验\n"));
        assertEquals("4", ((TextView) detail.findViewById(R.id.tvWatch)).getText().toString());

        Support.click(detail.findViewById(R.id.tvUp));
        // The like is waited for on the server first, and then on the icon turning red.
        Support.waitFor(() -> Support.server.state.list("likes").size() == 1);
        Support.waitFor(() -> ((TextView) detail.findViewById(R.id.tvUp)).getCurrentTextColor()
                == detail.getResources().getColor(R.color.red));

        // A blank comment is sent first. The single row and the absent empty-comment toast below
        // show that it was dropped without a toast or a request.
        comment(detail, "  ");
        comment(detail, "押金多久退？");
        ListView comments = detail.findViewById(R.id.forumDetailListView);
        // One row past the headers means only the second comment was stored.
        Support.waitFor(() -> comments.getAdapter().getCount() == comments.getHeaderViewsCount() + 1);
        View row = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
        assertEquals("小二", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("押金多久退？", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertFalse(ShadowToast.showedToast("请输入评论内容"));
        assertTrue(Support.shownTexts(page).contains("全部评论(1)"));
        // The message goes to user 1, the author, and names the commenter, the article and the
        // comment.
        JSONObject told = Support.server.state.find("messages", "to_user", "1");
        assertEquals("小二评论了你的帖子《第一次租相机的体验》：押金多久退？", told.getString("content"));

        detail.finish();
        // Pausing and resuming the main screen is what makes the forum tab reload.
        main.pause().resume();
        Support.waitFor(() -> Support.shownTexts(main.get().getWindow().getDecorView()).contains("浏览 4"));
    }

    /** Writes text in the comment popup that tvInput opens and sends it with the keyboard's done key. */
    private static void comment(ForumDetailActivity detail, String text) {
        Support.click(detail.findViewById(R.id.tvInput));
        // The popup is the application's latest one, so tvInput must have opened it just before.
        EditText input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.etInput);
        input.setText(text);
        // The keyboard's done action sends the comment; no send button is clicked.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** A second user, 小二, who is not the seeded articles' author. */
    static void secondUser() {
        // The ordered JSONObject copies user 1's fields. The id, mobile and nickname are then
        // replaced, so the copy signs in as a distinct user.
        JSONObject u = new JSONObject(true);
        u.putAll(Support.server.state.find("users", "user_id", "1"));
        u.put("user_id", "2");
        u.put("mobile", "13800000002");
        u.put("nickname", "小二");
        Support.server.state.list("users").add(u);
    }
}
