/*
 * Robolectric test of the coupon list screen after a reset and sign-in as user 1. It walks the
 * three tabs in order, and for each one waits for exactly one row carrying that tab's coupon name
 * from the server state, then checks that the tab is marked selected.
 */
package cn.obnovik.rent.activity;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** My coupons: the usable (opening), used and expired tabs each list the server's coupons of that kind. */
    @Test
    public void tabsListUsableUsedAndExpired() {
        DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        ListView list = a.findViewById(R.id.discountListView);
        int[] tabs = {R.id.tvCanUse, R.id.tvUsed, R.id.tvExpired};
        String[] names = {"新人券", "租赁券", "节日券"};
        for (int i = 0; i < tabs.length; i++) {
            if (i > 0) {
                // The screen opens on the first tab and loads it; a tab is clicked only once the one before it is
                // shown, so no earlier reply can arrive after the one waited for.
                Support.click(a.findViewById(tabs[i]));
            }
            // i is not effectively final, so the name is copied into a local the lambda can
            // capture. A count of exactly one shows that the previous tab's row was replaced, not
            // added to.
            String name = names[i];
            Support.waitFor(() -> list.getAdapter().getCount() == 1
                    && Support.shownTexts(list.getAdapter().getView(0, null, list)).contains(name));
            assertTrue(a.findViewById(tabs[i]).isSelected());
        }
        // After the loop the adapter holds the expired tab's row, whose amount and date text are
        // checked.
        String expired = Support.shownTexts(list.getAdapter().getView(0, null, list));
        assertTrue(expired, expired.contains("￥20.00") && expired.contains("2020-09-13"));
    }
}
