/*
 * Tests of the detail screen for shared listing "201". setUp opens the screen and waits until the
 * header shows both pictures. The header, kept in head, holds the listing fields, the pictures and
 * the reply entry. Replies go through a popup that reply() fills in and sends with the editor's
 * done action. The tests read the server state for stored comments, collects, reports and cart
 * rows, and read ShareSDK.lastShared for the share.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.sharesdk.framework.ShareSDK;
import stub.server.State;

import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareGoodsDetailActivityTest {

    /**
     * The screen, shared by both tests and opened afresh before each one.
     */
    private ShareGoodsDetailActivity detail;
    /**
     * The list's first header view, which holds the title, the labels, the pictures and the
     * leave-a-message entry.
     */
    private View head;

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
        // lastShared is static, so it is cleared to let the share assertion see only this test's
        // share.
        ShareSDK.lastShared = null;
        Intent open = new Intent(Support.context(), ShareGoodsDetailActivity.class).putExtra("id", "201");
        detail = Robolectric.buildActivity(ShareGoodsDetailActivity.class, open).setup().get();
        head = shadowOf((ListView) detail.findViewById(R.id.shareGoodsDetailListView)).getHeaderViews().get(0);
        LinearLayout pictures = head.findViewById(R.id.itemLayout);
        // setUp blocks until the two pictures are drawn, which means the listing has loaded.
        Support.waitFor(() -> pictures.getChildCount() == 2);
    }

    /** The listing with its pictures; a tap on them opens the preview pager; an empty reply is refused, a reply is listed. */
    @Test
    public void showsListingPreviewAndReplies() {
        assertEquals("闲置蓝牙耳机", text(head, R.id.tvGoodsTitle));
        assertEquals("标签：数码", text(head, R.id.tvLabel));
        assertEquals("杭州", text(head, R.id.tvLabelCity));

        // Tapping the pictures starts the preview. Building ImagePrevieAct from that intent shows
        // page/count, so "1/2" becomes "2/2" after a page turn.
        Support.click(head.findViewById(R.id.itemLayout));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        ImagePrevieAct pager = Robolectric.buildActivity(ImagePrevieAct.class, preview).setup().get();
        assertEquals("1/2", text(pager.getWindow().getDecorView(), R.id.ip_tv_des));
        ((ViewPager) pager.findViewById(R.id.ip_viewpager)).setCurrentItem(1);
        assertEquals("2/2", text(pager.getWindow().getDecorView(), R.id.ip_tv_des));

        // An empty reply is refused with the comment hint toast, and nothing is stored.
        reply("");
        assertEquals(detail.getString(R.string.base_comment_hint), ShadowToast.getTextOfLatestToast());
        reply("还在吗？");
        ListView list = detail.findViewById(R.id.shareGoodsDetailListView);
        // The adapter wraps the header, so position 0 is the header and a count of 2 means the
        // header plus this reply.
        Support.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("还在吗？", text(list.getAdapter().getView(1, null, list), R.id.tvContent));
        JSONObject stored = Support.server.state.find("oldcomments", "content", "还在吗？");
        assertEquals("1", stored.getString("user_id"));
        // The row's time is the stored add_time formatted as yyyy-MM-dd HH:mm.
        assertEquals(State.date(stored.getString("add_time"), "yyyy-MM-dd HH:mm"),
                text(list.getAdapter().getView(1, null, list), R.id.tvTime));

        // the seller answers it; a later reply without answers, drawn in its row, shows none of them
        JSONObject answer = new JSONObject(true);
        answer.put("user_id", "1");
        answer.put("content", "在的");
        answer.put("add_time", "1700000400");
        // The answer goes into the stored comment's "refund" array, so the next fetch returns it.
        stored.getJSONArray("refund").add(answer);
        reply("能便宜点吗？");
        Support.waitFor(() -> list.getAdapter().getCount() == 3);
        // Newest replies come first. Position 1 is the later, unanswered reply and position 2 is
        // the answered one, whose llItem holds its one answer.
        View row = list.getAdapter().getView(2, null, list);
        LinearLayout answers = row.findViewById(R.id.llItem);
        assertEquals(1, answers.getChildCount());
        // Drawing position 1 into the recycled row must empty llItem rather than keep the answer
        // it held, as the count of 0 shows.
        list.getAdapter().getView(1, row, list);
        assertEquals(0, answers.getChildCount());
    }

    /** Collect and cancel, report, buy (the cart, then checkout), share. */
    @Test
    public void collectsReportsBuysAndShares() {
        TextView collect = detail.findViewById(R.id.tvCollect);
        Support.click(collect);
        // The collect icon's text switches to font_ic_collect_2 once the server has stored the
        // collect, which has gtype "1".
        Support.waitFor(() -> collect.getText().toString().equals(detail.getString(R.string.font_ic_collect_2)));
        JSONObject row = Support.server.state.find("collects", "goods_id", "201");
        assertEquals("1", row.getString("gtype"));
        Support.click(collect);
        Support.waitFor(() -> collect.getText().toString().equals(detail.getString(R.string.font_ic_collect_1)));
        // A second tap cancels the collect and removes the server row.
        assertTrue(Support.server.state.list("collects").isEmpty());

        Support.click(detail.findViewById(R.id.tvReport));
        Support.waitFor(() -> Support.server.state.list("reports").size() == 1);

        // Buy now first writes goods 201 to user 1's cart. Only after that does it start
        // ConfirmOrderActivity with type "1", which is why the test waits for the intent.
        Support.click(detail.findViewById(R.id.tvBuyNow));
        Support.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("1", checkout.getStringExtra("type"));
        assertEquals("201", Support.server.state.find("cart", "user_id", "1").getString("goods_id"));

        Support.click(detail.findViewById(R.id.tvBottomShare));
        assertEquals("闲置蓝牙耳机", ShareSDK.lastShared.getTitle());
        // Sharing uses the listing title and a URL that contains the goods id.
        assertTrue(ShareSDK.lastShared.getUrl().contains("/id/201.html"));
    }

    /**
     * Opens the reply popup from the header and sends through the done action rather than a
     * button. The popup is read from the application's latest window.
     */
    private void reply(String content) {
        Support.click(head.findViewById(R.id.tvLeaveAMessage));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText input = pop.findViewById(R.id.etInput);
        input.setText(content);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
