/*
 * Starts the JPush client when the application is created, and turns its debug logging on or off
 * to match the app's LogConfig setting.
 */
package com.renvolia.push;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.evridex.component.app.IApplication;
import com.evridex.component.logger.LogConfig;

public class PushApplication implements IApplication {
	/**
	 * 初始化
	 * @param me
	 */
	@Override
	public void onCreate(Application me) {
		// 设置是否允许打印日志
		JPushInterface.setDebugMode(LogConfig.isEnabled());
		JPushInterface.init(me);     					        // 初始化 JPush
	}

	@Override
	public void attachBaseContext(Application me) {

	}
	
}
