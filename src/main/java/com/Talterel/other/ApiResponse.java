/*
 * Base of platform replies. ResponseFactory sets the error code from the body, then calls parse so
 * each subclass reads its own fields.
 */
package com.Talterel.other;

/**
 * 平台应答：error_code 为 0 表示成功，-1 表示连接失败或应答无法解析
 */
public abstract class ApiResponse {
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Replies that carry only the error code read nothing more.
	 */
	void parse(String jsonBodyStr) {
	}
}
