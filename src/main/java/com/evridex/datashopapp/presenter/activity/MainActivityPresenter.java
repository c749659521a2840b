package com.evridex.datashopapp.presenter.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evridex.component.app.AbstractActivityCallbacks;
import com.evridex.datashopapp.activity.MainActivity;

public class MainActivityPresenter extends AbstractActivityCallbacks {

    private MainActivity activity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
