/*
 * Receives each activity lifecycle event and forwards it to callback objects registered for that
 * exact activity instance. Registration builds the callback from a class name with its no-argument
 * constructor and stores it beside the activity in a static list; lookups scan from the end, so
 * the newest entry for an activity wins. On destruction the tracker is updated, the callback gets
 * onActivityDestroyed, and its entry is dropped. Fragments get a parallel registry that is only
 * stored and queried here, with no events forwarded to it.
 */
package com.evridex.component.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.evridex.component.logger.Logger;

import java.util.ArrayList;

/**
 * Forwards activity lifecycle events to the callbacks registered for each activity.
 */
public class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks{
    /**
     * Shared by all dispatcher instances; entries match activities by identity, not equals.
     */
    private static final ArrayList<Pair<Activity, AbstractActivityCallbacks>> activityCallbacks = new ArrayList<>();
    private static final ArrayList<Pair<Fragment, AbstractActivityCallbacks>> fragmentCallbacks = new ArrayList<>();
    public static void registerActivityCallback(Activity activity, String cls) {
        try{
            // The named class needs a public no-argument constructor and must extend
            // AbstractActivityCallbacks; otherwise the exception is printed and nothing is
            // registered.
            AbstractActivityCallbacks callbacks= (AbstractActivityCallbacks) Class.forName(cls).newInstance();
            Pair<Activity, AbstractActivityCallbacks> entry = new Pair<>(activity, callbacks);
            synchronized(activityCallbacks) {
                activityCallbacks.add(entry);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void removeActivityCallback(Activity activity) {
        // Scanning backward finds the most recently added entry, and the break means only that one
        // is removed, so an activity registered twice keeps its older entry.
        for (int index = activityCallbacks.size() - 1; index >= 0; index--) {
            final Pair<Activity, AbstractActivityCallbacks> entry = activityCallbacks.get(index);
            if (entry!=null&&entry.first == activity) {
                final AbstractActivityCallbacks callbacks = entry.second;
                if (callbacks != null) {
                    // The callback hears about destruction here, before its entry is removed,
                    // rather than through the per-event lookup the other methods use.
                    callbacks.onActivityDestroyed(activity);
                }
                synchronized(activityCallbacks) {
                    activityCallbacks.remove(entry);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.log("onActivityCreated---------"+activity.getComponentName().getClassName());
        // Only callbacks registered before this event is dispatched receive onActivityCreated.
        ActivityTracker.track(activity);
        final ActivityCallbacks callbacks = getActivityCallback(activity);
        if (callbacks != null) {
            callbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log("onActivityDestroyed---------"+activity.getComponentName().getClassName());
        // Tracker bookkeeping runs before the callback is told and removed.
        ActivityTracker.untrack(activity);
        removeActivityCallback(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        final ActivityCallbacks callbacks = getActivityCallback(activity);
        if (callbacks != null) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final ActivityCallbacks callbacks = getActivityCallback(activity);
        if (callbacks != null) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        final ActivityCallbacks callbacks = getActivityCallback(activity);
        if (callbacks != null) {
            callbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        final ActivityCallbacks callbacks = getActivityCallback(activity);
        if (callbacks != null) {
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        final ActivityCallbacks callbacks = getActivityCallback(activity);
        if (callbacks != null) {
            callbacks.onActivityStopped(activity);
        }
    }

    /**
     * Returns null when no entry matches, which each forwarding method treats as nothing to call.
     */
    public static AbstractActivityCallbacks getActivityCallback(Activity activity) {
        for (int index = activityCallbacks.size() - 1; index >= 0; index--) {
            final Pair<Activity, AbstractActivityCallbacks> entry = activityCallbacks.get(index);
            if (entry!=null&&entry.first == activity) {
                return entry.second;
            }
        }
        return null;
    }

    public static void registerFragmentCallback(Fragment fragment, String cls) {
        try{
            AbstractActivityCallbacks callbacks= (AbstractActivityCallbacks) Class.forName(cls).newInstance();
            Pair<Fragment, AbstractActivityCallbacks> entry = new Pair<>(fragment, callbacks);
            synchronized(fragmentCallbacks) {
                fragmentCallbacks.add(entry);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void removeFragmentCallback(Fragment fragment) {
        if (fragment != null) {
            // Unlike activity removal this loop does not stop at the first match, so every entry
            // for the fragment is removed; a null fragment removes nothing.
            for (int index = fragmentCallbacks.size() - 1; index >= 0; index--) {
                final Pair<Fragment, AbstractActivityCallbacks> entry = fragmentCallbacks.get(index);
                if (entry.first == fragment) {
                    synchronized(fragmentCallbacks) {
                        fragmentCallbacks.remove(entry);
                    }
                }
                final AbstractActivityCallbacks callbacks = entry.second;
            }
        }
    }

    public static AbstractActivityCallbacks getFragmentCallback(Fragment fragment) {
        for (int index = fragmentCallbacks.size() - 1; index >= 0; index--) {
            final Pair<Fragment, AbstractActivityCallbacks> entry = fragmentCallbacks.get(index);
            if (entry!=null&&entry.first == fragment) {
                return entry.second;
            }
        }
        return null;
    }
    /**
     * Reverse lookup by the callback instance itself; the cast to T is unchecked, so a wrong
     * expected type fails at the caller's assignment.
     */
    public static <T extends Fragment> T getFragment(AbstractActivityCallbacks callbacks) {
        for (int index = fragmentCallbacks.size() - 1; index >= 0; index--) {
            final Pair<Fragment, AbstractActivityCallbacks> entry = fragmentCallbacks.get(index);
            if (entry!=null&&entry.second == callbacks) {
                return (T) entry.first;
            }
        }
        return null;
    }

    /**
     * Empties both registries without calling onActivityDestroyed on any callback.
     */
    public static void clear(){
        activityCallbacks.clear();
        fragmentCallbacks.clear();
    }
}
