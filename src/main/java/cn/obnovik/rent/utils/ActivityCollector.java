/*
 * One static list, shared by the whole process, holds every added screen. Entries leave only
 * through dropActivity, removeActivity, finishAll or closeUntilThisActicity. All but dropActivity
 * also call finish on screens that are not already finishing.
 */
package cn.obnovik.rent.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens in the order they were created (BaseActivity adds and drops them), so a
 * screen can be closed from elsewhere, the app left at once, or the stack unwound to one screen.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        // The contains check keeps one entry per screen, so adding the same screen twice has no
        // effect.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Drops a destroyed screen from the list without finishing it.
     */
    public static void dropActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes the given screen and drops it from the list. A null screen is ignored.
     */
    public static void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Closes every open screen.
     */
    public static void finishAll() {
        // The loop runs over a copy, so a removal from the list during the loop cannot break the
        // iteration. The list is then cleared in one step.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Closes every screen opened after the newest one whose simple class name is the given one. If
     * no such screen is open, nothing is closed.
     */
    public static void closeUntilThisActicity(String simpleName) {
        int index = -1;
        // The search runs from the newest end, so the latest match wins. With [Main, A, Main, B,
        // C] and "Main", index is 2: C and B are removed and finished, and [Main, A, Main] stays.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(simpleName)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // Removes from the end down to index + 1, so the matched screen itself stays open.
        for (int i = activities.size() - 1; i > index; i--) {
            Activity activity = activities.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
