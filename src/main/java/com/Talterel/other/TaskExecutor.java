/*
 * Holds one process-wide single-thread executor, so every runnable submitted here runs in
 * submission order, one at a time and never concurrently with another.
 */
package com.Talterel.other;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用的后台线程，任务依次执行
 */
public class TaskExecutor {
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
