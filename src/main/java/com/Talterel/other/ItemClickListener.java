package com.Talterel.other;

class ItemClickListener implements AppListAdapter.OnAppItemClickListener {
  final OfferListController owner;
  final AppListAdapter accountType;

  ItemClickListener(OfferListController owner, AppListAdapter accountType) {
    this.owner = owner;
    this.accountType = accountType;
  }

  @Override
  public void onAppItemClick(int position) {
    Logger.log("TalterelOfferAppActivity", "listAdapter.setOnAppItemClickListener");
    accountType.selectItem(position);
    owner.handleAppItemClick(accountType);
  }
}
