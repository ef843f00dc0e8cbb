/*
 * Robolectric test of publishing a forum article from the main screen's forum tab, checked against
 * Support's server state. Two choosers on the form are started for a result: the category list and
 * the image picker. The test builds the category screen itself, and for the picker it hands back
 * Support's picked-picture result, both through the form's shadow. After the submit it checks the
 * stored article, then pauses and resumes the main screen and opens the my-posts screen to find
 * the title in both.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForumReleaseActivityTest {

    @Before
    public void setUp() {
        Support.reset();
    }

    /**
     * Posting from the forum tab: the category from the chooser, the title's length checked, a picture from the
     * picker; the article is published with its picture and shows in the forum list on return and in my posts.
     */
    @Test
    public void publishesWithCategoryAndPictureAndIsListed() {
        Support.signIn("1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Support.click(main.get().findViewById(R.id.btnForum));
        // The release button exists only once the forum view has been added, so the test waits for
        // it before clicking.
        Support.waitFor(() -> main.get().findViewById(R.id.tvRelease) != null);
        Support.click(main.get().findViewById(R.id.tvRelease));
        ForumReleaseActivity release = Support.open(ForumReleaseActivity.class);
        ShadowActivity form = shadowOf(release);

        Support.click(release.findViewById(R.id.rlProductType));
        // getNextStartedActivityForResult consumes the request, so the picker request below is
        // read from a fresh start.
        Intent choose = form.getNextStartedActivityForResult().intent;
        ProductTypeActivity types = Robolectric.buildActivity(ProductTypeActivity.class, choose).setup().get();
        ListView typeList = types.findViewById(R.id.productTypeListView);
        Support.waitFor(() -> typeList.getAdapter().getCount() == 2);
        // Position 1 of the two categories is the second one, which is stored as cat_id 2 below.
        typeList.performItemClick(null, 1, 1);
        form.receiveResult(choose, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("二手交流", ((TextView) release.findViewById(R.id.tvProductType)).getText().toString());

        EditText title = release.findViewById(R.id.etProductTitle);
        // A four-character title breaks the length rule; the eight-character title set afterwards
        // passes.
        title.setText("闲置");
        ((EditText) release.findViewById(R.id.etProductDesc)).setText("镜头、三脚架都可以出。");
        Support.click(release.findViewById(R.id.btnSubmit));
        assertEquals("标题需要大于5个字小于20个字", ShadowToast.getTextOfLatestToast());
        title.setText("摄影器材闲置转让");

        GridView grid = release.findViewById(R.id.gridView);
        // Item 0 of the grid, which still holds no picture, opens the picker.
        grid.performItemClick(null, 0, 0);
        Intent pick = form.getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // The form receives the picker's own result code with one picture.
        form.receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, Support.pickedPicture());
        // The grid grows from one item to two once the picture is added.
        Support.waitFor(() -> grid.getAdapter().getCount() == 2);

        Support.click(release.findViewById(R.id.btnSubmit));
        Support.waitFor(release::isFinishing);
        JSONObject posted = Support.server.state.find("articles", "title", "摄影器材闲置转让");
        assertEquals("2", posted.getString("cat_id"));
        // Exactly one picture was stored with the article.
        assertEquals(1, posted.getJSONArray("imgs").size());

        // Resuming the main screen reloads the forum list, which must then show the new title.
        main.pause().resume();
        Support.waitFor(() -> Support.shownTexts(main.get().getWindow().getDecorView()).contains("摄影器材闲置转让"));
        MyPostActivity posts = Robolectric.buildActivity(MyPostActivity.class).setup().get();
        Support.waitFor(() -> Support.shownTexts(posts.getWindow().getDecorView()).contains("摄影器材闲置转让"));
    }
}
