/*
 * Forwards each Repository call to a delegate built by the subclass's createDelegate. Whichever of
 * the four methods runs first while the field is null creates it.
 */
package com.evridex.component.api;

import java.util.List;

/**
 * 所有操作都委托给首次使用时创建的Repository
 */
public abstract class LazyRepository implements Repository {

	/**
	 * Static, so once created, one delegate serves all instances and subclasses.
	 */
	private static Repository delegate = null;

	@Override
	public <T> List<T> getAll(Class<T> tClass) {
		if (delegate == null)
			delegate = createDelegate();
		return delegate.getAll(tClass);
	}

	@Override
	public <T> void delete(T t) {
		if (delegate == null)
			delegate = createDelegate();
		delegate.delete(t);
	}

	@Override
	public <T> void save(T t) {
		if (delegate == null)
			delegate = createDelegate();
		delegate.save(t);
	}

	@Override
	public void clear() {
		if (delegate == null)
			delegate = createDelegate();
		delegate.clear();
	}

	/**
	 * Called only while the shared delegate is null; its result then receives the later calls.
	 */
	protected abstract Repository createDelegate();
}
