/*
 * A null page, as before any load, means there is nothing more to load.
 */
package com.Talterel.other;

class PagingUtils {

	/**
	 * True while the server holds more apps than are listed.
	 */
	static boolean hasMore(PageInfo listData) {
		return listData != null && listData.count < listData.total;
	}
}
