/*
 * Singleton holding a list of activities and a current activity, both in public static fields, so
 * all code shares the same state. finishAll calls finish on each non-null entry from the last down
 * to the first but does not clear the list itself; resetCurrentToTop points current at the last
 * entry.
 */
package com.elveza.android.fund.util.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private ActivityStack() {
    };

    public static ActivityStack getInstance() {
        return instance;
    }

    public void finishAll() {
        int i = activities.size() - 1;
        while (i >= 0) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
            i--;
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void resetCurrentToTop() {
        int size = activities.size() - 1;
        if (size > 0) {
            setCurrentActivity(activities.get(size));
        }
    }

    private static ActivityStack instance = new ActivityStack();

    public static List<Activity> activities = new ArrayList<Activity>();

    public static Activity currentActivity;

}
