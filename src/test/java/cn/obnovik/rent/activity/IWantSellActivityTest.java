/*
 * Tests the second-hand selling form and holds the form helpers the lease test reuses. Each helper
 * reads the intent the form has just started through Robolectric's shadow and answers it with
 * receiveResult. chooseCategory answers the category chooser, pick the multi-image picker, and
 * replace the album opened from the photo popup. photos copies the bundled seed.png into temporary
 * files so uploads carry real image bytes, and submitShows clicks submit and compares the latest
 * toast.
 */
package cn.obnovik.rent.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.Support.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IWantSellActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /** The form's checks, category, photos (picker, delete, photo popup), publish; the tab then lists it. */
    @Test
    public void checksPicksAndPublishes() throws IOException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The share tab loads its list: three rows before publishing and four after.
        Support.click(main.findViewById(R.id.btnShare));
        Support.waitFor(() -> main.findViewById(R.id.shareListView) != null
                && ((ListView) main.findViewById(R.id.shareListView)).getAdapter().getCount() == 3);
        Intent open = new Intent(main, IWantSellActivity.class); // as the tab's release menu starts it
        // Pausing and stopping home leaves the screen as a real launch of the form would.
        // restart().resume() at the end then runs the return-to-screen lifecycle, and the fourth
        // row is awaited only after it.
        home.pause().stop();
        IWantSellActivity sell = Robolectric.buildActivity(IWantSellActivity.class, open).setup().get();

        // Validation runs in a fixed order: title, then category, then images. Each field is
        // filled only after its message has shown, so that order is part of what is checked.
        submitShows(sell, R.string.please_input_title);
        ((EditText) sell.findViewById(R.id.etProductTitle)).setText("九成新自行车");
        submitShows(sell, R.string.please_choose_product_type);
        Support.click(sell.findViewById(R.id.rlProductType));
        chooseCategory(sell);
        ((EditText) sell.findViewById(R.id.etProductDesc)).setText(" 骑了一年 ");
        // The text is six characters with its two spaces, but the counter shows 4 of 50, so it
        // counts the trimmed text.
        assertEquals("4/50", text(sell, R.id.tvDescNum));
        ((EditText) sell.findViewById(R.id.etProductPrice)).setText("300");
        ((EditText) sell.findViewById(R.id.etCity)).setText("杭州");
        submitShows(sell, R.string.product_image_num);

        GridView grid = sell.findViewById(R.id.gridView);
        pick(sell, grid, photos(tmp, 4));
        // Four photos plus the add tile.
        Support.waitFor(() -> sell.list.size() == 5);
        assertEquals(9, ImagePicker.getInstance().getSelectLimit());
        // Deletes the fourth photo (position 3) through its tile's delete view, leaving three
        // photos and the add tile.
        Support.click(grid.getAdapter().getView(3, null, grid).findViewById(R.id.tvDel));
        assertEquals(4, sell.list.size());
        // Replacing position 0 swaps the picture without changing the count.
        replace(sell, 0, photos(tmp, 1).get(0));
        assertEquals(4, sell.list.size());

        Support.click(sell.findViewById(R.id.btnSubmit));
        Support.waitFor(sell::isFinishing);
        JSONObject listing = Support.server.state.find("oldgoods", "goods_name", "九成新自行车");
        assertEquals("21", listing.getString("cat_id"));
        assertEquals("0", listing.getString("newold"));
        // Three pictures are published: four picked, one deleted, one replaced. cat_id 21 is the
        // id chooseCategory returns.
        assertEquals(3, listing.getJSONArray("imgs").size());

        home.restart().resume();
        ListView list = main.findViewById(R.id.shareListView);
        Support.waitFor(() -> list.getAdapter().getCount() == 4);
    }

    /** Editing from my second-hand listings: a server picture replaced through the photo popup is uploaded in its place. */
    @Test
    public void editReplacesAServerPicture() throws IOException {
        JSONObject listing = Support.server.state.find("oldgoods", "goods_id", "201");
        listing.getJSONArray("imgs").add("upload/seed-o201c.png"); // the form asks for three pictures
        MyReleaseSecondHandActivity mine = Robolectric.buildActivity(MyReleaseSecondHandActivity.class).setup().get();
        ListView rows = mine.findViewById(R.id.secondHandListView);
        Support.waitFor(() -> rows.getAdapter().getCount() == 3);
        // Clicking the row layout at position 1 opens the editing form, which Support.open picks
        // up next.
        Support.click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.llLayout));
        IWantSellActivity edit = Support.open(IWantSellActivity.class);
        replace(edit, 1, photos(tmp, 1).get(0)); // the second picture, after a server picture
        Support.click(edit.findViewById(R.id.btnSubmit));
        Support.waitFor(edit::isFinishing);
        // isSubmit is static, so it keeps its value after this activity ends; setting it back to
        // false keeps later tests from starting with it set.
        IWantSellActivity.isSubmit = false;
        JSONArray imgs = listing.getJSONArray("imgs");
        assertEquals(3, imgs.size());
        // The replaced server picture, the second one, is gone, and the count stays three.
        assertFalse(imgs.contains("upload/seed-o201b.png"));
    }

    /** Taps the picture at position and replaces it with photo through the photo popup's album. */
    static void replace(IWantSellActivity form, int position, File photo) {
        // Records the old path first. The wait at the end polls until this entry changes, because
        // the new photo is applied asynchronously.
        String replaced = form.list.get(position).getImage();
        ((GridView) form.findViewById(R.id.gridView)).performItemClick(null, position, 0);
        // The tap opens a popup window. Its album item starts a request, which is answered below
        // with a file URI.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Support.click(popup.findViewById(R.id.tvAlbum));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Support.waitFor(() -> !replaced.equals(form.list.get(position).getImage()));
    }

    /** The category chooser's answer (ProductType2Activity returns result code 101 with id and name). */
    static void chooseCategory(Activity form) {
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(ProductType2Activity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(form).receiveResult(chooser, 101, new Intent().putExtra("id", "21").putExtra("name", "家电"));
        assertEquals("家电", text(form, R.id.tvProductType));
    }

    /** Taps the grid's add tile (last) and has the picker stand-in return the photos. */
    static void pick(Activity form, GridView grid, List<File> photos) {
        // The add tile is the adapter's last item, so its position is count minus 1.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File f : photos) {
            ImageItem item = new ImageItem();
            item.path = f.getPath();
            items.add(item);
        }
        // Answers with the picker library's RESULT_CODE_ITEMS and puts the items under
        // EXTRA_RESULT_ITEMS, which is how the form receives picked images.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    static List<File> photos(TemporaryFolder tmp, int n) throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = tmp.newFile();
            // seed.png is read from the classpath root. REPLACE_EXISTING is needed because newFile
            // has already created the empty file, and Files.copy would otherwise refuse to
            // overwrite it.
            try (InputStream in = IWantSellActivityTest.class.getResourceAsStream("/seed.png")) {
                Files.copy(in, f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            files.add(f);
        }
        return files;
    }

    static void submitShows(Activity form, int message) {
        Support.click(form.findViewById(R.id.btnSubmit));
        // Only the latest toast is compared, so the message must come from this click.
        assertEquals(form.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
