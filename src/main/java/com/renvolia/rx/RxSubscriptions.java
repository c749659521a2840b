/*
 * Keeps subscriptions in one static CompositeDisposable for the whole process; removing a
 * subscription from the composite also disposes it.
 */
package com.renvolia.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable d) {
        subscriptions.add(d);
    }

    // 取消订阅并移除
    public static void remove(Disposable d) {
        subscriptions.remove(d);
    }
}
