/*
 * Undoes a sending app's encoding; XOR is its own inverse, so this same loop with the same key
 * would also encode.
 */
package com.syleno.GoodiaPoints;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the points value that other apps send to GoodiaPointsProvider: Base64 of the text's UTF-8
 * bytes, each XOR-ed with the key's bytes in turn.
 */
public class GoodiaPointsCrypto {

	public static String decode(String key, String text) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		byte[] b = Base64.decode(text, Base64.DEFAULT);
		for (int i = 0; i < b.length; i++) {
			// An empty key makes i % 0 throw ArithmeticException.
			b[i] ^= k[i % k.length];
		}
		return new String(b, StandardCharsets.UTF_8);
	}
}
