package com.evridex.component.app;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * App-wide helpers over the activities that ActivityTracker knows.
 */
public class AppHelper {

    /**
     * The application context, reached through the newest live activity; null when none lives.
     */
    public static Context getContext() {
        List<Activity> activities = ActivityTracker.getActivities();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).getApplicationContext();
    }

    /**
     * Finishes every live activity.
     */
    public static void clearActivities() {
        for (Activity activity : ActivityTracker.getActivities()) {
            activity.finish();
        }
    }
}
