/*
 * Robolectric tests of the home tab of MainActivity, against the stub server's seeded home data.
 * start() builds the activity and waits until the go-look grid has three cells, which marks the
 * home data as arrived. opens clicks a view, and opened checks the next started intent's component
 * and one string extra. Because getNextStartedActivity consumes intents, clicks and checks must
 * alternate one to one.
 */
package cn.obnovik.rent.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.activity.GoodsDetailActivity;
import cn.obnovik.rent.activity.GoodsList1Activity;
import cn.obnovik.rent.activity.GoodsListActivity;
import cn.obnovik.rent.activity.LimitBuyGoodsListActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.MessageListActivity;
import cn.obnovik.rent.activity.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    /**
     * Set by start() and read by opens/opened; each test gets a new instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * Signed out, the home tab shows every section of the server's home with a ticking flash-sale countdown,
     * and each part opens what it opens: goods, goods lists, search, the flash-sale list, login for head and
     * messages.
     */
    @Test
    public void showsHomeSectionsAndOpensEach() {
        start();
        // The root view is used so that every section's texts are gathered, not only the category
        // row's.
        String home = Support.shownTexts(main.findViewById(R.id.llIndexCategory).getRootView());
        // Each string comes from a different section of the seeded home, including the flash-sale
        // price and the per-day rent.
        for (String s : new String[]{"空气净化器限时抢", "抢购价：￥3.00", "入门单反，含镜头", "九成新", "￥20.00/天", "居家好物", "办公新装备"}) {
            assertTrue(s + " in " + home, home.contains(s));
        }
        GridView limit = main.findViewById(R.id.gridViewLimit);
        TextView seconds = limit.getChildAt(0).findViewById(R.id.tvSeconds);
        String first = seconds.getText().toString();
        // The flash-sale countdown proves it ticks when its seconds text changes from the first
        // reading.
        Support.waitFor(() -> !seconds.getText().toString().equals(first));

        ViewGroup ads = main.findViewById(R.id.adv_pager);
        // The ad pages are found by their tag, the image path each page loads, not by their
        // position in the pager.
        opens(ads.findViewWithTag("upload/seed-ad1.png"), GoodsDetailActivity.class, "id", "101");
        opens(ads.findViewWithTag("upload/seed-ad2.png"), GoodsListActivity.class, "id", "12");
        // Child 1 is the second home category, whose goods list has id "2".
        opens(((ViewGroup) main.findViewById(R.id.llIndexCategory)).getChildAt(1), GoodsListActivity.class, "id", "2");
        // The flash-sale grid opens through its item listener, so it takes performItemClick rather
        // than a view click.
        limit.performItemClick(limit.getChildAt(0), 0, 0);
        opened(GoodsDetailActivity.class, "id", "103");
        opens(((ViewGroup) main.findViewById(R.id.llRecommend)).getChildAt(0), GoodsDetailActivity.class, "id", "101");
        opens(((ViewGroup) main.findViewById(R.id.llScrollView2Item)).getChildAt(1), GoodsDetailActivity.class, "id", "103");
        GridView look = main.findViewById(R.id.gridViewGoLook);
        look.performItemClick(look.getChildAt(1), 1, 1);
        opened(GoodsDetailActivity.class, "id", "102");
        // The recommend list reuses GoodsList1Activity, told apart by the "type" extra; new goods
        // are told apart by their "title".
        opens(main.findViewById(R.id.rlRecommend), GoodsList1Activity.class, "type", "is_recommend");
        opens(main.findViewById(R.id.rlNewGoods), GoodsList1Activity.class, "title", "最新上架");
        opens(main.findViewById(R.id.rlLimited), LimitBuyGoodsListActivity.class, null, null);
        opens(main.findViewById(R.id.tvIndexSearch), SearchActivity.class, null, null);
        // Signed out, both the messages icon and the head lead to login.
        opens(main.findViewById(R.id.tvIndexMsg), LoginActivity.class, null, null);
        opens(main.findViewById(R.id.rlHead), LoginActivity.class, null, null);
    }

    /** Signed in, the head shows the user's name and the message icon opens the messages. */
    @Test
    public void signedInShowsNameAndOpensMessages() {
        // signIn must come before start(), so that the head reads a signed-in user when the
        // activity is created.
        Support.signIn("1");
        start();
        assertEquals("小租", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        opens(main.findViewById(R.id.tvIndexMsg), MessageListActivity.class, null, null);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView look = main.findViewById(R.id.gridViewGoLook);
        // Three cells in this grid are the sign that the home request has been answered.
        Support.waitFor(() -> look.getChildCount() == 3);
    }

    private void opens(View v, Class<?> screen, String key, String value) {
        Support.click(v);
        opened(screen, key, value);
    }

    private void opened(Class<?> screen, String key, String value) {
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // A null key checks only the screen, for starts that carry no extra worth checking.
        if (key != null) {
            assertEquals(value, i.getStringExtra(key));
        }
    }
}
