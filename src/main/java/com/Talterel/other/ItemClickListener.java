package com.Talterel.other;

class ItemClickListener implements AccountType.OnAppItemClickListener {
  final OfferListController owner;
  final AccountType accountType;

  ItemClickListener(OfferListController owner, AccountType accountType) {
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
