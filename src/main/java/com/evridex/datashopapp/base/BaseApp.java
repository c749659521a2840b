package com.evridex.datashopapp.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evridex.component.app.AppHelper;
import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.app.ModuleApplicaiton;
import com.evridex.datashopapp.activity.launcher.UserProtocolActivity;
import com.evridex.datashopapp.module.UserManager;
import com.evridex.datashopapp.utils.CookieUtils;
import com.evridex.datashopapp.utils.PrefsUtils;

/**
 * The application: dispatches activity lifecycles to the presenters and runs the modules of
 * R.array.defaultModule.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        ModuleApplicaiton.getInstance().attachBaseContextsInit(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleDispatcher());
        // The modules (push among them) start only once the user has agreed to the privacy policy.
        if (!PrefsUtils.getBoolean2(this, "isFirst", true)) {
            ModuleApplicaiton.getInstance().onCreatesInit(this);
        }
    }

    /**
     * Called when the user agrees to the privacy policy on first launch.
     */
    public static void onPrivacyAgreed() {
        ModuleApplicaiton.getInstance().onCreatesInit(instance);
    }

    /**
     * Opens the user agreement (true) or the privacy policy (false).
     */
    public static void openUserProtocol(boolean isProtocol) {
        instance.startActivity(new Intent(instance, UserProtocolActivity.class)
                .putExtra("is_protocol", isProtocol).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void exitApp() {
        AppHelper.clearActivities();
    }

    /**
     * After a logout or a password change: the session (cookie and stored user) is dropped, and
     * every screen open before the one the caller has started closes.
     */
    public void restartApp() {
        CookieUtils.saveCookie(this, "");
        UserManager.saveUser(null);
        AppHelper.clearActivities();
    }
}
