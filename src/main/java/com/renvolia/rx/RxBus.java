/*
 * A process-wide event bus. One lazily created instance wraps a serialized PublishSubject, so post
 * may be called from any thread. Each event reaches only the observers subscribed at that moment,
 * filtered by class.
 */
package com.renvolia.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    /**
     * volatile makes the double-checked creation in getDefault publish a fully constructed
     * instance.
     */
    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    // 发送事件（如微信登录回调）
    public void post(Object event) {
        bus.onNext(event);
    }

    // 只收 eventType 类型的事件
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType uses an instance check, so subclasses of eventType are delivered too.
        return bus.ofType(eventType);
    }
}
