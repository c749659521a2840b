/*
 * Adapts Gson to JsonConverter, with both fromJson overloads using one lazily created static Gson
 * instance.
 */
package com.evridex.component.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 针对Gson的json解析适配器
 */
public class GsonConverter implements JsonConverter {

	private static Gson gson;

	/**
	 * Each fromJson overload calls this first, so the shared Gson exists before it is used.
	 */
	public void ensureGson() {
		if (gson == null)
			gson = new Gson();
	}

	@Override
	public <T> T fromJson(String json, Class<T> t) {
		ensureGson();
		return gson.fromJson(json, t);
	}

	@Override
	public <T> T fromJson(String json, Type t) {
		ensureGson();
		return gson.fromJson(json, t);
	}
}
