/*
 * Tests MyDataActivity, the profile screen opened from SettingActivity. It must show the server's
 * user, refuse an empty nickname, save nickname, sex and birthday, and upload a head picture
 * chosen through the photo popup. setUp signs in user 1, and the user record is read straight from
 * Support.server.state, so every save is checked on the server side. The package-visible pick
 * helper drives the popup, the album intent and its result the way the system would.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.click;
import static cn.obnovik.rent.Support.set;
import static cn.obnovik.rent.Support.sp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        // Every test runs signed in, because the screen edits the signed-in user.
        Support.signIn("1");
    }

    /**
     * My data from the settings: the server's profile shown; an empty nickname refused; nickname, sex and birthday
     * (date picker) saved; a picture from the photo popup uploaded as the head picture.
     */
    @Test
    public void showsAndSavesTheProfileAndHeadPicture() {
        // The object the server holds, so later reads of user see what a save wrote.
        JSONObject user = Support.server.state.find("users", "user_id", "1");
        user.put("nickname", "租客小张");
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.rlMyData);
        MyDataActivity a = Support.open(MyDataActivity.class);
        EditText nickname = a.findViewById(R.id.etNickName);
        Support.waitFor(() -> nickname.getText().toString().equals("租客小张"));
        set(a, R.id.etNickName, "");
        // Saving with the emptied nickname must only raise the prompt toast.
        click(a, R.id.tvTextRight);
        assertEquals(a.getString(R.string.please_input_nickname), ShadowToast.getTextOfLatestToast());

        set(a, R.id.etNickName, "小张");
        click(a, R.id.rbWoman);
        click(a, R.id.tvBirthday);
        // The birthday tap shows a date dialog, cast to AlertDialog to reach its picker and its
        // positive button.
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2000, 0, 2);
        // DatePicker months are zero-based, so (2000, 0, 2) must be saved as 2000-01-02.
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(a, R.id.tvTextRight);
        Support.waitFor(() -> "2000-01-02".equals(user.getString("birthday")));
        // The woman button must be stored as sex "2".
        assertEquals("小张 2", user.getString("nickname") + " " + user.getString("sex"));

        pick(a, R.id.imgHead);
        // The stored head path must start with upload/1, and the server's head_pic must equal it.
        Support.waitFor(() -> sp(R.string.sp_head).startsWith("upload/1"));
        assertEquals(sp(R.string.sp_head), user.getString("head_pic"));
    }

    /** A result that reaches the screen before its photo popup was made (e.g. after a recreation) is ignored. */
    @Test
    public void ignoresAResultBeforeThePhotoPopup() {
        MyDataActivity a = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // Request code 1 with RESULT_OK and an empty intent arrives before any photo popup; the
        // call must return without finishing the activity.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertFalse(a.isFinishing());
    }

    /** Taps the view that opens the photo popup, chooses the album and hands back a picture as the album would. */
    static void pick(Activity a, int id) {
        click(a, id);
        // The popup is taken from the application's latest popup window, and tvAlbum chooses the
        // album.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAlbum).performClick();
        // The album request the activity started for a result, answered below with a file URI.
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        try {
            File picture = File.createTempFile("pick", ".png");
            // The seed.png test resource is copied into a temporary file, so the result points to
            // a file that exists.
            Files.write(picture.toPath(), MyDataActivityTest.class.getResourceAsStream("/seed.png").readAllBytes());
            shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
