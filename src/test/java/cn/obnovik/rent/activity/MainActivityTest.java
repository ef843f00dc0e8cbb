/*
 * Checks MainActivity's tab hosting. It starts on the home fragment, each tab button shows its own
 * fragment, and a recreation (as after a rotation) restores the chosen tab without adding a second
 * fragment for it. The third test holds the stub server's state lock while the activity is set up.
 * It then steps the main looper by hand until the loading dialog goes, and recreates at that
 * moment to check that home loads again. Two helpers read the support fragment manager: visible
 * lists every visible fragment's class after idling, and shown reports whether the first fragment
 * of a type is visible.
 */
package cn.obnovik.rent.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.fragment.CategoryFragment;
import cn.obnovik.rent.fragment.ForumFragment;
import cn.obnovik.rent.fragment.IndexFragment;
import cn.obnovik.rent.fragment.MyFragment;
import cn.obnovik.rent.fragment.ShareFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        // tabs[i], shown[i] and loaded[i] belong together: the button, the fragment it must show
        // and a text its data brings. The last two tabs have no text to wait for.
        int[] tabs = {R.id.btnCategory, R.id.btnShare, R.id.btnForum, R.id.btnMy, R.id.btnIndex};
        Class<?>[] shown = {CategoryFragment.class, ShareFragment.class, ForumFragment.class, MyFragment.class, IndexFragment.class};
        String[] loaded = {"相机", "闲置蓝牙耳机", "第一次租相机的体验", "", ""};
        // The loop ends on the home button, so returning to the first tab is checked as well.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            String text = loaded[i];
            // text is copied into a local because a lambda can capture only effectively final
            // variables, not loaded[i] with its changing i.
            Support.waitFor(() -> Support.shownTexts(main.getWindow().getDecorView()).contains(text));
            // The simple class name is the failure message, so a failing assertion names its tab.
            assertTrue(shown[i].getSimpleName(), shown(main, shown[i]));
        }
    }

    /** Recreated from its saved state (as after a rotation), the screen keeps its tab and one fragment a tab. */
    @Test
    public void recreatedKeepsItsTabAndOneFragmentEach() {
        // The controller is kept so the same activity can later be recreated through it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup categories = controller.get().findViewById(R.id.llIndexCategory);
        // Waits for the home categories before leaving the home tab.
        Support.waitFor(() -> categories.getChildCount() > 0);
        Support.click(controller.get(), R.id.btnCategory);
        Support.waitFor(() -> Support.shownTexts(controller.get().getWindow().getDecorView()).contains("相机"));
        // recreate() runs the save, destroy and rebuild cycle and returns a new MainActivity; the
        // old views are not used after this.
        MainActivity main = controller.recreate().get();
        // Only the category fragment may be visible after the rebuild: the tab survived, and home
        // is not shown over it.
        assertEquals(Arrays.asList(CategoryFragment.class), visible(main));
        Support.click(main, R.id.btnIndex);
        assertEquals(Arrays.asList(IndexFragment.class), visible(main));
        // Counts the fragments in fragment_container: after visiting two tabs exactly two must
        // exist, so a restored copy must not sit beside a newly added one.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f != null && f.getId() == R.id.fragment_container).count());
    }

    /** Recreated after the home reply came but before it was shown, the screen loads its home anew. */
    @Test
    public void recreatedWhileTheHomeReplyIsParsedLoadsAnew() throws InterruptedException {
        ActivityController<MainActivity> controller;
        synchronized (Support.server.state) { // the server answers once the screen is up
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        // Taken as the loading dialog the home request shows during setup.
        Dialog loading = ShadowDialog.getLatestDialog();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 30-second cap ends the loop even if the dialog never closes.
        long end = System.currentTimeMillis() + 30000;
        while (loading.isShowing() && System.currentTimeMillis() < end) { // it goes once the reply has come
            // With nothing queued, the thread sleeps 5 ms so the reply can arrive. Otherwise it
            // runs exactly one task, so the loop stops as soon as the dialog closes and before the
            // next posted step runs.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        // Recreated at that moment, the new activity's home categories must still fill in.
        MainActivity main = controller.recreate().get();
        ViewGroup categories = main.findViewById(R.id.llIndexCategory);
        Support.waitFor(() -> categories.getChildCount() > 0);
    }

    private static List<Class<?>> visible(MainActivity main) {
        // Idles first so pending fragment transactions are applied before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                visible.add(f.getClass());
            }
        }
        return visible;
    }

    private static boolean shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the first fragment of the type is checked; any later instance of it is ignored.
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
