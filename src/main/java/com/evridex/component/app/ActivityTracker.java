package com.evridex.component.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, oldest first, as LifecycleDispatcher reports them.
 */
public class ActivityTracker {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void track(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void untrack(Activity activity) {
        activities.remove(activity);
    }

    /**
     * A copy, so callers may finish activities while they walk it.
     */
    public static synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }
}
