/*
 * Formats timestamps into pattern strings and turns a date picker's year, month and day into the
 * epoch milliseconds of that local midnight.
 */
package cn.obnovik.rent.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the date picker dialog.
 */
public class DateUtils {

    /**
     * Formats a time with the given pattern, e.g. "yyyy-MM-dd E".
     *
     * @param time     the time
     * @param isMillis true when time is in milliseconds, false when in seconds
     */
    public static String convertDate(String pattern, long time, boolean isMillis) {
        // Seconds are scaled up, e.g. 1500000000 s becomes 1500000000000 ms; the multiply is done
        // in long, so it cannot overflow int.
        long millis = isMillis ? time : time * 1000L;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * @param monthOfYear 0-based month, as DatePicker reports it
     * @return the start of that day in milliseconds, local time
     */
    public static long dateTolong(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current milliseconds, which set() would otherwise keep.
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        return calendar.getTimeInMillis();
    }
}
