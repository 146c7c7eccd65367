/*
 * Mutable holder filled by AdvRewardResponse; count is set afterwards by OfferListController, not
 * by parsing.
 */
package com.Talterel.other;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页应用列表：本页应用、服务器上的总数，以及已列出的数量
 */
class PageInfo {
	List<AppInfo> apps = new ArrayList<AppInfo>();
	int total;
	int count;
}
