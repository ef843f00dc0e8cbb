/*
 * Tests of the rent-process screen, which shows the server's "rent_process" text in a WebView and
 * lets the user continue only once the agreement is ticked. Robolectric's WebView shadow records
 * the last loadDataWithBaseURL call, so the tests wait until that record is non-null and then
 * inspect its data and MIME type.
 */
package cn.obnovik.rent.activity;

import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentFlowActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** The server's rent process shows; next needs the agreement ticked, then opens the lease form. */
    @Test
    public void showsTheProcessAndNeedsTheAgreement() {
        RentFlowActivity a = Robolectric.buildActivity(RentFlowActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webView);
        // The text arrives asynchronously, so the test polls the shadow until a page has been
        // loaded.
        Support.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("租赁流程"));

        // Clicking next without the tick only raises the toast, and no activity is started.
        Support.click(a.findViewById(R.id.btnNext));
        assertEquals("请先阅读并同意租赁协议", ShadowToast.getTextOfLatestToast());
        Support.click(a.findViewById(R.id.tvCheck));
        assertTrue(a.findViewById(R.id.tvCheck).isSelected());
        Support.click(a.findViewById(R.id.btnNext));
        // MyOrderActivityTest.started returns the intent that the activity launched.
        assertEquals(IWantLeaseActivity.class.getName(), MyOrderActivityTest.started(a).getComponent().getClassName());
    }

    /** A page with '#' and '%' in its styles reaches the WebView whole, as HTML and not as a URL's data. */
    @Test
    public void showsAPageWithHashAndPercentWhole() {
        // Loaded as URL data, a '#' would end the data at a fragment and a '%' would be read as an
        // escape. The exact equality below shows that neither happened.
        String html = "<p style=\"color:#333333;width:100%\">租赁流程</p>";
        // The server text is replaced before the activity is built, so its first fetch returns
        // this page.
        Support.server.state.root.getJSONObject("texts").put("rent_process", html);
        WebView web = Robolectric.buildActivity(RentFlowActivity.class).setup().get().findViewById(R.id.webView);
        Support.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadowOf(web).getLastLoadDataWithBaseURL().mimeType);
    }
}
