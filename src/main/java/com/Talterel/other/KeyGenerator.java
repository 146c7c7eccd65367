package com.Talterel.other;

import java.util.UUID;

/**
 * Returns a random UUID as 32 hex characters with the hyphens removed.
 */
class KeyGenerator {

	static String generate() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
