package cn.obnovik.rent.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.click;
import static cn.obnovik.rent.Support.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditAccreditActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * Credit from my info: the server's description; an invalid ID number refused; the submit opens the Alipay
     * check, whose return link (passed=false: a failure toast; passed=true) completes it through the server.
     */
    @Test
    public void authorisesThroughTheAlipayReturnLink() {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(info, R.id.rlCreditAccredit);
        Intent opened = shadowOf(info).getNextStartedActivity();
        ActivityController<CreditAccreditActivity> c = Robolectric.buildActivity(CreditAccreditActivity.class, opened).setup();
        CreditAccreditActivity a = c.get();
        Support.waitFor(() -> ((TextView) a.findViewById(R.id.tvStep1Text)).getText().toString().contains("信用授权说明"));
        assertTrue(a.findViewById(R.id.rlStepOne).isShown());
        set(a, R.id.etName, "张三");
        set(a, R.id.etIdCard, "110105194912310021");
        click(a, R.id.btnSubmit);
        assertEquals(a.getString(R.string.id_card_invalid), ShadowToast.getTextOfLatestToast());

        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        set(a, R.id.etIdCard, "11010519491231002X");
        click(a, R.id.btnSubmit);
        Support.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The started intent carries the return link in its url query parameter; the test appends
        // the passed parameter to it itself.
        String back = shadowOf(a).getNextStartedActivity().getData().getQueryParameter("url");
        // newIntent delivers the link to the same running activity, the way an app reopened by a
        // link receives it, so the screen keeps the name and number it already holds.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back + "?passed=false")));
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back + "?passed=true")));
        // After the passing link, the second step is filled from the server reply and must show
        // the accepted ID number.
        Support.waitFor(() -> Support.shownTexts(a.findViewById(R.id.rlStepTwo)).contains("信用良好"));
        assertTrue(Support.shownTexts(a.findViewById(R.id.rlStepTwo)).contains("11010519491231002X"));
    }
}
