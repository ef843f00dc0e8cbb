/*
 * Checks the wallet screen against user 1's server balance, pages the balance history, and runs
 * withdrawals through the apply screen. The steps run in order: two amounts the app refuses, one
 * the server refuses, and a valid one whose effect is read back from the user's server record. The
 * wallet activity stays alive while the other screens are opened from it.
 */
package cn.obnovik.rent.activity;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static cn.obnovik.rent.Support.click;
import static cn.obnovik.rent.Support.rows;
import static cn.obnovik.rent.Support.set;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * Wallet: the server's balance; the history pages on from its footer; a withdrawal of zero or of a decimal
     * amount is refused by the app, one above the balance by the server; a valid one lowers the balance.
     */
    @Test
    public void balanceHistoryAndWithdrawal() {
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // 120.00 is the seeded balance; the valid withdrawal of 100 later leaves 20.00.
        Support.waitFor(() -> ((TextView) w.findViewById(R.id.tvCanGetMoney)).getText().toString().equals("120.00"));
        click(w, R.id.llBalanceDetail);
        BalanceDetailListActivity history = Support.open(BalanceDetailListActivity.class);
        XListView list = history.findViewById(R.id.balanceDetailListListView);
        Support.waitFor(() -> rows(list) == 10);
        ListAdapter all = list.getAdapter();
        // The last adapter position is the footer, and clicking it loads the next page, taking ten
        // rows to eleven.
        all.getView(all.getCount() - 1, null, list).performClick();
        Support.waitFor(() -> rows(list) == 11);

        click(w, R.id.btnApply);
        WithdrawalsApplyActivity a = Support.open(WithdrawalsApplyActivity.class);
        set(a, R.id.etMoney, "0");
        click(a, R.id.btnSubmit);
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes sure the same message after the next submit comes from the decimal
        // amount and not from the zero.
        ShadowToast.reset();
        set(a, R.id.etMoney, "12.5");
        click(a, R.id.btnSubmit);
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        set(a, R.id.etMoney, "500");
        set(a, R.id.etAccount, "zhangsan@example.com");
        set(a, R.id.etName, "张三");
        set(a, R.id.etIdentity, "11010519491231002X");
        click(a, R.id.btnSubmit);
        // 500 passes the app's own checks as a whole positive amount, but it exceeds the balance
        // of 120, so the server refuses it.
        Support.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        set(a, R.id.etMoney, "100");
        click(a, R.id.btnSubmit);
        JSONObject user = Support.server.state.find("users", "user_id", "1");
        // user is the live server record, and 120 − 100 gives the 20.00 awaited here.
        Support.waitFor(() -> "20.00".equals(user.getString("user_money")));
    }
}
