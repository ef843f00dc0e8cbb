/*
 * A test of the settings screen for signed-in user "1": the new-version mark, the find-password
 * entry, clearing the cache, and logging out and in again. Both clearing the cache and logging out
 * open a popup that confirm() accepts. Logging in again must finish both the login screen and the
 * settings screen it came from. sp reads the stored user id.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.click;
import static cn.obnovik.rent.Support.set;
import static cn.obnovik.rent.Support.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * Settings: a newer version on the server is marked; the find-password entry; clearing the cache and logging out
     * each ask first; after logout the login opens, and its login closes the settings.
     */
    @Test
    public void versionCacheAndLogoutThenLoginAgain() {
        // Setting "ver" to 2 on the server before the screen loads makes it report a newer
        // version, so imgVersion shows.
        Support.server.state.root.getJSONObject("version").put("ver", 2);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Support.waitFor(() -> a.findViewById(R.id.imgVersion).isShown());
        assertTrue(Support.shownTexts(a.findViewById(R.id.rlVersionUpdate)).contains(a.getString(R.string.have_new_version)));
        click(a, R.id.rlFindPwd);
        Intent find = shadowOf(a).getNextStartedActivity();
        // The find-password entry opens AlterPwdActivity with type "2".
        assertEquals(AlterPwdActivity.class.getName() + " 2", find.getComponent().getClassName() + " " + find.getStringExtra("type"));

        click(a, R.id.rlCache);
        confirm();
        // Clearing the cache finishes asynchronously, so the test waits for its toast.
        Support.waitFor(() -> a.getString(R.string.clear_complete).equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.rlLogout);
        confirm();
        // After logout the stored user id is the empty string.
        assertEquals("", sp(R.string.sp_user_id));
        LoginActivity login = Support.open(LoginActivity.class);
        set(login, R.id.etUserName, "13800000001");
        set(login, R.id.etPwd, "123456");
        click(login, R.id.btnLogin);
        Support.waitFor(login::isFinishing);
        // A successful login also finishes the settings activity, and the user id "1" is stored
        // again.
        assertTrue(a.isFinishing());
        assertEquals("1", sp(R.string.sp_user_id));
    }

    /**
     * Only the most recent popup is read, so this has to be called right after the click that
     * opened the dialog.
     */
    private static void confirm() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm).performClick();
    }
}
