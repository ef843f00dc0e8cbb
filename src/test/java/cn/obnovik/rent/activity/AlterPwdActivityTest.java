/*
 * Tests AlterPwdActivity in its two modes. Opened from the login screen with nobody signed in, it
 * takes a typed number, rejects a wrong code "1", shows step two after the right code and saves
 * the new password on the server. Opened from the settings with user 1 signed in, the number field
 * is disabled and the code goes to the stored number. After the change LoginActivity opens next
 * and the saved user id is cleared.
 */
package cn.obnovik.rent.activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.click;
import static cn.obnovik.rent.Support.set;
import static cn.obnovik.rent.Support.smsCode;
import static cn.obnovik.rent.Support.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AlterPwdActivityTest {

    @Before
    public void setUp() {
        // Nobody is signed in here; only the settings test signs in, because the login test needs
        // the signed-out flow.
        Support.reset();
    }

    /** Forgotten password from the login: the typed number gets the code (a wrong code refused), then the new password. */
    @Test
    public void findsForgottenPasswordFromLogin() {
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tvForgetPwd);
        AlterPwdActivity a = Support.open(AlterPwdActivity.class);
        set(a, R.id.etOldPhone, "13800000001");
        smsCode(a, R.id.btnGetAuthCode, "13800000001", R.id.etAuthCode);
        String code = Support.server.state.codes.get("13800000001");
        set(a, R.id.etAuthCode, "1");
        click(a, R.id.btnNext);
        Support.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        set(a, R.id.etAuthCode, code);
        click(a, R.id.btnNext);
        // Step two appears only after the server accepts the code.
        Support.waitFor(() -> a.findViewById(R.id.llStep2).isShown());
        set(a, R.id.etNewPwd, "654321");
        set(a, R.id.etConfirmPhone, "654321");
        click(a, R.id.btnConfirm);
        Support.waitFor(a::isFinishing);
        assertEquals("654321", Support.server.state.find("users", "user_id", "1").getString("password"));
    }

    /** Password change from the settings: the stored number gets the code; after the change the user signs in anew. */
    @Test
    public void changesPasswordFromSettings() {
        Support.signIn("1");
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.rlAlterPwd);
        AlterPwdActivity a = Support.open(AlterPwdActivity.class);
        // Signed in, the number comes from the profile and cannot be edited.
        assertFalse(a.findViewById(R.id.etOldPhone).isEnabled());
        smsCode(a, R.id.btnGetAuthCode, "13800000001", R.id.etAuthCode);
        click(a, R.id.btnNext);
        Support.waitFor(() -> a.findViewById(R.id.llStep2).isShown());
        set(a, R.id.etNewPwd, "abcdef");
        set(a, R.id.etConfirmPhone, "abcdef");
        click(a, R.id.btnConfirm);
        Support.waitFor(a::isFinishing);
        Support.open(LoginActivity.class);
        // The empty user id shows that changing the password signed the user out.
        assertEquals("", sp(R.string.sp_user_id));
        assertEquals("abcdef", Support.server.state.find("users", "user_id", "1").getString("password"));
    }
}
