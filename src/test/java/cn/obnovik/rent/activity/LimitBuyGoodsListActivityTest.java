/*
 * Opens the flash-sale list against the server's single offer and checks the texts in its first
 * cell. It then waits for the seconds view to change, which only happens if the countdown keeps
 * running as the looper advances. Last, it checks that clicking the cell starts the goods detail
 * for goods 103.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LimitBuyGoodsListActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /** The flash sale list shows each offer with both prices and a countdown that ticks; a cell opens its goods. */
    @Test
    public void showsOffersWithTickingCountdownAndOpens() {
        LimitBuyGoodsListActivity a = Robolectric.buildActivity(LimitBuyGoodsListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.limitBuyListView);
        Support.waitFor(() -> list.getChildCount() == 1);
        // Each list child wraps the cell as its own first child, so the cell is child 0 of child
        // 0.
        ViewGroup cell = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        String text = Support.shownTexts(cell);
        assertTrue(text, text.contains("空气净化器限时抢") && text.contains("原价：￥5.00") && text.contains("抢购价：￥3.00"));
        TextView seconds = cell.findViewById(R.id.tvSeconds);
        String first = seconds.getText().toString();
        // Keeps the first value and polls until the text differs; a stopped countdown would leave
        // this wait unsatisfied.
        Support.waitFor(() -> !seconds.getText().toString().equals(first));

        cell.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
    }
}
