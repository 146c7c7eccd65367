/*
 * Lazily created holder of the session key and public key. The public key is read once, at
 * creation, from the "publickey" preferences, so DianJinPlatform.initialize must run first.
 * sessionKey starts as null.
 */
package com.Talterel.other;

import android.content.Context;

import com.Talterel.DianJinPlatform;

/**
 * 会话凭据与公钥；公钥从 savePublicKey 保存的 SharedPreferences 读回
 */
public class SessionState {
	private static SessionState instance;

	public String sessionKey;
	public String publicKey;

	public static synchronized SessionState getInstance() {
		if (instance == null) {
			instance = new SessionState();
			instance.publicKey = DianJinPlatform.sContext.getSharedPreferences("publickey",
					Context.MODE_PRIVATE).getString("key", null);
		}
		return instance;
	}
}
