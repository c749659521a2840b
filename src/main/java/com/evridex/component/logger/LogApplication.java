/*
 * Implements the IApplication lifecycle hooks with empty bodies, so attaching and creating the
 * application do nothing here.
 */
package com.evridex.component.logger;

import android.app.Application;

import com.evridex.component.app.IApplication;

public class LogApplication implements IApplication {


	@Override
	public void attachBaseContext(Application app) {

	}

	@Override
	public void onCreate(Application app) {

	}
}
