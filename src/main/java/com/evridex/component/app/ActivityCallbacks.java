/*
 * Package-private alias of the platform activity lifecycle callbacks interface.
 */
package com.evridex.component.app;

import android.app.Application;

interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks{
}
