/*
 * Handler that, on any message, scrolls the offer list just far enough to bring the adapter's ad
 * view fully on screen. It compares the ad view's bottom edge, in screen coordinates, with the
 * screen height, and scrolls by the overflow: smoothly over 500 ms on Froyo and later, and with an
 * instant scrollBy before that. Nothing happens if there is no ad view or if it already ends on
 * screen.
 */
package com.Talterel.other;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {

	final OfferListController owner;

	ScrollHandler(OfferListController owner){
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		View advView = owner.getListAdapter().getAdvView();
		if (advView != null) {
			int[] viewScreenXY = { 0, 0 };
			advView.getLocationOnScreen(viewScreenXY);
			int advBottom = viewScreenXY[1] + advView.getHeight();
			int screenBottom = ScreenUtils.getScreenSize(owner.context)[1]
					.intValue();
			// Example: a view with top 1700 and height 300 ends at 2000; on a 1920-pixel-tall
			// screen dY is 80, so the list scrolls 80 pixels.
			int dY = advBottom - screenBottom;
			if (dY > 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
					owner.listView
							.smoothScrollBy(dY,
									500);
				else {
					owner.listView
							.scrollBy(0, dY);
				}

			}
		}
		super.handleMessage(msg);
	}
}
