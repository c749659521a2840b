/*
 * Singleton entry point for JSON parsing. getInstance builds the single instance with
 * double-checked locking, and both fromJson overloads forward to the converter, which defaults to
 * GsonConverter.
 */
package com.evridex.component.json;

import java.lang.reflect.Type;

/**
 * json解析的单例入口，委托给解析适配器处理
 */
public class JsonHelper implements JsonParser {

	/**
	 * Volatile, so the unlocked null check in getInstance sees a fully constructed instance.
	 */
	private static volatile JsonHelper instance = null;
	private JsonConverter converter;

	private JsonHelper() {
		// In a new instance the field is still null here, so the default converter is always
		// installed.
		if (converter == null)
			/**
			 * 这里是默认的解析适配器
			 */
			converter = new GsonConverter();
	}

	public static JsonHelper getInstance() {
		if (instance == null) {
			synchronized (JsonHelper.class) {
				if (instance == null) {
					instance = new JsonHelper();
				}
			}
		}
		return instance;
	}

	@Override
	public <T> T fromJson(String json, Class<T> t) {
		return converter.fromJson(json, t);
	}

	@Override
	public <T> T fromJson(String json, Type t) {
		return converter.fromJson(json, t);
	}
}
