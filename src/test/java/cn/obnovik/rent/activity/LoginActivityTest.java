/*
 * Covers signing up and signing in: password login, registration by SMS code, and WeChat sign-in
 * that either creates an account or binds to an existing one. Wechat.setTestProfile sets the
 * profile the WeChat sign-in returns, and tearDown resets it to null so it cannot carry into the
 * next test. Between phases the tests clear shared preferences, so each new LoginActivity starts
 * without a saved user; sp reads back what a login saved there.
 */
package cn.obnovik.rent.activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.fragment.IndexFragment;
import cn.obnovik.rent.utils.CommonUtils;
import cn.sharesdk.wechat.friends.Wechat;

import static cn.obnovik.rent.Support.click;
import static cn.obnovik.rent.Support.set;
import static cn.obnovik.rent.Support.smsCode;
import static cn.obnovik.rent.Support.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    @After
    public void tearDown() {
        Wechat.setTestProfile(null, null, null);
    }

    /**
     * A WeChat account the server doesn't know leads to registration with the SMS code (a wrong code refused);
     * the new account carries the WeChat profile. Then the password login (a wrong password refused), the WeChat
     * sign-in, and the saved user in the menu and on the my tab.
     */
    @Test
    public void registersWithSmsCodeThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Set after the activity starts but before the WeChat click. The openid is unknown to the
        // server, so the popup offering registration or binding appears.
        Wechat.setTestProfile("wx-9", "微信小王", "http://wx.example/9.png");
        click(login, R.id.tvWeixin);
        Support.waitFor(() -> login.findViewById(R.id.layoutPop).isShown());
        click(login, R.id.tvNoAccount);
        RegisterActivity reg = Support.open(RegisterActivity.class);
        String phone = "13900000009";
        set(reg, R.id.etPhone, phone);
        smsCode(reg, R.id.btnGetAuthCode, phone, R.id.etAuthCode);
        set(reg, R.id.etAuthCode, "1");
        click(reg, R.id.btnNext);
        Support.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        set(reg, R.id.etAuthCode, Support.server.state.codes.get(phone));
        click(reg, R.id.btnNext);
        Support.waitFor(() -> reg.findViewById(R.id.llStep2).isShown());
        set(reg, R.id.etPwd, "abc123");
        set(reg, R.id.etConfirmPwd, "abc123");
        click(reg, R.id.tvCheck);
        click(reg, R.id.btnSubmit);
        Support.waitFor(reg::isFinishing);
        // Finishing registration also closes the login screen and opens credit authorisation with
        // type register.
        assertTrue(login.isFinishing());
        assertEquals("register", Support.open(CreditAccreditActivity.class).getIntent().getStringExtra("type"));
        JSONObject user = Support.server.state.find("users", "mobile", phone);
        // The new user carries the openid and nickname from the profile set above.
        assertEquals("wx-9 微信小王", user.getString("openid") + " " + user.getString("nickname"));

        // Clearing preferences removes the saved user, so the next LoginActivity starts signed
        // out.
        CommonUtils.clearSharedPreferences(Support.context());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(again, R.id.etUserName, phone);
        set(again, R.id.etPwd, "abc");
        click(again, R.id.btnLogin);
        Support.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the screen open.
        assertFalse(again.isFinishing());
        set(again, R.id.etPwd, "abc123");
        click(again, R.id.btnLogin);
        Support.waitFor(again::isFinishing);
        // A successful login saves the server user's id under sp_user_id.
        assertEquals(user.getString("user_id"), sp(R.string.sp_user_id));

        CommonUtils.clearSharedPreferences(Support.context());
        LoginActivity byWechat = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The profile is still wx-9, now tied to the registered account, so the click signs in
        // straight away and saves the phone as the username.
        click(byWechat, R.id.tvWeixin);
        Support.waitFor(byWechat::isFinishing);
        assertEquals(phone, sp(R.string.sp_username));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment view is created after setup, so the test waits until the first fragment,
        // the index, has a view.
        Support.waitFor(() -> main.getSupportFragmentManager().getFragments().get(0).getView() != null);
        IndexFragment index = (IndexFragment) main.getSupportFragmentManager().getFragments().get(0);
        Support.click(index.getView().findViewById(R.id.rlHead));
        assertTrue(Support.shownTexts(main.findViewById(R.id.tvUserName)).contains("微信小王"));
        click(main, R.id.btnMy);
        // tvCredit only serves to reach the my tab's root view, whose texts must include the
        // nickname.
        Support.waitFor(() -> Support.shownTexts(main.findViewById(R.id.tvCredit).getRootView()).contains("微信小王"));
    }

    /** WeChat sign-in: a cancel does nothing; an unknown account is bound to an existing one, which it then signs in. */
    @Test
    public void bindsWeChatToAnExistingAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvWeixin);
        // With no profile set, the click is treated as a cancel and no popup shows.
        assertFalse(login.findViewById(R.id.layoutPop).isShown());
        Wechat.setTestProfile("wx-7", "微信小李", "http://wx.example/7.png");
        click(login, R.id.tvWeixin);
        Support.waitFor(() -> login.findViewById(R.id.layoutPop).isShown());
        click(login, R.id.tvHaveAccount);
        LoginBundlingActivity bind = Support.open(LoginBundlingActivity.class);
        set(bind, R.id.etUserName, "13800000001");
        set(bind, R.id.etPwd, "123456");
        click(bind, R.id.btnLogin);
        Support.waitFor(bind::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("wx-7", Support.server.state.find("users", "user_id", "1").getString("openid"));

        CommonUtils.clearSharedPreferences(Support.context());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.tvWeixin);
        Support.waitFor(again::isFinishing);
        // The bound openid now signs in straight to user 1.
        assertEquals("1", sp(R.string.sp_user_id));
    }
}
