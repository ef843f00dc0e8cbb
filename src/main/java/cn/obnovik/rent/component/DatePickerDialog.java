/*
 * Shows an alert dialog that holds a DatePicker set to a given time and reports the chosen date in
 * milliseconds when "完成" is pressed. The constructor inflates the layout and shows the dialog
 * right away. onDateChanged keeps resultTime and the dialog title in step with the picker, and the
 * button passes resultTime to the listener. dismiss() closes the dialog without a callback.
 */
package cn.obnovik.rent.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import cn.obnovik.rent.R;
import cn.obnovik.rent.utils.DateUtils;

import java.util.Calendar;

/**
 * 日期选择框
 */
public class DatePickerDialog
        implements DatePicker.OnDateChangedListener {

    private Activity activity;
    private DatePicker datePicker;//日期选择控件
    private AlertDialog dialog;
    private OnDateTimePickerDialogListener onDateTimePickerDialogListener;
    /**
     * Holds the initial time, including its time of day, until the picker changes; after that it
     * holds DateUtils.dateTolong's value.
     */
    private long resultTime;

    public DatePickerDialog(Activity activity, long selDate, OnDateTimePickerDialogListener onDateTimePickerDialogListener) {
        this.activity = activity;
        this.onDateTimePickerDialogListener = onDateTimePickerDialogListener;
        init(selDate);
    }

    private void init(long selDate) {
        LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.date_dialog, null);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.date_picker);

        Calendar calendar = Calendar.getInstance();

        // Zero or a negative value means no preset date, so the current time is used.
        if (selDate <= 0) {
            selDate = System.currentTimeMillis();
        }
        resultTime = selDate;
        calendar.setTimeInMillis(selDate);
        // Calendar.MONTH is zero-based, which matches what DatePicker expects; passing this
        // registers onDateChanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        String title = DateUtils.convertDate("yyyy-MM-dd E",
                resultTime, true);
        dialog = new AlertDialog.Builder(activity).setTitle(title)
                .setView(dateTimeLayout)
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // If the date was never changed, the listener receives the unchanged
                        // initial value, including its time of day.
                        onDateTimePickerDialogListener.handler(resultTime);
                    }
                }).show();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (year > 0) {
            // monthOfYear arrives zero-based and is passed on to DateUtils.dateTolong unchanged.
            resultTime = DateUtils.dateTolong(year, monthOfYear, dayOfMonth);
            dialog.setTitle(DateUtils.convertDate("yyyy-MM-dd E", resultTime, true));
        }
    }

    /**
     * Closes the dialog without calling the listener.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnDateTimePickerDialogListener {
        void handler(long l);
    }

}
