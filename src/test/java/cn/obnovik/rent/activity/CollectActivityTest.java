/*
 * Tests the collections list with two collects added to user 1: goods 201 with gtype "1" and goods
 * 101 with gtype "0". The adapter counts four while the collections sit at positions 1 and 2,
 * where 101 shows as 佳能单反相机 and 201 as 闲置蓝牙耳机. Clicking 101 opens GoodsDetailActivity, clicking
 * 201 starts a screen with id "201", and cancelling 101 leaves only 201 on the server.
 */
package cn.obnovik.rent.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** My collections: a second-hand listing and rent goods, each opening its own detail; a collection is cancelled. */
    @Test
    public void listsOpensAndCancels() {
        Support.server.state.list("collects").add(JSON.parseObject("{\"user_id\":\"1\",\"goods_id\":\"201\",\"gtype\":\"1\"}"));
        Support.server.state.list("collects").add(JSON.parseObject("{\"user_id\":\"1\",\"goods_id\":\"101\",\"gtype\":\"0\"}"));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ListView rows = collect.findViewById(R.id.collectListView);
        Support.waitFor(() -> rows.getAdapter().getCount() == 4);
        assertEquals("佳能单反相机", text(rows, 1, R.id.tvTitle));
        assertEquals("闲置蓝牙耳机", text(rows, 2, R.id.tvTitle));

        // performItemClick takes adapter positions, so position 1 is goods 101 even though the
        // rows are not laid out.
        rows.performItemClick(null, 1, 0);
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
        rows.performItemClick(null, 2, 0);
        assertEquals("201", shadowOf(collect).getNextStartedActivity().getStringExtra("id"));

        // The cancel button is clicked on a freshly drawn row at position 1; the adapter count
        // falling to 3 shows that the list reloaded.
        Support.click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tvCancel));
        Support.waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("闲置蓝牙耳机", text(rows, 1, R.id.tvTitle));
        assertEquals("201", Support.server.state.find("collects", "user_id", "1").getString("goods_id"));
    }

    private static String text(ListView rows, int position, int id) {
        // A null convertView makes the adapter build a new row, so its texts do not depend on
        // layout or scrolling.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }
}
