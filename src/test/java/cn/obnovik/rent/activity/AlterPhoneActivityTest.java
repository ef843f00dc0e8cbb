/*
 * Tests a phone change started from the settings screen with user 1 signed in. The first SMS code
 * is requested for 13800000001 and typed in. After Next, a second code is requested for the new
 * number from its own button, which then counts down. A wrong code "1" is refused with a toast,
 * the real code is accepted, and the test waits until the server's user record holds the new
 * mobile.
 */
package cn.obnovik.rent.activity;

import android.widget.Button;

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

@RunWith(RobolectricTestRunner.class)
public class AlterPhoneActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * Phone change from the settings: codes for the old and the new number (the new one's countdown on its own
     * button); a wrong code for the new number is refused; then the server holds the new number.
     */
    @Test
    public void changesPhoneWithCodesForOldAndNewNumber() {
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.rlAlterPhone);
        AlterPhoneActivity a = Support.open(AlterPhoneActivity.class);
        // smsCode waits until the server records a fresh code for this number and types it in.
        smsCode(a, R.id.btnGetAuthCode, "13800000001", R.id.etAuthCode);
        click(a, R.id.btnNext);
        String phone = "13900000007";
        set(a, R.id.etNewPhone, phone);
        smsCode(a, R.id.btnGetAuthCode1, phone, R.id.etAuthCode1);
        Button newCode = a.findViewById(R.id.btnGetAuthCode1);
        // While counting down, the new number's button is disabled and its text ends in "s".
        Support.waitFor(() -> !newCode.isEnabled() && newCode.getText().toString().endsWith("s"));
        // The issued code is kept here before the wrong one is typed, so it can be entered
        // afterwards.
        String code = Support.server.state.codes.get(phone);
        set(a, R.id.etAuthCode1, "1");
        click(a, R.id.btnConfirm);
        Support.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        set(a, R.id.etAuthCode1, code);
        click(a, R.id.btnConfirm);
        Support.waitFor(() -> phone.equals(Support.server.state.find("users", "user_id", "1").getString("mobile")));
    }
}
