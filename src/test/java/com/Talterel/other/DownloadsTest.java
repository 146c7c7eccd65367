/*
 * Covers the download side: the web dialog's loading and error overlays and its download hook,
 * AppDownloader writing files and the saved list, restoring that list on a fresh start, the
 * download manager screen, and the package-change broadcast and service. Each test calls settle
 * before checking the results of background work.
 */
package com.Talterel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.Talterel.DianJinPlatform;
import com.Talterel.activity.TalterelDownloadManagerActivity;
import com.Talterel.other.InstallState.InstallStatus;
import com.Talterel.service.TalterelPackageChangedService;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public class DownloadsTest extends PlatformTestCase {
	/**
	 * Set by the dialog's callback, so the close test can confirm that onDismiss ran.
	 */
	boolean dismissed;

	/**
	 * Builds the URL of test apk number app; because of the fixed 0, only 1 to 9 give names of the
	 * form com.example.app0N.
	 */
	String apk(int app) {
		return server.getUrl() + "files/com.example.app0" + app + ".apk";
	}

	static List<AppInfo> apps(InstallStatus state) {
		return DownloadDataManager.getInstance().getApps(state);
	}

	@Test
	public void webDialogLoadsShowsItsOverlaysDownloadsAndCloses() throws Exception {
		WebDialog dialog = new WebDialog(activity, server.getUrl() + "files/offer.html", new WebDialog.Callback() {
			@Override
			public void onDismiss() {
				dismissed = true;
			}
		});
		dialog.show();
		WebView webView = dialog.webView;
		assertEquals(server.getUrl() + "files/offer.html", shadowOf(webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The page client is driven by hand: the started callback must show the loading text and
		// the finished callback must hide it.
		client.onPageStarted(webView, dialog.url, null);
		assertTrue(findText(dialog.getWindow().getDecorView(), "努力加载中...").isShown());
		client.onPageFinished(webView, dialog.url);
		assertFalse(findText(dialog.getWindow().getDecorView(), "努力加载中...").isShown());
		client.onReceivedError(webView, -2, "host lookup", dialog.url);
		View empty = findText(dialog.getWindow().getDecorView(), "网络不给力，请稍候重试");
		assertTrue(empty.isShown());
		// Loading another URL first means the later check proves that tapping the empty view's
		// parent reloaded the dialog's own url.
		webView.loadUrl("about:blank");
		((View) empty.getParent()).performClick();
		assertFalse(empty.isShown());
		assertEquals(dialog.url, shadowOf(webView).getLastLoadedUrl());

		// A download started from the page goes to the downloader; after settle the apk is listed
		// as DOWNLOADED under its file name.
		shadowOf(webView).getDownloadListener().onDownloadStart(apk(1), "", "", "application/vnd.android.package-archive", 0);
		settle();
		assertEquals("com.example.app01.apk", apps(InstallStatus.DOWNLOADED).get(0).getName());
		findText(dialog.getWindow().getDecorView(), "关闭").performClick();
		// Idling the main looper lets the dismissal and its callback run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(dismissed);
	}

	@Test
	public void downloadFetchesTheFileAndSavesTheListAndAMissingFileEndsNotDownloaded() throws Exception {
		// Blocks the single executor thread on a latch, so both downloads stay queued and can be
		// seen as DOWNLOADING before either runs.
		final CountDownLatch busy = new CountDownLatch(1);
		TaskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					busy.await();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		AppDownloader.getInstance(activity).download(apk(2));
		// The server has no such file, so this entry must end in the APP_NOT_INSTALLED list rather
		// than DOWNLOADED.
		AppDownloader.getInstance(activity).download(server.getUrl() + "files/none.apk");
		assertEquals(2, apps(InstallStatus.DOWNLOADING).size());
		busy.countDown();
		settle();
		assertEquals("com.example.app02.apk", apps(InstallStatus.DOWNLOADED).get(0).getName());
		assertTrue(new File(activity.getFilesDir(), "com.example.app02.apk").length() > 0);
		assertEquals("none.apk", apps(InstallStatus.APP_NOT_INSTALLED).get(0).getName());
		// Both entries, the finished one and the failed one, must be written to the saved list
		// file.
		assertEquals(2, ((List<?>) SerializeUtils.loadObject(PathUtils.getFilePath(activity, DownloadDataManager.LIST_FILE))).size());
	}

	@Test
	public void aFreshStartRestoresTheListWithTheStateOfEachFile() throws Exception {
		AppDownloader.getInstance(activity).download(apk(3));
		AppDownloader.getInstance(activity).download(apk(4));
		settle();
		// Reloads the manager, deletes one apk and clears AppDownloader's instance before
		// reinitializing the platform; the restored list must show the file still on disk as
		// DOWNLOADED and the deleted one as APP_NOT_INSTALLED.
		DownloadDataManager.getInstance().initDownloadListDataManager();
		FileUtils.delete(activity, "com.example.app03.apk");
		AppDownloader.instance = null;
		DianJinPlatform.initialize(activity, server.getUrl());
		settle();
		assertEquals("com.example.app04.apk", apps(InstallStatus.DOWNLOADED).get(0).getName());
		assertEquals("com.example.app03.apk", apps(InstallStatus.APP_NOT_INSTALLED).get(0).getName());
	}

	@Test
	public void downloadManagerGroupsByStateKeepsGroupsOpenAndRedrawsOnResume() throws Exception {
		ActivityController<TalterelDownloadManagerActivity> controller = Robolectric.buildActivity(TalterelDownloadManagerActivity.class).setup();
		ExpandableListView list = (ExpandableListView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		// Three rows at start, and clicking group 2 expands it.
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(list.performItemClick(null, 2, 2));
		assertTrue(list.isGroupExpanded(2));
		// The download made while paused must show up only after resume redraws the list, raising
		// the visible row count from 3 to 4.
		controller.pause();
		AppDownloader.getInstance(activity).download(apk(5));
		settle();
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, list.getAdapter().getCount());
	}

	@Test
	public void packageChangeRefreshesDownloadsAndTheServiceReportsThenStops() throws Exception {
		AppDownloader.getInstance(activity).download(apk(6));
		settle();
		// Deleting the apk before the broadcast makes the refresh mark the app APP_NOT_INSTALLED;
		// the broadcast also starts the package-change service.
		FileUtils.delete(activity, "com.example.app06.apk");
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app06")));
		settle();
		assertEquals(1, apps(InstallStatus.APP_NOT_INSTALLED).size());
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(TalterelPackageChangedService.class.getName(), started.getComponent().getClassName());
		// The service is built from the intent that was started and run by hand; once its task
		// settles, it must have stopped itself.
		ServiceController<TalterelPackageChangedService> service = Robolectric.buildService(TalterelPackageChangedService.class, started);
		service.create().startCommand(0, 1);
		settle();
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
