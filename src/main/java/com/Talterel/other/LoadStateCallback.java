package com.Talterel.other;

/**
 * Callback pair that marks entering and leaving a loading state.
 */
public interface LoadStateCallback {
	/**
	 * 进入加载状态
	 */
	void onLoadStart();

	/**
	 * 退出加载状态
	 */
	void onLoadEnd();
}
