/*
 * Runs work on a lazily created static cached thread pool. runAsync calls onPrepare on the
 * caller's thread, doInBackground on a pool thread, and then onComplete on the main thread.
 */
package com.evridex.component.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {

	private static ExecutorService executor;
	private static Handler mainHandler;

	public static void execute(Runnable runnable) {
		if (executor == null)
			executor = Executors.newCachedThreadPool();
		executor.execute(runnable);
	}

	public static void runAsync(final Task task, final CompleteCallback callback) {
		if (executor == null)
			executor = Executors.newCachedThreadPool();
		// Runs synchronously before the task is submitted, so it finishes before doInBackground
		// starts.
		task.onPrepare();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				task.doInBackground();
				// The Handler is created on a pool thread but bound to the main looper, so the
				// callback still runs on the UI thread.
				if (mainHandler == null)
					mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onComplete();
					}
				});
			}
		});
	}

	public interface Task {
		void onPrepare();
		void doInBackground();
	}

	public interface CompleteCallback {
		void onComplete();
	}
}
