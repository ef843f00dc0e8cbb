/*
 * Robolectric tests of the update check, which MainActivity runs at start and the settings screen
 * runs on request. Each test first edits the "version" entry of the stub server's state, then
 * starts an activity, so the app's request is answered with the changed values. The version field
 * is fetched again after every reset, so edits always go to the current state. updateDialog waits
 * until the latest alert dialog carries the update title, and each test then presses its buttons
 * or checks their visibility.
 */
package cn.obnovik.rent.component;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckVersonUpdateTest {

    /**
     * The server's version entry; tests change it before an activity asks, so the answer carries
     * the new values.
     */
    private JSONObject version;

    @Before
    public void setUp() {
        Support.reset();
        // The entry is read only after Support.reset(), so edits reach the state the server is
        // about to answer from.
        version = Support.server.state.root.getJSONObject("version");
        // The package address points at the stub server's own upload path, so an accepted update
        // downloads from the test server.
        version.put("apkurl", Support.server.url() + "upload/rent.apk");
    }

    /** At start a newer version on the server asks to update, with its message; an optional one can be declined. */
    @Test
    public void newerVersionAtStartAsksToUpdate() {
        // Raising ver to 2 makes the server's version newer than the app's, which opens the dialog
        // at start; the settings test shows that the unchanged value counts as current.
        version.put("ver", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = updateDialog();
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        // The negative button is the decline offered for an optional update.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper, so the looper must idle before isShowing can
        // turn false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Accepting the update downloads the package from the version's apkurl and opens its install. */
    @Test
    public void acceptedUpdateDownloadsAndOpensInstall() {
        version.put("ver", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs off the main thread, so the test polls; peek leaves the intent in
        // place for the get on the next line.
        Support.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install is recognised by the APK MIME type, not by a component name.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** A download that fails (the package is gone from the server) closes its progress dialog. */
    @Test
    public void failedDownloadClosesItsProgress() {
        version.put("ver", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = updateDialog();
        // The entry is removed only after the dialog has shown, so the update is still offered and
        // only the later download is affected.
        version.remove("apkurl");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's progress dialog appear, so it is the latest dialog when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The test passes once the failed download has dismissed the progress dialog.
        Support.waitFor(() -> !progress.isShowing());
    }

    /**
     * Asked from settings, the same version says it is the newest (at start it says nothing); a newer one that
     * must be taken offers no cancel.
     */
    @Test
    public void askedFromSettingsSaysNewestOrForcesUpdate() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The version name becomes visible once the settings screen's own load has finished, so
        // the toast check below follows every start-up request.
        Support.waitFor(() -> settings.findViewById(R.id.tvVersionName).isShown());
        // With the server's version equal to the app's, neither start nor settings has shown a
        // toast yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        Support.click(settings.findViewById(R.id.rlVersionUpdate));
        Support.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        version.put("ver", 2);
        // isbool 1 marks the update as required: the dialog then hides its negative button instead
        // of offering a decline.
        version.put("isbool", 1);
        Support.click(settings.findViewById(R.id.rlVersionUpdate));
        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    /** The update dialog once shown (the request's own progress dialog comes first when asked). */
    private static AlertDialog updateDialog() {
        // The title is checked because the request's own progress dialog can be the latest alert
        // dialog first; String.valueOf turns a missing title into "null" rather than throwing.
        Support.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
