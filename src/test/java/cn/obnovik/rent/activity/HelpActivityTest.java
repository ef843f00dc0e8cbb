/*
 * Checks the help list and its detail, plus two text pages reached through their usual entry
 * points: the rent notes from the home screen and the user agreement from login. All are filled
 * from the server. Support.open picks up the activity that the previous click started, so each
 * click must come just before its open.
 */
package cn.obnovik.rent.activity;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /** Help: the server's entries; a row opens its detail with the server's text. */
    @Test
    public void listsHelpAndOpensAnEntry() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView list = help.findViewById(R.id.helpListView);
        Support.waitFor(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the second of the two entries. Its title is asserted at once, but the body
        // text is waited for, since it arrives later than the list data.
        list.performItemClick(null, 1, 1);
        HelpDetailActivity detail = Support.open(HelpDetailActivity.class);
        assertEquals("押金如何退还", ((TextView) detail.findViewById(R.id.tvContentTitle)).getText().toString());
        Support.waitFor(() -> ((TextView) detail.findViewById(R.id.tvContent)).getText().toString().equals("归还验收通过后原路退还。"));
    }

    /** The rent notes from the home screen and the user agreement from the login show the server's texts. */
    @Test
    public void showsRentNotesAndAgreement() {
        // The home screen's rent button starts HtmlShowActivity. Its hv_content view fills
        // asynchronously, so the test waits on the shown text, as it does for the agreement.
        click(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.llRent);
        HtmlShowActivity notes = Support.open(HtmlShowActivity.class);
        Support.waitFor(() -> Support.shownTexts(notes.findViewById(R.id.hv_content)).contains("租赁事项说明"));
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tvUserProtocol);
        UserProtocolActivity agreement = Support.open(UserProtocolActivity.class);
        Support.waitFor(() -> Support.shownTexts(agreement.findViewById(R.id.hv_content)).contains("用户协议"));
    }
}
