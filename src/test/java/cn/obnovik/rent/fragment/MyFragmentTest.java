/*
 * Robolectric test of the "my" tab, which opens MyFragment inside MainActivity and walks every
 * entry. It first checks that, signed out, an entry goes to login. It then signs in, cycles the
 * activity through pause and resume so that the fragment sees the sign-in, and clicks each entry.
 * Each entry is paired by index with its expected screen, and every started intent is read from
 * the application's shadow.
 */
package cn.obnovik.rent.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.activity.CollectActivity;
import cn.obnovik.rent.activity.DiscountActivity;
import cn.obnovik.rent.activity.HelpActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.MessageListActivity;
import cn.obnovik.rent.activity.MyDataActivity;
import cn.obnovik.rent.activity.MyInfoActivity;
import cn.obnovik.rent.activity.MyOrderActivity;
import cn.obnovik.rent.activity.MyReleaseActivity;
import cn.obnovik.rent.activity.MyWalletActivity;
import cn.obnovik.rent.activity.PrivilegeShopActivity;
import cn.obnovik.rent.activity.ReturnGoodsCheckActivity;
import cn.obnovik.rent.activity.ReturnRecordActivity;
import cn.obnovik.rent.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /** Signed out, an entry opens the login; signed in, every entry opens its screen and the service phone the dialler. */
    @Test
    public void everyEntryOpensItsScreen() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Support.click(c.get().findViewById(R.id.btnMy));
        // The tab switch commits its fragment through the main looper; without idling, MyFragment
        // would not be in the manager yet.
        shadowOf(Looper.getMainLooper()).idle();
        View my = null;
        // The loop keeps the view of the last MyFragment found; if no fragment is a MyFragment, my
        // stays null and the clicks fail.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            my = f instanceof MyFragment ? f.getView() : my;
        }
        click(my, R.id.llWallet);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        Support.signIn("1");
        // Pause then resume lets the fragment take in the sign-in, which happened after it was
        // created.
        c.pause().resume();
        // entries and screens are parallel arrays, paired by index, so both must grow together.
        int[] entries = {R.id.imgMsg, R.id.llWallet, R.id.tvReturnRecord, R.id.tvReturnGoodsCheck, R.id.llAllOrder,
                R.id.llWaitPay, R.id.llWaitTakeDelivery, R.id.llWaitEvaluate, R.id.llPrivilegeShop, R.id.llMyRelease,
                R.id.llMyInfo, R.id.llDiscount, R.id.llCollect, R.id.llHelp, R.id.llSetting};
        // The four order entries all open MyOrderActivity; only their extras, which are not
        // checked here, would tell them apart.
        Class<?>[] screens = {MessageListActivity.class, MyWalletActivity.class, ReturnRecordActivity.class,
                ReturnGoodsCheckActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                MyOrderActivity.class, PrivilegeShopActivity.class, MyReleaseActivity.class, MyInfoActivity.class,
                DiscountActivity.class, CollectActivity.class, HelpActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(my, entries[i]);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        click(my, R.id.imgHead);
        assertEquals(MyDataActivity.class.getName(), next().getComponent().getClassName());
        click(my, R.id.llConnecting);
        Intent dial = next();
        // Action and data are joined into one string, so a single assertion checks both the dial
        // action and the service number.
        assertEquals(Intent.ACTION_DIAL + " tel:13000000000", dial.getAction() + " " + dial.getData());
    }

    private static void click(View my, int id) {
        Support.click(my.findViewById(id));
    }

    private static Intent next() {
        // Reading from the application's shadow takes the intent off the list, so the next call
        // returns the next start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
