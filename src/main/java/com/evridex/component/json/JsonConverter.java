package com.evridex.component.json;

/**
 * 特化json解析接口
 */
public interface JsonConverter extends JsonParser {}
