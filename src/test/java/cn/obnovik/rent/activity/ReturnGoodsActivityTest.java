/*
 * A test that files a return for order "853" and then looks for it on the records screen and the
 * check screen. The screen loads the order's return info. Submit refuses each empty field in a
 * fixed order. A picture comes from the image picker through an activity result and is uploaded
 * with the return. The server state is read directly to check the stored return and the order's
 * "retn" flag.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.obnovik.rent.R;
import cn.obnovik.rent.Support;

import static cn.obnovik.rent.activity.MyOrderActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReturnGoodsActivityTest {

    @Before
    public void setUp() {
        Support.reset();
        Support.signIn("1");
    }

    /**
     * The order's return info; company, number and reason are checked in turn; the return with its picture is
     * stored and listed in the return records. The return-check screen opens empty, as the code has it.
     */
    @Test
    public void appliesForAReturnAndListsIt() {
        // "id" is the order id. "type" carries the order number that the records screen later
        // shows after 订单编号.
        Intent in = new Intent(Support.context(), ReturnGoodsActivity.class).putExtra("id", "853").putExtra("type", "20240101853");
        ReturnGoodsActivity a = Robolectric.buildActivity(ReturnGoodsActivity.class, in).setup().get();
        // The title changing to the goods name shows that the order info has loaded.
        Support.waitFor(() -> ((TextView) a.findViewById(R.id.tvTitle)).getText().toString().equals("佳能单反相机"));
        String s = Support.shownTexts(a.getWindow().getDecorView());
        assertTrue(s, s.contains("30天") && s.contains("1460.00") && s.contains("押金"));

        // The three arrays run in parallel. On pass i, submit is refused with refusals[i] because
        // field i is still empty, and then field i is filled. This only passes if the activity
        // checks company, number and reason in that order.
        int[] fields = {R.id.etExpressCompany, R.id.etExpressSn, R.id.etReturnDesc};
        String[] refusals = {"请输入快递公司", "请输入快递单号", "请输入退货原因"};
        String[] values = {"顺丰速运", "SF2002", "镜头有划痕"};
        for (int i = 0; i < fields.length; i++) {
            Support.click(a.findViewById(R.id.btnSubmit));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(fields[i])).setText(values[i]);
        }
        GridView grid = a.findViewById(R.id.gridView);
        // Clicking grid position 0 starts the picker for a result. receiveResult returns
        // Support.pickedPicture with ImagePicker.RESULT_CODE_ITEMS, after which the grid grows to
        // two cells.
        grid.performItemClick(null, 0, 0);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS, Support.pickedPicture());
        Support.waitFor(() -> grid.getAdapter().getCount() == 2);
        Support.click(a.findViewById(R.id.btnSubmit));
        Support.waitFor(() -> Support.server.state.list("returns").size() == 1);
        JSONObject rec = Support.server.state.list("returns").getJSONObject(0);
        assertEquals("SF2002", rec.getString("codenum"));
        // The "upload/" prefix shows that the picture went to the server before the return was
        // stored.
        assertTrue(rec.getString("img").startsWith("upload/"));
        // Applying for a return leaves the order's retn at 0.
        assertEquals(0, order("853").getIntValue("retn"));

        ReturnRecordActivity records = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.returnRecordListView);
        // The child count is the number of rows laid out, and there is one for the single return,
        // marked 待审核.
        Support.waitFor(() -> list.getChildCount() == 1);
        String row = Support.shownTexts(list);
        assertTrue(row, row.contains("订单编号：20240101853") && row.contains("退货原因：镜头有划痕") && row.contains("待审核"));

        // Built without extras, the check screen's list has no rows.
        ReturnGoodsCheckActivity check = Robolectric.buildActivity(ReturnGoodsCheckActivity.class).setup().get();
        assertEquals(0, ((ListView) check.findViewById(R.id.returnGoodsCheckListView)).getAdapter().getCount());
    }
}
