package com.evridex.component.json;

import java.lang.reflect.Type;

/**
 * json解析接口
 */
public interface JsonParser {

	<T> T fromJson(String json, Class<T> t);
	<T> T fromJson(String json, Type t);
}
