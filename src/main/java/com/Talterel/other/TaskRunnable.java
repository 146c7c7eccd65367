/*
 * Moves one task between threads using data as its phase flag: while it is null, run makes the
 * request and posts this same object; when it runs again, it passes the reply's error code and the
 * reply to onResult.
 */
package com.Talterel.other;

import android.os.Handler;

/**
 * Runs twice: first on TaskExecutor to make the request, then, posted to handler, to hand the
 * reply to the task.
 */
class TaskRunnable implements Runnable {
	final Task<?> task;
	final Handler handler;
	ApiResponse data;

	TaskRunnable(Task<?> task, Handler handler) {
		this.task = task;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (data == null) {
			data = (ApiResponse) task.request();
			handler.post(this);
		} else {
			task.onResult(data.getErrorCode(), data);
		}
	}
}
