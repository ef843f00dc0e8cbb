/*
 * Runs the app once instead of checking it: it resets the shared server state, builds MainActivity
 * through its lifecycle, waits until the home category row has children, then prints every text
 * the window shows.
 */
package cn.obnovik.rent;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.activity.MainActivity;

/**
 * The start (README): the stand-in server, then MainActivity in Robolectric; prints what the home screen shows
 * once the home data has arrived. Left out of the normal test run; run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Must come first, since the server and the preferences are shared by every test in the
        // JVM.
        Support.reset();
        System.out.println("stand-in server at " + Support.server.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout categories = main.findViewById(R.id.llIndexCategory);
        // An empty category row means the home reply has not been handled yet; waitFor keeps
        // running the main looper until it has been.
        Support.waitFor(() -> categories.getChildCount() > 0);
        System.out.print(Support.shownTexts(main.getWindow().getDecorView()));
    }
}
