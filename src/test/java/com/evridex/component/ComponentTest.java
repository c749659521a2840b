/*
 * Robolectric tests for the component library. They cover lifecycle callbacks registered on an
 * Activity by class name, the module list read from a string array resource, JSON parsing into a
 * bean, an executor that works off the main thread and calls back on it, and a repository that
 * creates its delegate lazily. Several of these keep static state, so the tests reset it: the
 * recorded events list is cleared, and LazyRepository's static delegate field is nulled by
 * reflection before and after use.
 */
package com.evridex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.evridex.component.api.LazyRepository;
import com.evridex.component.api.Repository;
import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.component.app.ActivityTracker;
import com.evridex.component.app.IApplication;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.app.ModuleApplicaiton;
import com.evridex.component.json.JsonHelper;
import com.evridex.component.logger.LogApplication;
import com.evridex.component.thread.AsyncExecutor;
import com.evridex.datashopapp.bean.response.ShopResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    /** Records what LifecycleDispatcher hands on; registered by class name as the app does. */
    public static class RecordingCallbacks extends AbstractActivityCallbacks {
        /**
         * The recorder is registered by class name, not by instance, so the test cannot hold the
         * object and reads what it recorded through this shared list.
         */
        static final List<String> events = new ArrayList<>();

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { events.add("created"); }
        @Override public void onActivityStarted(Activity activity) { events.add("started"); }
        @Override public void onActivityResumed(Activity activity) { events.add("resumed"); }
        @Override public void onActivityPaused(Activity activity) { events.add("paused"); }
        @Override public void onActivityStopped(Activity activity) { events.add("stopped"); }
        /**
         * Left out of the record, so the expected list holds only the six lifecycle steps.
         */
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { events.add("destroyed"); }
    }

    @Test
    public void lifecycleDispatcherHandsTheLifecycleToTheRegisteredPresenterAndDropsItOnDestroy() {
        // The list is static, so it is emptied before this run.
        RecordingCallbacks.events.clear();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        Activity activity = controller.get();
        LifecycleDispatcher.registerActivityCallback(activity, RecordingCallbacks.class.getName());
        // a name that is no callback class registers nothing
        LifecycleDispatcher.registerActivityCallback(activity, "com.evridex.NoSuchPresenter");

        controller.create();
        // Checked after create and before destroy, while the activity should still be tracked.
        assertTrue(ActivityTracker.getActivities().contains(activity));
        controller.start().resume().pause().stop().destroy();

        // Exactly one entry per step, in order: the unknown second name neither added a recorder
        // nor displaced the first.
        assertEquals(List.of("created", "started", "resumed", "paused", "stopped", "destroyed"), RecordingCallbacks.events);
        // After destroy, the dispatcher holds no callbacks for the activity and the tracker holds
        // no activities.
        assertNull(LifecycleDispatcher.getActivityCallback(activity));
        assertTrue(ActivityTracker.getActivities().isEmpty());
    }

    @Test
    public void moduleApplicaitonCreatesTheDefaultModulesOnceAndCallsBothPhases() {
        Application app = RuntimeEnvironment.getApplication();
        // The module classes come from this string array, which must list LogApplication for the
        // lookups below to succeed.
        String[] modules = app.getResources().getStringArray(R.array.defaultModule);
        assertTrue(List.of(modules).contains(LogApplication.class.getName()));

        // The modules are looked up after the attach phase, and assertSame then shows that
        // onCreatesInit kept the same instance.
        ModuleApplicaiton.getInstance().attachBaseContextsInit(app);
        IApplication logModule = ModuleApplicaiton.getInstance().findIApplication(LogApplication.class.getName());
        ModuleApplicaiton.getInstance().onCreatesInit(app);

        assertTrue(logModule instanceof LogApplication);
        assertSame(logModule, ModuleApplicaiton.getInstance().findIApplication(LogApplication.class.getName()));
        // An empty name finds no module and gives null rather than throwing.
        assertNull(ModuleApplicaiton.getInstance().findIApplication(""));
    }

    @Test
    public void jsonHelperParsesABean() {
        // The JSON uses the snake_case key data_extends, which maps to getData_extends, and an
        // explicit null for errMsg.
        ShopResponse response = JsonHelper.getInstance().fromJson(
                "{\"success\":1,\"data\":\"ok\",\"data_extends\":{\"bgToken\":\"t1\",\"nickName\":\"n\"},\"errMsg\":null}",
                ShopResponse.class);
        // success is a boxed Integer, so it is compared against Integer.valueOf(1).
        assertEquals(Integer.valueOf(1), response.getSuccess());
        assertEquals("ok", response.getData());
        assertEquals("t1", response.getData_extends().getBgToken());
        assertNull(response.getErrMsg());
    }

    @Test
    public void asyncExecutorRunsTheTaskOffTheMainThreadAndCallsBackOnIt() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> callback = new AtomicReference<>();
        // onPrepare is left empty; the second argument is the completion callback.
        AsyncExecutor.runAsync(new AsyncExecutor.Task() {
            @Override public void onPrepare() { }
            @Override public void doInBackground() { worker.set(Thread.currentThread()); }
        }, () -> callback.set(Thread.currentThread()));

        // Robolectric's main looper runs posts only when idled, so this polls up to 100 rounds of
        // 20 ms, about 2 s.
        for (int i = 0; i < 100 && callback.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The task ran on a thread other than the main thread, and the callback ran on the main
        // thread.
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), callback.get());
    }

    @Test
    public void lazyRepositoryCreatesItsDelegateOnce() throws Exception {
        // delegate is static, so it is nulled here to drop any instance left behind, and nulled
        // again at the end; a null target in Field.set addresses a static field.
        Field delegate = LazyRepository.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        delegate.set(null, null);
        List<Object> saved = new ArrayList<>();
        int[] created = {0};
        LazyRepository repository = new LazyRepository() {
            @Override
            protected Repository createDelegate() {
                created[0]++;
                return new Repository() {
                    @Override public <T> List<T> getAll(Class<T> tClass) { return new ArrayList<>(); }
                    @Override public void clear() { saved.clear(); }
                    @Override public <T> void save(T t) { saved.add(t); }
                    @Override public <T> void delete(T t) { saved.remove(t); }
                };
            }
        };
        repository.save("a");
        repository.save("b");
        repository.delete("a");
        // save a, save b, delete a leaves only b, so every call reached the delegate in order.
        assertEquals(List.of("b"), saved);
        // All three operations went through a single created delegate.
        assertEquals(1, created[0]);
        delegate.set(null, null);
    }
}
