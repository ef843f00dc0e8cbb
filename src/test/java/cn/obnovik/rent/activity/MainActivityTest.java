package cn.obnovik.rent.activity;

import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.fragment.CategoryFragment;
import cn.obnovik.rent.fragment.ForumFragment;
import cn.obnovik.rent.fragment.IndexFragment;
import cn.obnovik.rent.fragment.MyFragment;
import cn.obnovik.rent.fragment.ShareFragment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /** The start on the home tab (its data is IndexFragmentTest's), and each of the five tabs opens. */
    @Test
    public void startsOnHomeAndOpensEveryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, IndexFragment.class));

        int[] tabs = {R.id.btnCategory, R.id.btnShare, R.id.btnForum, R.id.btnMy, R.id.btnIndex};
        Class<?>[] shown = {CategoryFragment.class, ShareFragment.class, ForumFragment.class, MyFragment.class, IndexFragment.class};
        String[] loaded = {"相机", "闲置蓝牙耳机", "第一次租相机的体验", "", ""};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            String text = loaded[i];
            Support.waitFor(() -> Support.shownTexts(main.getWindow().getDecorView()).contains(text));
            assertTrue(shown[i].getSimpleName(), shown(main, shown[i]));
        }
    }

    private static boolean shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
