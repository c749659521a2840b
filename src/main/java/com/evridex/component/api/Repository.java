/*
 * Generic store contract: fetch every object of a class, save or delete one object, or clear the
 * store.
 */
package com.evridex.component.api;

import java.util.List;

public interface Repository {
	<T> List<T> getAll(Class<T> tClass);
	void clear();
	<T> void save(T t);
	<T> void delete(T t);
}
