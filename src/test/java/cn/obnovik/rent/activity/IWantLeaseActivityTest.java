/*
 * Takes a rent-out listing through publish and then edit. The form is filled, and a category and
 * photos come back as activity results through IWantSellActivityTest's helpers; submission is then
 * checked in the server's leases table. The listing is reopened from the user's rent listings,
 * changed and submitted again. The assertions read the same row object throughout, so the edit has
 * to update that row in place. TemporaryFolder supplies the photo files and removes them after the
 * test.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.activity.IWantSellActivityTest.submitShows;
import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IWantLeaseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        Support.reset();
        // Signs in as user 1, so publishing and the my-listings screen both act on that user's
        // data.
        Support.signIn("1");
    }

    /** Through the rent flow: a rent-out listing with its periods is published; from my rent listings it loads and is saved. */
    @Test
    public void publishesAndEditsRentListing() throws IOException {
        MyReleaseActivity menu = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        Support.click(menu.findViewById(R.id.tvRentOut));
        assertEquals(RentFlowActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // the rent flow, once its agreement is ticked, opens the empty form
        IWantLeaseActivity lease = Robolectric.buildActivity(IWantLeaseActivity.class,
                new Intent(menu, IWantLeaseActivity.class)).setup().get();

        ((EditText) lease.findViewById(R.id.etProductTitle)).setText("闲置投影仪");
        Support.click(lease.findViewById(R.id.rlProductType));
        IWantSellActivityTest.chooseCategory(lease);
        ((EditText) lease.findViewById(R.id.etProductDesc)).setText("家用 1080P");
        GridView grid = lease.findViewById(R.id.gridView);
        IWantSellActivityTest.pick(lease, grid, IWantSellActivityTest.photos(tmp, 3));
        // Three photos plus the grid's add tile make four entries in the form's list.
        Support.waitFor(() -> lease.list.size() == 4);
        ((CheckBox) lease.findViewById(R.id.cb1)).setChecked(true);
        ((CheckBox) lease.findViewById(R.id.cb3)).setChecked(true);
        // With periods ticked but tvCheck not yet clicked, submit is refused with
        // please_check_check; the next click clears that.
        submitShows(lease, R.string.please_check_check);
        Support.click(lease.findViewById(R.id.tvCheck));
        Support.click(lease.findViewById(R.id.btnSubmit));
        Support.waitFor(() -> Support.server.state.find("leases", "goods_name", "闲置投影仪") != null);
        JSONObject row = Support.server.state.find("leases", "goods_name", "闲置投影仪");
        // The ticked cb1 and cb3 are sent as the comma-joined value 1,6.
        assertEquals("1,6", row.getString("month"));
        assertEquals("0", row.getString("pay_status"));
        // Cloned because the edit below changes this server row in place; the clone keeps the
        // three original image paths for the comparison at the end.
        JSONArray published = (JSONArray) row.getJSONArray("imgs").clone();
        assertEquals(3, published.size());

        MyReleaseRentActivity mine = Robolectric.buildActivity(MyReleaseRentActivity.class).setup().get();
        ListView rows = mine.findViewById(R.id.myReleaseRentListView);
        // Two rows: one already on the server, and the one just published. Row 0 is the new one,
        // as the id check on the edit intent confirms.
        Support.waitFor(() -> rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 0, 0);
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(row.getString("goods_id"), edit.getStringExtra("id"));
        IWantLeaseActivity again = Robolectric.buildActivity(IWantLeaseActivity.class, edit).setup().get();
        Support.waitFor(() -> again.list.size() == 4);
        assertEquals("闲置投影仪", text(again, R.id.etProductTitle));
        assertEquals("家电", text(again, R.id.tvProductType));
        // The reopened form restores title, category name and ticked periods from the server.
        assertTrue(((CheckBox) again.findViewById(R.id.cb3)).isChecked());

        ((EditText) again.findViewById(R.id.etProductTitle)).setText("家用投影仪 带幕布");
        ((CheckBox) again.findViewById(R.id.cb1)).setChecked(false);
        IWantSellActivityTest.pick(again, again.findViewById(R.id.gridView), IWantSellActivityTest.photos(tmp, 1));
        // One more photo: four pictures plus the add tile.
        Support.waitFor(() -> again.list.size() == 5);
        Support.click(again.findViewById(R.id.btnSubmit));
        Support.waitFor(() -> "家用投影仪 带幕布".equals(row.getString("goods_name")));
        // Unticking cb1 leaves only the 6 period.
        assertEquals("6", row.getString("month"));
        JSONArray imgs = row.getJSONArray("imgs");
        assertEquals(4, imgs.size());
        // The new upload goes to the front, and the three earlier paths follow unchanged and in
        // their original order at indexes 1 to 3.
        assertTrue(imgs.containsAll(published) && !published.contains(imgs.get(0)));
        assertEquals(published, imgs.subList(1, 4));
    }
}
