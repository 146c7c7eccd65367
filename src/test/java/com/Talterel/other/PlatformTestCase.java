/*
 * Base for Robolectric tests of the SDK: before each test it starts a PlatformServer on a free
 * port, builds a host activity and initializes DianJinPlatform against that server's URL, and
 * after each test it stops the server. Subclasses call settle to let queued background and
 * main-thread work finish, and findText to reach views by their text.
 */
package com.Talterel.other;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Talterel.DianJinPlatform;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PlatformServer;

/**
 * Each test gets a fresh stand-in server and a host activity that has initialized the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestCase {
	PlatformServer server;
	Activity activity;

	@Before
	public void startPlatform() throws Exception {
		server = new PlatformServer(0);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppDownloader.instance = null;
		DianJinPlatform.initialize(activity, server.getUrl());
		// The keys are cleared after initialize, so each test starts with no session or public
		// key, whatever initialize set.
		SessionState.getInstance().sessionKey = null;
		SessionState.getInstance().publicKey = null;
		settle();
	}

	@After
	public void stopPlatform() {
		server.stop();
	}

	/**
	 * The view under root that shows text, or null.
	 */
	static TextView findText(View root, String text) {
		// Depth-first search that returns the first view in preorder whose text equals the
		// argument exactly.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView found = findText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Waits for TaskExecutor's tasks, then runs what they posted to the main thread, a few rounds.
	 */
	static void settle() throws Exception {
		for (int i = 0; i < 4; i++) {
			FutureTask<Void> marker = new FutureTask<Void>(new Thread(), null);
			TaskExecutor.execute(marker);
			// Throws TimeoutException if the marker has not run within 20 seconds; the four rounds
			// let main-thread callbacks queue more tasks and have those drained too.
			marker.get(20, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
