package com.Talterel.other;

/**
 * Relays a list row click to the offer list: the adapter first marks the row at that position as
 * selected, and then the controller handles the click with that adapter.
 */
class ItemClickListener implements AppListAdapter.OnAppItemClickListener {
  final OfferListController owner;
  final AppListAdapter adapter;

  ItemClickListener(OfferListController owner, AppListAdapter adapter) {
    this.owner = owner;
    this.adapter = adapter;
  }

  @Override
  public void onAppItemClick(int position) {
    Logger.log("TalterelOfferAppActivity", "listAdapter.setOnAppItemClickListener");
    // Selection comes first so that handleAppItemClick reads the newly chosen row from the
    // adapter.
    adapter.selectItem(position);
    owner.handleAppItemClick(adapter);
  }
}
