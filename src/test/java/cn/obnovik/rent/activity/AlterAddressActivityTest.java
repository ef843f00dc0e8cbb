/*
 * Tests the address list and the address editor against the server's seeded addresses. The first
 * test makes another address the default and deletes one. The second adds an address through each
 * validation refusal and the city picker, then edits one. The third checks that checkout keeps its
 * chosen address when a different one is deleted. The activities are started by hand from recorded
 * intents, and results are delivered with receiveResult, because Robolectric does not start them
 * itself.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlterAddressActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    @After
    public void tearDown() {
        // Static flag that survives the test, cleared so later tests start from false.
        AddressAlterActivity.isAlter = false;
    }

    /** The user's addresses; another is made the default; one is deleted after its popup. */
    @Test
    public void listsSetsDefaultAndDeletes() {
        AlterAddressActivity a = Robolectric.buildActivity(AlterAddressActivity.class).setup().get();
        ListView list = a.findViewById(R.id.addressListView);
        // getChildCount counts rows laid out in the list, so 2 means both seeded addresses have
        // arrived and been drawn.
        Support.waitFor(() -> list.getChildCount() == 2);
        String s = Support.shownTexts(list);
        assertTrue(s, s.contains("张三") && s.contains("浙江省杭州市西湖区文三路1号") && s.contains("李四"));
        assertTrue(list.getChildAt(0).findViewById(R.id.tvCheck).isSelected());

        Support.click(list.getChildAt(1).findViewById(R.id.tvCheck));
        Support.waitFor(() -> list.getChildAt(1).findViewById(R.id.tvCheck).isSelected());
        assertFalse(list.getChildAt(0).findViewById(R.id.tvCheck).isSelected());
        // Row 0 holds address 701 and row 1 holds address 70; selecting row 1 moves the string
        // flag "1" to address 70.
        assertEquals("1", address("70").getString("is_default"));
        assertEquals("0", address("701").getString("is_default"));

        delete(list, 0);
        Support.waitFor(() -> list.getChildCount() == 1);
        assertEquals(null, address("701"));
    }

    /**
     * A new address: its checks in turn, the region picker (provinces, cities, back up a level, districts), saved
     * and listed; then an address edited.
     */
    @Test
    public void addsThroughTheRegionPickerAndEdits() {
        ActivityController<AlterAddressActivity> c = Robolectric.buildActivity(AlterAddressActivity.class).setup();
        ListView list = c.get().findViewById(R.id.addressListView);
        Support.waitFor(() -> list.getChildCount() == 2);
        Support.click(c.get().findViewById(R.id.btnAddress));
        AddressAlterActivity add = Support.open(AddressAlterActivity.class);
        int[] fields = {R.id.etName, R.id.etPhone};
        String[] refusals = {"请输入姓名", "请输入手机号"};
        // Each pass saves with the next field still empty, checks its refusal toast, then fills
        // that field, so the checks run in order: name, then phone, then region.
        for (int i = 0; i < fields.length; i++) {
            Support.click(add.findViewById(R.id.btnSave));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(i == 0 ? "王五" : "13800000003");
        }
        Support.click(add.findViewById(R.id.btnSave));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        Support.click(add.findViewById(R.id.llProvince));
        // The picker was only recorded as started for result; it is built from that same intent so
        // it receives its extras.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, picker.intent).setup().get();
        ListView regions = city.findViewById(R.id.cityListView);
        Support.waitFor(() -> Support.shownTexts(regions).equals("浙江省\n上海市\n"));
        // Position 1 is 上海市; after the tap the list shows only that level's single entry.
        regions.performItemClick(null, 1, 1);
        Support.waitFor(() -> Support.shownTexts(regions).equals("上海市\n"));
        // The back key steps up one level, back to the provinces, without finishing the picker.
        city.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Support.waitFor(() -> Support.shownTexts(regions).equals("浙江省\n上海市\n"));
        regions.performItemClick(null, 1, 1);
        Support.waitFor(() -> Support.shownTexts(regions).equals("上海市\n"));
        regions.performItemClick(null, 0, 0);
        Support.waitFor(() -> Support.shownTexts(regions).equals("浦东新区\n"));
        // Tapping a district ends the picker; the area field then shows only the district name.
        regions.performItemClick(null, 0, 0);
        assertTrue(city.isFinishing());
        // Hands the picker's result to the editor, as the system would on return.
        shadowOf(add).receiveResult(picker.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("浦东新区", ((TextView) add.findViewById(R.id.tvArea)).getText().toString());

        Support.click(add.findViewById(R.id.btnSave));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etAddress)).setText("张江路1号");
        Support.click(add.findViewById(R.id.btnSave));
        Support.waitFor(add::isFinishing);
        // Index 2, because the seed holds two addresses and the new one is appended after them.
        JSONObject added = Support.server.state.list("addresses").getJSONObject(2);
        assertEquals("上海市上海市浦东新区张江路1号", added.getString("provincename") + added.getString("cityname")
                + added.getString("districtname") + added.getString("address"));
        // Cycling the list through restart makes it load again, now with three addresses.
        c.pause().stop().restart().start().resume();
        Support.waitFor(() -> list.getAdapter().getCount() == 3);

        Support.click(list.getChildAt(0).findViewById(R.id.ll_modify));
        AddressAlterActivity edit = Support.open(AddressAlterActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etPhone)).setText("13900000009");
        Support.click(edit.findViewById(R.id.btnSave));
        Support.waitFor(edit::isFinishing);
        assertEquals("13900000009", address("701").getString("mobile"));
        // Only the phone was typed, so the district stays as seeded, showing that the editor sends
        // back the fields it loaded.
        assertEquals("西湖区", address("701").getString("districtname"));
    }

    /** Checkout picks another address from the list, and keeps it when a different one is deleted there. */
    @Test
    public void checkoutKeepsItsPickWhenAnotherIsDeleted() {
        // A selected cart line gives checkout an order to show, and with it the default address.
        Support.server.state.list("cart").add(JSON.parseObject("{\"id\": \"991\", \"user_id\": \"1\", \"goods_id\": \"201\","
                + " \"goods_num\": \"1\", \"goods_price\": \"99.00\", \"selected\": \"1\", \"type\": \"1\"}"));
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();
        TextView name = order.findViewById(R.id.tvName);
        Support.waitFor(() -> name.getText().toString().equals("张三"));

        AlterAddressActivity pick = fromCheckout(order);
        ListView list = pick.findViewById(R.id.addressListView);
        // Tapping row 1 picks 李四's address and finishes the list with it as the result.
        Support.click(list.getChildAt(1).findViewById(R.id.llItem));
        back(order, pick);
        assertEquals("李四", name.getText().toString());

        AlterAddressActivity del = fromCheckout(order);
        // Row 0 is the other address, not the one checkout picked.
        delete(del.findViewById(R.id.addressListView), 0);
        Support.waitFor(() -> ((ListView) del.findViewById(R.id.addressListView)).getChildCount() == 1);
        Support.click(del.findViewById(R.id.imgTopLeft));
        back(order, del);
        assertEquals("李四", name.getText().toString());
        assertTrue(order.findViewById(R.id.ll_address).isShown());
    }

    private static AlterAddressActivity fromCheckout(ConfirmOrderActivity order) {
        Support.click(order.findViewById(R.id.rlAddress));
        // Checkout starts the list for result; the list is built from that intent so it runs in
        // picking mode.
        Intent next = shadowOf(order).getNextStartedActivityForResult().intent;
        AlterAddressActivity a = Robolectric.buildActivity(AlterAddressActivity.class, next).setup().get();
        Support.waitFor(() -> ((ListView) a.findViewById(R.id.addressListView)).getChildCount() == 2);
        return a;
    }

    /** The address list's result handed back to checkout. */
    private static void back(ConfirmOrderActivity order, AlterAddressActivity a) {
        Support.waitFor(a::isFinishing);
        // The request intent names AlterAddressActivity so it matches the one checkout started for
        // result.
        shadowOf(order).receiveResult(new Intent(RuntimeEnvironment.getApplication(), AlterAddressActivity.class),
                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    /** A row's delete, confirmed in its popup. */
    private static void delete(ListView list, int row) {
        Support.click(list.getChildAt(row).findViewById(R.id.ll_delete));
        Support.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvConfirm));
    }

    private static JSONObject address(String id) {
        return Support.server.state.find("addresses", "address_id", id);
    }
}
