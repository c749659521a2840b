/*
 * Hooks a module receives from the host application's startup sequence.
 */
package com.evridex.component.app;

import android.app.Application;

public interface IApplication {
    void attachBaseContext(Application application);
    void onCreate(Application application);
}
