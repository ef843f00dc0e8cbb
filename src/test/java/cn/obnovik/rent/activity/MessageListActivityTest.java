/*
 * Tests the message screens reached from the home page: MessageListActivity's latest message and
 * notice, its goods and forum comment tabs, SystemMsgActivity and SystemActiveNoticeActivity.
 * Comments by the second user are seeded through the comment helper, user 1 signs in, and clicks
 * are followed screen by screen with Support.open, waiting for each list to fill from the stub
 * server. The second test swaps one server route for a handler that blocks on Support.server.state
 * until released. That makes the goods-comment reply arrive after the forum tab is chosen, and the
 * original route is restored in a finally block.
 */
package cn.obnovik.rent.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import stub.server.StubServer;

import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * Messages from the home page: the latest message and notice; the comments another user left on my
     * listing (with my reply) and on my article; the system messages those comments became, read once seen;
     * the notices, each opening as an article.
     */
    @Test
    public void showsNewsCommentsSystemMessagesAndNotices() {
        // Called before the comments are seeded; the comment helper writes them with user_id "2".
        ForumDetailActivityTest.secondUser();
        comment("comments", "article_id", "301", "押金多久退？", "1700000200");
        // The goods comment has the later add_time, and it is the one the system-message line
        // below expects.
        JSONObject old = comment("oldcomments", "goods_id", "201", "还在吗？", "1700000300");
        // new JSONObject(true) makes fastjson keep keys in insertion order.
        JSONObject reply = new JSONObject(true);
        reply.put("user_id", "1");
        reply.put("content", "在的");
        reply.put("add_time", "1700000400");
        // The reply goes into the comment's refund array, which the row shows as its first nested
        // item.
        old.getJSONArray("refund").add(reply);
        Support.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(main.findViewById(R.id.tvIndexMsg));
        MessageListActivity msgs = Support.open(MessageListActivity.class);
        TextView system = msgs.findViewById(R.id.tvSystemMsg);
        ListView list = msgs.findViewById(R.id.msgListView);
        Support.waitFor(() -> system.getText().toString().equals("小二留言了你的闲置《闲置蓝牙耳机》：还在吗？")
                && list.getAdapter().getCount() == 1);
        assertEquals("平台公告：租赁押金规则更新", text(msgs, R.id.tvActivityContent));
        // getView(0, null, list) asks the adapter for a fresh row view, so the check does not
        // depend on which rows the ListView has laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("还在吗？", text(row, R.id.tvContent));
        assertEquals("在的", text(((LinearLayout) row.findViewById(R.id.llItem)).getChildAt(0), R.id.tvContent));

        // The wait also checks the content, because both the goods tab and the forum tab hold
        // exactly one comment.
        Support.click(msgs.findViewById(R.id.tvForumComment));
        Support.waitFor(() -> list.getAdapter().getCount() == 1
                && "押金多久退？".equals(text(list.getAdapter().getView(0, null, list), R.id.tvContent)));
        assertEquals("第一次租相机的体验", text(list.getAdapter().getView(0, null, list), R.id.tvTitle));

        Support.click(msgs.findViewById(R.id.llSystemMsg));
        SystemMsgActivity systemMsgs = Support.open(SystemMsgActivity.class);
        ListView sent = systemMsgs.findViewById(R.id.systemMsgListView);
        // Two system messages, one for each comment; index 1 is the article comment.
        Support.waitFor(() -> sent.getAdapter().getCount() == 2);
        assertEquals("小二评论了你的帖子《第一次租相机的体验》：押金多久退？", text(sent.getAdapter().getView(1, null, sent), R.id.tvContent));
        // Once the system messages have been shown, every message to user 1 must be marked read on
        // the server.
        for (JSONObject m : Support.server.state.where("messages", "to_user", "1")) {
            assertTrue(m.getBooleanValue("read"));
        }

        // The click goes to the message list built earlier, not to the system message screen
        // opened after it.
        Support.click(msgs.findViewById(R.id.llSystemNotice));
        SystemActiveNoticeActivity notices = Support.open(SystemActiveNoticeActivity.class);
        ListView noticeList = notices.findViewById(R.id.systemMsgListView);
        Support.waitFor(() -> noticeList.getAdapter().getCount() == 1);
        assertEquals("平台公告：租赁押金规则更新", text(noticeList.getAdapter().getView(0, null, noticeList), R.id.tvTitle));
        // A null view at position 0; the click must still open the notice at that position.
        noticeList.performItemClick(null, 0, 0);
        ForumDetailActivity notice = Support.open(ForumDetailActivity.class);
        Support.waitFor(() -> Support.shownTexts(notice.getWindow().getDecorView()).contains("平台公告：租赁押金规则更新"));
    }

    /** The opening load of the goods comments, answered only once the forum tab shows its comments, leaves them shown. */
    @Test
    public void aLateGoodsReplyLeavesTheForumTab() throws ReflectiveOperationException {
        ForumDetailActivityTest.secondUser();
        comment("comments", "article_id", "301", "押金多久退？", "1700000200");
        comment("oldcomments", "goods_id", "201", "还在吗？", "1700000300");
        Support.signIn("1");
        String path = "api/goods/myoldmessage";
        // The original handler is read from StubServer's private routes map by reflection, so the
        // wrapper can delegate to it and later be swapped back.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Api goods = ((Map<String, StubServer.Api>) routes.get(Support.server)).get(path);
        // A one-element array lets the lambda read a flag the test changes later.
        boolean[] held = {true};
        Support.server.route(path, r -> {
            while (held[0]) {
                try {
                    // wait() is legal only while the thread holds this object's monitor; the
                    // handler relies on being called with it held.
                    Support.server.state.wait(); // the server answers the other requests meanwhile
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return goods.handle(r);
        });
        MessageListActivity msgs = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ListView list = msgs.findViewById(R.id.msgListView);
        try {
            // The forum tab is chosen while the goods reply is still held back.
            Support.click(msgs.findViewById(R.id.tvForumComment));
            Support.waitFor(() -> list.getAdapter().getCount() == 1);
        } finally {
            // Released in finally so the server thread is not left waiting if the wait above
            // fails. The flag is set under the same monitor before notifyAll, so the waiting loop
            // sees it when it wakes.
            synchronized (Support.server.state) {
                held[0] = false;
                Support.server.state.notifyAll();
            }
            Support.server.route(path, goods);
        }
        // Gives the released goods reply two seconds to arrive before checking that the forum
        // comments are still the ones shown.
        long end = System.currentTimeMillis() + 2000;
        Support.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("押金多久退？", text(list.getAdapter().getView(0, null, list), R.id.tvContent));
        assertTrue(msgs.findViewById(R.id.tvForumComment).isSelected());
    }

    /** A comment by the second user, as the forum and the second-hand market store them. */
    private static JSONObject comment(String list, String key, String id, String content, String time) {
        JSONObject c = new JSONObject(true);
        // newId gives each comment its own id, and key chooses between article_id and goods_id so
        // one helper serves both lists.
        c.put("comment_id", Support.server.state.newId());
        c.put(key, id);
        c.put("user_id", "2");
        c.put("content", content);
        c.put("add_time", time);
        // Starts with no replies; the first test appends one to this array.
        c.put("refund", new JSONArray());
        Support.server.state.list(list).add(c);
        return c;
    }
}
