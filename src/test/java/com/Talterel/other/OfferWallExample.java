/*
 * Shows how the offer wall is used: a controller is opened with a load listener that prints
 * success or failure, and after each settle the listed app names and descriptions are printed,
 * once for the first page and again after loadMore.
 */
package com.Talterel.other;

import org.junit.Test;

/**
 * The README's example: a host activity initializes the SDK against the stand-in server (see
 * PlatformTestCase), opens the offer wall and prints what the list shows, then loads more.
 */
public class OfferWallExample extends PlatformTestCase {

	@Test
	public void openTheOfferWall() throws Exception {
		OfferListController wall = new OfferListController(activity, new LoadListener() {
			@Override
			public void onLoadSucceeded() {
				System.out.println("Offer wall loaded.");
			}

			@Override
			public void onLoadFailed() {
				System.out.println("Offer wall failed to load.");
			}
		});
		wall.show();
		settle();
		print(wall);
		wall.loadMore();
		settle();
		print(wall);
	}

	static void print(OfferListController wall) {
		System.out.println("The offer wall lists " + wall.getListAdapter().getCount() + " apps:");
		for (int i = 0; i < wall.getListAdapter().getCount(); i++) {
			AppInfo app = (AppInfo) wall.getListAdapter().getItem(i);
			System.out.println("  " + app.getName() + " - " + app.getDesc());
		}
	}
}
