/*
 * Exercises ApiRequests against the server set up by PlatformTestCase, one kind of request per
 * test: session renewal and the queue of waiting tasks, paging, rewards, form submission,
 * withdrawal, install records, and the -1 code when no server answers. Requests are called
 * directly on the test thread, while enqueued tasks are checked only after settle.
 */
package com.Talterel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.Talterel.webservice.WebServiceListener;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ApiRequestsTest extends PlatformTestCase {

	/**
	 * Keeps the last code and the thread it arrived on, so a test can check both the value and
	 * that delivery happened on the main looper.
	 */
	static class Recorder<T> extends WebServiceListener<T> {
		Integer code;
		Thread thread;

		@Override
		public void onResponse(int what, T response) {
			code = what;
			thread = Thread.currentThread();
		}
	}

	@Test
	public void expiredSessionIsRenewedWithTheServersKeyThenRetriedAndQueuedTasksRun() throws Exception {
		// Clears the private static sessionValid flag by reflection, so the enqueue below is held
		// in pendingRequests and does not run.
		Field valid = RequestHelper.class.getDeclaredField("sessionValid");
		valid.setAccessible(true);
		valid.set(null, false);
		Recorder<Integer> queued = new Recorder<Integer>();
		RequestHelper.enqueue(new RequestIntegerTask(queued));
		assertEquals(1, RequestHelper.pendingRequests.size());

		// Renewing the session must save the new key under publickey/key, match SessionState's key
		// and empty the held queue.
		assertEquals(0, ApiRequests.requestSession().getErrorCode());
		String saved = activity.getSharedPreferences("publickey", Context.MODE_PRIVATE).getString("key", null);
		assertNotNull(saved);
		assertEquals(SessionState.getInstance().publicKey, saved);
		assertTrue(RequestHelper.pendingRequests.isEmpty());
		settle();
		// The code NOTHING_TO_WITHDRAW shows that the held RequestIntegerTask ran after the
		// renewal, with no reward earned beforehand.
		assertEquals(Integer.valueOf(stubs.PlatformServer.NOTHING_TO_WITHDRAW), queued.code);
	}

	@Test
	public void aTaskEnqueuedWhileTheRenewedRequestIsRetriedStillRuns() throws Exception {
		final Recorder<Integer> late = new Recorder<Integer>();
		// Enqueues a new task from inside putParams, that is, while the retried request is being
		// built, to check that a task added at that moment still runs.
		SessionRequest retried = new SessionRequest(activity) {
			@Override
			protected void putParams(JSONObject object) throws JSONException {
				super.putParams(object);
				RequestHelper.enqueue(new RequestIntegerTask(late));
			}
		};
		// Passing a previous reply with error code 2 makes sendRequest renew the session and
		// retry; the final code must be 0.
		retried.setCommand((short) 2005);
		SessionResponse expired = new SessionResponse();
		expired.setErrorCode(2);
		assertEquals(0, RequestHelper.sendRequest(retried, expired).getErrorCode());
		settle();
		assertEquals(Integer.valueOf(stubs.PlatformServer.NOTHING_TO_WITHDRAW), late.code);
	}

	@Test
	public void sessionAnswersOnALiveSession() {
		// The first call opens a session; the second checks that a live session still answers 0.
		ApiRequests.requestSession();
		assertEquals(0, ApiRequests.requestSession().getErrorCode());
	}

	@Test
	public void moneyRateCarriesTheServersAction() {
		assertEquals(150, ((ActionResponse) ApiRequests.requestMoneyRate(1.5f)).getAction());
	}

	@Test
	public void taskListGivesThatPageAndTheTotal() {
		// Page 2 with a count of 10, out of a total of 12, leaves 2 apps on that page; the file
		// URLs are built on the server's base URL.
		AdvRewardResponse response = (AdvRewardResponse) ApiRequests.requestTaskList(2, 10);
		assertEquals(12, response.getPageInfo().total);
		assertEquals(2, response.getAppList().size());
		AppInfo app = response.getAppList().get(0);
		assertEquals("相机美颜", app.getName());
		assertEquals("com.example.app11", app.getPackageName());
		assertEquals(server.getUrl() + "files/com.example.app11.apk", app.getDownloadUrl());
		assertEquals(server.getUrl() + "files/icon_blue.png", app.getIconUrl());
		assertEquals(1, app.getScreenshotshotsUrl().size());
		assertEquals(20f, app.getMoreRewardBean().getMoney(), 0);
	}

	@Test
	public void advRewardRaisesTheBalanceAndUnknownAppIsRefused() {
		// App 103 earns a reward and brings the balance to 12, while the unknown id 999 is refused
		// with UNKNOWN_APP.
		assertEquals(0, ApiRequests.requestAdvReward(103, 1, 0).getErrorCode());
		assertEquals(12f, ((BalanceResponse) ApiRequests.requestBalance()).getBalance(), 0);
		assertEquals(stubs.PlatformServer.UNKNOWN_APP, ApiRequests.requestAdvReward(999, 1, 0).getErrorCode());
	}

	@Test
	public void formSubmitGivesTheRewardInfoAndRefusesAnEmptyMessage() {
		MoreRewardResponse response = (MoreRewardResponse) ApiRequests.requestFormSubmit(102, "QQ 12345");
		assertEquals(0, response.getErrorCode());
		assertEquals("安装并打开天天记账", response.getMoreReward().getDesc());
		assertEquals(11f, response.getMoreReward().getMoney(), 0);
		// The same form with an empty message is refused with EMPTY_MESSAGE.
		assertEquals(stubs.PlatformServer.EMPTY_MESSAGE, ApiRequests.requestFormSubmit(102, "").getErrorCode());
	}

	@Test
	public void withdrawReachesTheListenerOnTheMainThreadAndNothingLeftIsRefused() throws Exception {
		// Earning a reward first gives the withdrawal something to take, so the task's code is 0;
		// a second withdrawal then finds nothing left.
		ApiRequests.requestAdvReward(101, 1, 0);
		Recorder<Integer> listener = new Recorder<Integer>();
		RequestHelper.enqueue(new RequestIntegerTask(listener));
		settle();
		assertEquals(Integer.valueOf(0), listener.code);
		// Delivery must happen on the main looper's thread, which TaskRunnable's main-looper
		// Handler provides.
		assertSame(Looper.getMainLooper().getThread(), listener.thread);
		assertEquals(stubs.PlatformServer.NOTHING_TO_WITHDRAW, ApiRequests.requestWithdraw().getErrorCode());
	}

	@Test
	public void recordsSendTheInstalledAppsAndListTheCatalogOnes() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.app03";
		// Installs one package in Robolectric's package manager, so the records request sends it
		// and the reply lists only the matching catalogue app.
		shadowOf(activity.getPackageManager()).installPackage(installed);
		AdvRewardResponse response = (AdvRewardResponse) ApiRequests.requestRecords();
		assertEquals(0, response.getErrorCode());
		assertEquals(1, response.getAppList().size());
		assertEquals("极速浏览器", response.getAppList().get(0).getName());
	}

	@Test
	public void noServerEndsWithMinusOne() {
		// With the server stopped, the failure must come back as error code -1, not as an
		// exception.
		server.stop();
		assertEquals(-1, ApiRequests.requestSession().getErrorCode());
	}
}
