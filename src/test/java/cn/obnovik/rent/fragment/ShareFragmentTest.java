/*
 * Robolectric test of the second-hand tab, driven by the "oldgoods" list of the stub server's
 * state. listing clones the first seeded listing under a new id and name, so the added rows carry
 * the same fields and pictures. The test fills a page, loads more from the footer, checks picture
 * rows and times, refreshes through the fragment, then opens a row, search and release. Positions
 * count the list's header row, so the first listing is at position 1 and the footer is at 11 when
 * ten rows show.
 */
package cn.obnovik.rent.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.SearchActivity;
import cn.obnovik.rent.activity.ShareGoodsDetailActivity;
import cn.obnovik.rent.xlistview.XListView;
import stub.server.State;

import static cn.obnovik.rent.Support.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /** The second-hand tab: the server's listings with their pictures, load more, refresh, detail, search; release asks for login. */
    @Test
    public void listsLoadsMoreRefreshesAndOpens() {
        for (int i = 1; i <= 10; i++) {
            // The ids run "301" to "3010", with "30" plus 10 giving "3010", and the names run from
            // 闲置物品1 to 闲置物品10.
            listing("30" + i, "闲置物品" + i);
        }
        // Listing 301 is given no pictures, for the view-reuse check below.
        Support.server.state.find("oldgoods", "goods_id", "301").put("imgs", new JSONArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.click(main.findViewById(R.id.btnShare));
        Support.waitFor(() -> main.findViewById(R.id.shareListView) != null);
        XListView list = main.findViewById(R.id.shareListView);
        Support.waitFor(() -> rows(list) == 10);
        // Position 0 is the header, so position 1 is the newest listing, the tenth one added.
        assertEquals("闲置物品10", title(list, 1));

        // Position 11 is the footer after the header and ten rows, and clicking it loads the next
        // page.
        Support.click(list.getAdapter().getView(11, null, list));
        Support.waitFor(() -> rows(list) == 11);
        assertEquals("闲置蓝牙耳机", title(list, 11));
        View row = list.getAdapter().getView(11, null, list);
        LinearLayout pictures = row.findViewById(R.id.itemLayout);
        // The seeded listing on page two has two pictures, one view each.
        assertEquals(2, pictures.getChildCount());
        // Reusing that row for position 10, listing 301 with no pictures, must empty the picture
        // layout rather than keep the old views.
        list.getAdapter().getView(10, row, list);
        assertEquals(0, pictures.getChildCount());
        TextView time = list.getAdapter().getView(11, null, list).findViewById(R.id.tvTime);
        // The time is formatted from the epoch seconds 1700000000 with the same pattern the app
        // uses.
        assertEquals(State.date("1700000000", "yyyy-MM-dd HH:mm"), time.getText().toString());

        listing("401", "新发布的相机");
        ShareFragment share = (ShareFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareFragment).findFirst().get();
        // Calling onRefresh directly reloads the first page without a drag.
        share.onRefresh(0);
        Support.waitFor(() -> title(list, 1).equals("新发布的相机"));
        // A refresh shows page one only, so the page loaded earlier is dropped and ten rows
        // remain.
        assertEquals(10, rows(list));

        // Position 2 is the second listing, now 闲置物品10 (id "3010"), since the new one sits at
        // position 1.
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3010", detail.getStringExtra("id"));
        Support.click(main.findViewById(R.id.rlShareSearch));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Support.click(main.findViewById(R.id.llShareRelease));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void listing(String id, String name) {
        JSONArray old = Support.server.state.list("oldgoods");
        // The JSON round trip makes a separate copy, so the puts below leave the first listing
        // unchanged.
        JSONObject g = JSON.parseObject(old.getJSONObject(0).toJSONString());
        g.put("goods_id", id);
        g.put("goods_name", name);
        old.add(g);
    }

    private static String title(XListView list, int position) {
        return ((android.widget.TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tvContent))
                .getText().toString();
    }
}
