/*
 * Robolectric test of the category tab in MainActivity, against the stub server's seeded
 * categories. It switches tabs, waits for the asynchronous loads to fill the first-level list, the
 * second-level grid and the banner, then clicks each entry. Each click is checked against the
 * intent it started, read in order with getNextStartedActivity.
 */
package cn.obnovik.rent.fragment;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.activity.GoodsListActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * The category tab lists the first level with the first chosen, its banner and its second level; a cell
     * opens its goods list; search, messages (signed out: login) and the second-hand market open from it.
     */
    @Test
    public void showsLevelsAndOpensEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's view is created only after the switch, so its widgets are looked up after a
        // wait.
        Support.click(main.findViewById(R.id.btnCategory));
        Support.waitFor(() -> main.findViewById(R.id.categoryGridView) != null);
        GridView grid = main.findViewById(R.id.categoryGridView);
        // Two cells mean the first category's second level has arrived from the server.
        Support.waitFor(() -> grid.getChildCount() == 2);
        ListView top = main.findViewById(R.id.categoryListView);
        // shownTexts ends every shown text with a newline, so the string lists the rows in order.
        assertEquals("数码\n家居\n", Support.shownTexts(top));
        // The first category is chosen without a click, and its name view shows that by being
        // selected.
        assertTrue(top.getChildAt(0).findViewById(R.id.tvName).isSelected());
        assertEquals("相机\n笔记本\n", Support.shownTexts(grid));
        ImageView banner = main.findViewById(R.id.categoryImageView);
        // The banner image loads asynchronously, so the test waits for a drawable rather than
        // asserting at once.
        Support.waitFor(() -> banner.getDrawable() != null);

        // Position 1 is the second cell, shown above as 笔记本, and its goods list opens with id
        // "12".
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // getNextStartedActivity removes the intent it returns, so each assertion reads the start
        // made by the click just before it.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("12", list.getStringExtra("id"));
        Support.click(main.findViewById(R.id.rlCategorySearch));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Support.click(main.findViewById(R.id.tvMsg));
        // After the reset nobody is signed in, so messages lead to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Support.click(main.findViewById(R.id.tvSecondhandMarket));
        // The market entry switches to the second-hand tab: its button turns selected and a seeded
        // listing's name shows in the window.
        Support.waitFor(() -> main.findViewById(R.id.btnShare).isSelected() && Support.shownTexts(main.getWindow()
                .getDecorView()).contains("闲置蓝牙耳机"));
    }
}
