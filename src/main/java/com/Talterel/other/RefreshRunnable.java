package com.Talterel.other;

/**
 * Posts a list request to the offer list controller, passing the number of apps currently in the
 * adapter so the request continues from what is already shown.
 */
class RefreshRunnable implements Runnable {
	final OfferListController owner;

	RefreshRunnable(OfferListController owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.requestAppList
				(owner.getListAdapter()
						.getCount());
	}
}
