/*
 * Every method is static and needs no setup. The preference helpers all use the one file named by
 * SP_NAME, so a value saved by saveSharedPreferences is what getSharedPreferences returns and what
 * clearSharedPreferences wipes. The changeActivity overloads all build their Intent through
 * newIntent.
 */
package cn.obnovik.rent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import cn.obnovik.rent.activity.BaseActivity;
import cn.obnovik.rent.http.HttpUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers shared by every screen: toasts, starting screens, the saved user's preferences,
 * server image addresses and a few formatting and checking helpers.
 */
public class CommonUtils {

    /**
     * The one preferences file holding the saved user; keys are the R.string.sp_* values.
     */
    private static final String SP_NAME = "rent_user";

    /**
     * Anchored at both ends, so only the bare 11 digits match; spaces, dashes or a +86 prefix
     * fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static void showToast(Context context, String msg) {
        // Because a null context or empty message shows nothing, callers may pass a reply's msg
        // without checking it.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void changeActivity(Context context, Class<?> cls) {
        context.startActivity(newIntent(context, cls));
    }

    /**
     * The extra is a String, read with getStringExtra.
     */
    public static void changeActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = newIntent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * The value goes as an int extra, read with getIntExtra.
     */
    public static void changeActivity(Context context, Class<?> cls, String key, int value) {
        Intent intent = newIntent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void changeActivity(Context context, Class<?> cls, String key1, String value1,
                                      String key2, String value2) {
        Intent intent = newIntent(context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting a screen from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws. An Activity context starts the screen
        // in the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void saveSharedPreferences(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this already sees the new value.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * @return the saved value, or "" when nothing is saved under the key
     */
    public static String getSharedPreferences(Context context, String key) {
        // Because of the "" default, a missing key and a saved empty string look the same to
        // callers.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Forgets everything saved in the user preferences (logout).
     */
    public static void clearSharedPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Clears every key in this one file; other preference files are untouched.
        sp.edit().clear().apply();
    }

    /**
     * A path relative to the server, such as "Public/upload/a.jpg", gets HttpUtils.HOST_ADDRESS in
     * front. Addresses with a scheme (http, https, drawable, file ...) and empty ones are returned
     * unchanged.
     */
    public static String getHttpUrl(String url) {
        // Only "://" is looked for, so a scheme-relative "//host/a.jpg" is not returned as is. Its
        // slashes are stripped, and it becomes HttpUtils.HOST_ADDRESS + "host/a.jpg".
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        // Stripping leading slashes makes "/Public/a.jpg" and "Public/a.jpg" both give
        // HttpUtils.HOST_ADDRESS + "Public/a.jpg". The only slash at the join is whatever
        // HOST_ADDRESS ends with.
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return HttpUtils.HOST_ADDRESS + url;
    }

    /**
     * Loads the image with Glide. A non-null placeholder is shown while loading and on failure.
     */
    public static void showImage(Context context, ImageView imageView, String url, Integer placeholder) {
        if (context == null || imageView == null) {
            return;
        }
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        if (placeholder != null) {
            // The same resource serves as both placeholder and error image; with null, neither is
            // set.
            request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For 3 dp at density 1.5, 4.5
        // plus 0.5 gives 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(List<?> list) {
        // A null list and an empty list both count as empty.
        return list == null || list.isEmpty();
    }

    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        // The empty check comes first because Pattern.matcher(null) throws NullPointerException.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * Masks the middle of an 11-digit number for display, e.g. 13812345678 gives 138****5678. Other
     * values are returned unchanged, null as "".
     */
    public static String getPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Only the length is checked, so any 11-character text is masked, digits or not.
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * The screen class of the given simple name in the activity package, e.g. "MainActivity"; null
     * when the name is empty or no such class exists.
     */
    public static Class getClass(Context context, String simpleName) {
        if (TextUtils.isEmpty(simpleName)) {
            return null;
        }
        try {
            // The name is joined to BaseActivity's package, so only screens in that package are
            // found; "MainActivity" becomes that package name plus ".MainActivity".
            return Class.forName(BaseActivity.class.getPackage().getName() + "." + simpleName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * @return the date of the given time in milliseconds as yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        // A new formatter is made on each call, so no instance is shared between threads. It uses
        // the device's default time zone, so one instant can give different dates in different
        // zones.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Turns a unix time in seconds, as the server sends it, into yyyy-MM-dd. Text that is not a
     * number is returned unchanged.
     */
    public static String dateFormat(String seconds) {
        try {
            // Server seconds are multiplied by 1000 for Date: " 86400 " is trimmed, parsed and
            // becomes 86400000 ms, one day after the epoch. A null argument throws inside the try
            // and comes back as null.
            return formatDate(Long.parseLong(seconds.trim()) * 1000L);
        } catch (Exception e) {
            return seconds;
        }
    }
}
