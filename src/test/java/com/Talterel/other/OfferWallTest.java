/*
 * Drives OfferListController through its screen: the loading text, a first page of ten, failure
 * with the empty view and a tap to retry, load-more until the footer hides, refresh, the item
 * detail and its download, image loading from memory, disk or server, and the menu. The counters
 * record the load listener's calls.
 */
package com.Talterel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Talterel.activity.TalterelDownloadManagerActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OfferWallTest extends PlatformTestCase {
	int succeeded;
	int failed;

	OfferListController open() throws Exception {
		OfferListController wall = new OfferListController(activity, new LoadListener() {
			@Override
			public void onLoadSucceeded() {
				succeeded++;
			}

			@Override
			public void onLoadFailed() {
				failed++;
			}
		});
		wall.show();
		return wall;
	}

	/**
	 * A text that is absent from the view tree counts as not shown, rather than failing with a
	 * null.
	 */
	boolean shown(OfferListController wall, String text) {
		View view = findText(wall.getWindow().getDecorView(), text);
		return view != null && view.isShown();
	}

	@Test
	public void openingShowsLoadingThenTheFirstPageWithNamesAndIcons() throws Exception {
		OfferListController wall = open();
		assertTrue(shown(wall, "努力加载中..."));
		settle();
		assertFalse(shown(wall, "努力加载中..."));
		assertEquals(1, succeeded);
		// Ten rows is the first page; the twelve-app catalogue needs one load-more to finish.
		assertEquals(10, wall.getListAdapter().getCount());
		View row = wall.getListAdapter().getView(0, null, wall.listView);
		assertNotNull(findText(row, "水果消消乐"));
		// The icon is the first child of the row's first child.
		ImageView icon = (ImageView) ((LinearLayout) ((LinearLayout) row).getChildAt(0)).getChildAt(0);
		assertNotNull(icon.getDrawable());
	}

	@Test
	public void failureShowsTheEmptyViewAndATapReloads() throws Exception {
		int port = Integer.parseInt(server.getUrl().replaceAll("\\D+$", "").replaceAll(".*:", ""));
		server.stop();
		OfferListController wall = open();
		settle();
		assertTrue(shown(wall, "网络不给力，请稍候重试"));
		// A failed load shows both the empty view and a toast, and counts exactly one failure.
		assertEquals("网络可能有问题,请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(1, failed);
		server = new stubs.PlatformServer(port);
		((View) findText(wall.getWindow().getDecorView(), "网络不给力，请稍候重试").getParent()).performClick();
		settle();
		assertFalse(shown(wall, "网络不给力，请稍候重试"));
		assertEquals(10, wall.getListAdapter().getCount());
	}

	@Test
	public void loadMoreListsEveryAppThenTurnsOff() throws Exception {
		OfferListController wall = open();
		settle();
		// Position 11 is the footer, since the header takes position 0 and the ten rows take 1 to
		// 10.
		View footer = wall.listView.getAdapter().getView(11, null, wall.listView);
		assertEquals("点击加载更多", ((android.widget.TextView) footer).getText().toString());
		footer.performClick();
		settle();
		assertEquals(12, wall.getListAdapter().getCount());
		// With 12 of 12 apps loaded, hasMore is false and the footer is hidden.
		assertFalse(PagingUtils.hasMore(wall.listData));
		assertEquals(View.GONE, footer.getVisibility());
	}

	@Test
	public void refreshReloadsFromTheFirstPage() throws Exception {
		OfferListController wall = open();
		settle();
		wall.loadMore();
		settle();
		// Tapping the header reloads from page one, taking the list from twelve rows back to the
		// first ten.
		findText(wall.listView, "下拉刷新").performClick();
		settle();
		assertEquals(10, wall.getListAdapter().getCount());
		assertEquals("水果消消乐", ((AppInfo) wall.getListAdapter().getItem(0)).getName());
	}

	@Test
	public void itemTapOpensTheDetailOnScreenWhoseButtonDownloads() throws Exception {
		OfferListController wall = open();
		settle();
		assertNull(wall.getListAdapter().getAdvView());
		// Subtracting one for the header turns the last visible position into the item index used
		// as the row's tag; item n is expected to download app n+1.
		int last = wall.listView.getLastVisiblePosition() - 1;
		wall.listView.findViewWithTag(last).performClick();
		// Advances the main looper by two seconds of clock time before the detail view is
		// measured.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View detail = wall.getListAdapter().getAdvView();
		int[] xy = new int[2];
		detail.getLocationOnScreen(xy);
		// The detail view must fit on screen, with its bottom edge at or above the screen height.
		assertTrue(xy[1] + detail.getHeight() <= ScreenUtils.getScreenSize(activity)[1]);
		findText(detail, "下载").performClick();
		settle();
		AppInfo app = DownloadDataManager.getInstance().getApps(InstallState.InstallStatus.DOWNLOADED).get(0);
		assertEquals("com.example.app0" + (last + 1) + ".apk", app.getName());
	}

	/**
	 * Runs the main thread until the view no longer waits for its download.
	 */
	static void awaitImage(ImageView view) throws Exception {
		// Polls at most 200 times, 25 ms apart, which is about 5 seconds, while the AsyncDrawable
		// placeholder is still set.
		for (int i = 0; i < 200 && view.getDrawable() instanceof ImageLoader.AsyncDrawable; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void imagesComeFromMemoryElseDiskElseTheServerWithTheDefaultUntilThen() throws Exception {
		ImageLoader loader = ImageLoader.getInstance(activity, "dianjin_none_data.png");
		String url = server.getUrl() + "files/icon_orange.png";
		// preload fetches in the background; the loop waits up to about 5 seconds for the bitmap
		// to arrive.
		loader.preload(url);
		for (int i = 0; i < 200 && loader.getBitmap(url) == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ImageView view = new ImageView(activity);
		loader.display(url, view);
		// After the preload, display takes the bitmap straight from the memory cache.
		assertNotNull(BitmapMemoryCache.getInstance().get(url));
		assertSame(BitmapMemoryCache.getInstance().get(url), ((BitmapDrawable) view.getDrawable()).getBitmap());
		Bitmap inMemory = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		// Swapping in a different cached bitmap shows that display prefers memory over disk.
		BitmapMemoryCache.getInstance().put(url, inMemory);
		loader.display(url, view);
		assertSame(inMemory, ((BitmapDrawable) view.getDrawable()).getBitmap());

		String other = server.getUrl() + "files/icon_blue.png";
		loader.display(other, view);
		// An uncached URL first gets an AsyncDrawable; the downloaded bitmap that replaces it is
		// also put in the memory cache.
		assertTrue(view.getDrawable() instanceof ImageLoader.AsyncDrawable);
		awaitImage(view);
		assertSame(BitmapMemoryCache.getInstance().get(other), ((BitmapDrawable) view.getDrawable()).getBitmap());
		loader.display(server.getUrl() + "files/missing.png", view);
		// For a missing image, the placeholder bitmap must still be in place after the attempt
		// ends.
		Bitmap placeholder = ((BitmapDrawable) view.getDrawable()).getBitmap();
		awaitImage(view);
		assertSame(placeholder, ((BitmapDrawable) view.getDrawable()).getBitmap());
		// A URL containing a space makes downloadBitmap return null.
		assertNull(loader.downloadBitmap(server.getUrl() + "files/icon orange.png"));
	}

	@Test
	public void menuShowsAndHidesKeepsItsCheckAndOpensTheDownloadManager() throws Exception {
		OfferListController wall = open();
		assertFalse(shown(wall, "下载管理"));
		// The menu starts hidden because the keep-open flag is off, and the menu button toggles
		// it.
		findText(wall.getWindow().getDecorView(), "菜单").performClick();
		assertTrue(shown(wall, "下载管理"));
		findText(wall.getWindow().getDecorView(), "保持菜单展开").performClick();
		assertTrue(Preferences.getInstance(activity).isMenuChecked());
		findText(wall.getWindow().getDecorView(), "菜单").performClick();
		assertFalse(shown(wall, "下载管理"));
		// Once keep-open is saved, a newly opened wall shows its menu straight away.
		assertTrue(shown(open(), "下载管理"));
		findText(wall.getWindow().getDecorView(), "下载管理").performClick();
		assertEquals(TalterelDownloadManagerActivity.class.getName(),
				shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
