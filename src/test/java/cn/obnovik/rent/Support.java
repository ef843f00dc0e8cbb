/*
 * Holds what the tests share: one in-process StubServer, started in the static initializer and
 * announced through system properties, plus helpers to reset it, sign a seeded user in, wait,
 * click, open the next started activity and read texts. Tests call reset() first and signIn when a
 * user is needed. Everything asynchronous is reached through waitFor, which runs the main looper
 * until a condition holds.
 */
package cn.obnovik.rent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.xlistview.XListView;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What every screen's test shares: the in-process stand-in server the app points at, a signed-in user, waiting. */
public final class Support {

    /**
     * A single static server for the whole JVM, so tests share it and rely on reset() to return
     * its state to the seed.
     */
    public static final StubServer server;

    static {
        try {
            // Port 0 lets the operating system choose a free port; url() reports the port actually
            // bound.
            server = StubServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set inside the static initializer, so the properties already exist before any test that
        // touches Support builds an activity.
        System.setProperty("rent.host", server.url());
        System.setProperty("rent.express.host", server.url());
        System.setProperty("rent.agreement.url", server.url() + "home/index/agreement");
    }

    /**
     * Parallel to FIELDS: KEYS[i] is filled from the user record's FIELDS[i]. For example,
     * sp_username takes "mobile". Both arrays must keep the same length and order.
     */
    private static final int[] KEYS = {R.string.sp_user_id, R.string.sp_sex, R.string.sp_birthday, R.string.sp_user_money,
            R.string.sp_pay_points, R.string.sp_reg_time, R.string.sp_username, R.string.sp_nickname, R.string.sp_true_name,
            R.string.sp_head, R.string.sp_identity, R.string.sp_credit};
    private static final String[] FIELDS = {"user_id", "sex", "birthday", "user_money", "pay_points", "reg_time", "mobile",
            "nickname", "true_name", "head_pic", "identity", "credit"};

    private Support() {
    }

    /** The server back to its seed, nobody signed in, clicks taken (an earlier test may have left them off). */
    public static void reset() {
        // Server state first, then the saved profile, so nobody is signed in against a fresh seed.
        server.state.reset();
        CommonUtils.clearSharedPreferences(context());
        clicksOn();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the seeded user's profile the way LoginActivity saves a login reply. */
    public static void signIn(String userId) {
        // The profile comes straight from the server's seeded user record, so no login request is
        // made.
        JSONObject u = server.state.find("users", "user_id", userId);
        for (int i = 0; i < KEYS.length; i++) {
            // The preference key is the string resource's text, the same key sp(int) reads back.
            CommonUtils.saveSharedPreferences(context(), context().getString(KEYS[i]), u.getString(FIELDS[i]));
        }
    }

    /**
     * The texts of the shown text views under v, one a line, in screen order. v may also be a row its adapter drew
     * that is on no screen yet: then its visible views count.
     */
    public static String shownTexts(View v) {
        // A row the adapter has just drawn has no parent and is never isShown(), so only the
        // views' own visibility is checked. An attached view must also be shown, because a hidden
        // ancestor hides it.
        return v.getParent() == null || v.isShown() ? visibleTexts(v) : "";
    }

    private static String visibleTexts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE (INVISIBLE or GONE) drops its whole subtree.
        if (v.getVisibility() == View.VISIBLE) {
            // Empty texts are skipped, so no blank lines appear. Buttons and edit texts are
            // TextViews too and count.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(visibleTexts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row i of the list's own adapter as the adapter draws it (an XListView's refresh header left out). */
    public static View row(ListView list, int i) {
        // With headers added, getAdapter() returns the wrapping adapter, so the header count is
        // added to make i = 0 the first own row. The null convertView makes the adapter build a
        // fresh view.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The rows of an XListView's own adapter (its refresh header and load-more footer left out). */
    public static int rows(XListView list) {
        // The cast holds only while the list's adapter is wrapped, which happens once the
        // XListView has a header or footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    public static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The user's preference saved under the string resource key. */
    public static String sp(int key) {
        return CommonUtils.getSharedPreferences(context(), context().getString(key));
    }

    /** Asks for an SMS code with the button and types the one the stand-in gateway issued to phone. */
    public static void smsCode(Activity a, int button, String phone, int field) {
        // Drops any earlier code, so the wait below can only be satisfied by the request this
        // click makes.
        server.state.codes.remove(phone);
        click(a, button);
        waitFor(() -> server.state.codes.containsKey(phone));
        set(a, field, server.state.codes.get(phone));
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds (the first test of a run also
     * pays for loading and instrumenting the app's classes on the way).
     */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, so time spent idling the looper counts toward the thirty seconds
        // too.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs every task queued on the main looper, such as callbacks posted when a reply
            // arrives, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the HTTP and server threads time to produce the next reply between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling; the loop still ends at the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /**
     * Clicks as a user would, once the main looper has run what is queued. ButterKnife's listeners take one click
     * until a runnable they post has run; one still queued when a test ends never runs and every later click of
     * the run is lost, so the flag is set back before and after the click.
     */
    public static void click(View v) {
        // Idling first lets anything queued, such as a pending reply or layout, run before the
        // click, as it would for a user.
        shadowOf(Looper.getMainLooper()).idle();
        clicksOn();
        v.performClick();
        // A second reset so the runnable the listener just posted does not have to run before the
        // next click counts.
        clicksOn();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void clicksOn() {
        try {
            // Sets the static field by reflection; if the field is missing, the helper throws
            // IllegalStateException rather than silently dropping clicks.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screen that was started next (it must be of the given type) as the system would. */
    public static <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent compares null with the expected class name, so the failure names the
        // screen that was awaited.
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The picture picker's reply for one picture it picked: a small PNG file on the device. */
    public static Intent pickedPicture() {
        // nanoTime in the name gives each call its own file in the app's cache directory.
        java.io.File f = new java.io.File(context().getCacheDir(), "picked" + System.nanoTime() + ".png");
        // The leading slash resolves seed.png from the classpath root through StubServer's class
        // loader.
        try (java.io.InputStream in = StubServer.class.getResourceAsStream("/seed.png")) {
            java.nio.file.Files.write(f.toPath(), in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = f.getPath();
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new java.util.ArrayList<>();
        items.add(item);
        // The reply carries a one-item list under the picker's result key, the shape a picked
        // picture arrives in.
        return new Intent().putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, items);
    }
}
