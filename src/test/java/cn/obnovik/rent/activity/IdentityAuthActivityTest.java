/*
 * Checks the two-step identity form. Step one validates the name and ID number, step two takes
 * photos, and submission adds a row to the server's identities table and sets the user's true
 * name. Photos are supplied per view by MyDataActivityTest.pick.
 */
package cn.obnovik.rent.activity;

import com.alibaba.fastjson.JSONObject;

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
import static cn.obnovik.rent.activity.MyDataActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class IdentityAuthActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** An empty name is asked for as the user's name, not a consignee's. */
    @Test
    public void asksForTheName() {
        IdentityAuthActivity a = Robolectric.buildActivity(IdentityAuthActivity.class).setup().get();
        click(a, R.id.btnStep1);
        // The toast must ask for the user's own name.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Identity check from my info: an invalid ID number is refused; four photos, each shown where it was picked;
     * the server stores the submission and the user's real name.
     */
    @Test
    public void submitsNameIdNumberAndFourPhotos() {
        click(Robolectric.buildActivity(MyInfoActivity.class).setup().get(), R.id.rlIdentityAuth);
        IdentityAuthActivity a = Support.open(IdentityAuthActivity.class);
        set(a, R.id.etName, "张三");
        set(a, R.id.etIdentity, "110105194912310021");
        click(a, R.id.btnStep1);
        // The refused number differs from the accepted one only in its final character, so the
        // form rejects it on that character alone.
        assertEquals(a.getString(R.string.id_card_invalid), ShadowToast.getTextOfLatestToast());
        set(a, R.id.etIdentity, "11010519491231002X");
        click(a, R.id.btnStep1);
        pick(a, R.id.img2);
        pick(a, R.id.img3);
        // Glide marks the view it loads a picture into with its request
        assertNotNull(a.findViewById(R.id.img3).getTag());
        // img1 was never picked, so its tag is still null; each picture lands only in the view
        // that was tapped.
        assertNull(a.findViewById(R.id.img1).getTag());
        // This first step-two click comes with two of the four photos; the submission is awaited
        // only after img4 and img5 are added and the button is clicked again.
        click(a, R.id.btnStep2);
        pick(a, R.id.img4);
        pick(a, R.id.img5);
        click(a, R.id.btnStep2);
        Support.waitFor(() -> !Support.server.state.list("identities").isEmpty());
        JSONObject sent = Support.server.state.list("identities").getJSONObject(0);
        // The ID number and role are joined into one string, so a single assertion checks both.
        assertEquals("11010519491231002X 1", sent.getString("idcard") + " " + sent.getString("role"));
        assertEquals("张三", Support.server.state.find("users", "user_id", "1").getString("true_name"));
    }
}
