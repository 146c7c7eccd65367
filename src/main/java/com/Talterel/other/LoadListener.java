/*
 * Callback the host implements to learn whether the offer wall list loaded or failed.
 */
package com.Talterel.other;

/**
 * 宿主应用传入，积分墙列表加载成功或失败时回调
 */
public interface LoadListener {
	void onLoadSucceeded();

	void onLoadFailed();
}
