/*
 * Robolectric tests of the express-number form and the shipment tracker, run against Support's
 * server state after a reset and sign-in as user 1. The enter helper drives the form through its
 * two empty-field refusals and a full submit. The first test uses it for a lease and for a sold
 * item, then opens the tracker on the sold item's number. The static isSuccess flag outlives each
 * test, so tearDown clears it. The second test checks that a failed query shows as no data and
 * that a later screen's reply still parses.
 */
package cn.obnovik.rent.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;
import cn.obnovik.rent.xlistview.XListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpressStatusQueryActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    @After
    public void tearDown() {
        // isSuccess is static, so without this a true value from one test would carry into the
        // next.
        InputExpressSnActivity.isSuccess = false;
    }

    /**
     * The express number is entered for a rent listing and for a sold second-hand item (company, then number
     * checked); the tracker then lists the shipment's steps, and the number is copied.
     */
    @Test
    public void entersTheNumberThenTracksAndCopiesIt() {
        // The type extra routes the submit to lease 251; its stored shipping_code proves the
        // number reached the server.
        InputExpressSnActivity lease = enter(new Intent().putExtra("id", "251").putExtra("type", "MyReleaseRentActivity"), "中通快递", "ZT3003");
        Support.waitFor(lease::isFinishing);
        assertEquals("ZT3003", Support.server.state.find("leases", "id", "251").getString("shipping_code"));
        // With no type extra, id 201 goes down the other path, whose outcome shows only through
        // the static isSuccess flag.
        InputExpressSnActivity sold = enter(new Intent().putExtra("id", "201"), "韵达快递", "YD4004");
        Support.waitFor(sold::isFinishing);
        assertTrue(InputExpressSnActivity.isSuccess);

        // The id extra carries the tracking number; type and name both carry the company.
        Intent in = new Intent(Support.context(), ExpressStatusQueryActivity.class)
                .putExtra("id", "YD4004").putExtra("type", "韵达快递").putExtra("name", "韵达快递");
        ExpressStatusQueryActivity a = Robolectric.buildActivity(ExpressStatusQueryActivity.class, in).setup().get();
        ListView steps = a.findViewById(R.id.statusQueryListView);
        // Exactly one step row is expected for this number.
        Support.waitFor(() -> steps.getChildCount() == 1);
        assertTrue(Support.shownTexts(steps).contains("【韵达快递】卖家已发货"));
        assertEquals(View.GONE, a.findViewById(R.id.tvNoData).getVisibility());
        Support.click(a.findViewById(R.id.tvCopy));
        // The toast is waited for first; after it, the clipboard must hold the tracking number and
        // not the company.
        Support.waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YD4004", cm.getText().toString());
    }

    /** A failed query (no such shipment) leaves no trace: the next ordinary reply still parses. */
    @Test
    public void aFailedQueryDoesNotSpoilLaterReplies() {
        Intent in = new Intent(Support.context(), ExpressStatusQueryActivity.class).putExtra("id", "NONE");
        ExpressStatusQueryActivity a = Robolectric.buildActivity(ExpressStatusQueryActivity.class, in).setup().get();
        // The loading dialog closing marks the end of the failed request, and after it the no-data
        // view must be shown.
        Support.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.findViewById(R.id.tvNoData).isShown());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        XListView list = orders.findViewById(R.id.orderListView);
        // Five orders in the wrapped adapter, past XListView's header and footer, show that this
        // later reply parsed normally.
        Support.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 5);
    }

    /** The express-number form: submitted empty (the company's toast), then filled and submitted. */
    private static InputExpressSnActivity enter(Intent in, String company, String number) {
        // setClass keeps the caller's extras and points the intent at the form.
        InputExpressSnActivity a = Robolectric.buildActivity(InputExpressSnActivity.class,
                in.setClass(Support.context(), InputExpressSnActivity.class)).setup().get();
        // Each empty submit must show a toast. The company is checked before the number, so
        // filling the fields in this order shows each refusal in turn.
        Support.click(a.findViewById(R.id.btnSubmit));
        assertEquals("请输入快递公司", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etExpressCompany)).setText(company);
        Support.click(a.findViewById(R.id.btnSubmit));
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etExpressSn)).setText(number);
        Support.click(a.findViewById(R.id.btnSubmit));
        return a;
    }
}
