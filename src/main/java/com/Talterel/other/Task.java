/*
 * Wraps one background call and its typed listener: execute hands a TaskRunnable to the shared
 * TaskExecutor thread, which calls request there and then posts back to a main-looper Handler, so
 * onResult runs on the main thread whichever thread called execute.
 */
package com.Talterel.other;

import android.os.Handler;
import android.os.Looper;

import com.Talterel.webservice.WebServiceListener;

/**
 * Runs request on TaskExecutor, then onResult on the main thread.
 */
public abstract class Task<T> {
	private final WebServiceListener<T> listener;

	public Task(WebServiceListener<T> listener) {
		this.listener = listener;
	}

	public WebServiceListener<T> getListener() {
		return listener;
	}

	public abstract Object request(Object... params);

	@SuppressWarnings("unchecked")
	protected void onResult(int resultCode, ApiResponse data) {
		listener.onResponse(resultCode, (T) data);
	}

	public void execute() {
		TaskExecutor.execute(new TaskRunnable(this, new Handler(Looper.getMainLooper())));
	}
}
