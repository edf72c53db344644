/*
 * Runs GoodiaPointsProvider through the app's ContentResolver under Robolectric: encoded plays a
 * sending app, and stored reads the one row back. Each test relies on starting from the seeded 0.
 */
package com.syleno.GoodiaPoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodiaPointsProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** What a sending app does: the text's UTF-8 bytes XOR-ed with the app name, in Base64. */
	private static ContentValues encoded(String text) {
		// The provider must decode with this same key, or the numbers checked below would not come
		// back.
		byte[] key = "PicoNinjaTower".getBytes(StandardCharsets.UTF_8);
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= key[i % key.length];
		}
		ContentValues values = new ContentValues();
		// Base64.DEFAULT ends the text with a newline, which decoding with DEFAULT accepts.
		values.put("value", Base64.encodeToString(bytes, Base64.DEFAULT));
		return values;
	}

	private int stored() {
		try (Cursor c = resolver.query(GoodiaPointsProvider.CONTENT_URI, null, null, null, null)) {
			// The seeded row makes moveToFirst succeed; getInt reads the TEXT value as a number.
			c.moveToFirst();
			return c.getInt(c.getColumnIndexOrThrow("value"));
		}
	}

	@Test
	public void updateStoresTheValueClampedAndQueryReadsItBack() {
		assertEquals(0, stored());
		assertEquals(1, resolver.update(GoodiaPointsProvider.CONTENT_URI, encoded("12000"), null, null));
		// 12000 comes back capped at 9999, and -5 below is raised to 0.
		assertEquals(9999, stored());
		resolver.update(GoodiaPointsProvider.CONTENT_URI, encoded("-5"), null, null);
		assertEquals(0, stored());
		resolver.update(GoodiaPointsProvider.CONTENT_URI, encoded("1234"), null, null);
		assertEquals(1234, stored());
	}

	@Test
	public void anUnmatchedUriUpdatesNothingAndQueriesNull() {
		Uri other = Uri.parse("content://jp.co.goodia.PicoNinjaTower.GoodiaPoints.provider/other");
		// Another path: no row is updated and the query gives a null cursor, not an exception.
		assertEquals(0, resolver.update(other, encoded("5"), null, null));
		assertNull(resolver.query(other, null, null, null, null));
		assertEquals(0, stored());
	}

	@Test
	public void aValueThatIsNotANumberThrowsAndKeepsTheStoredValue() {
		resolver.update(GoodiaPointsProvider.CONTENT_URI, encoded("42"), null, null);
		try {
			// "many" fails to parse, so the NumberFormatException reaches the caller and the row
			// keeps 42; fail() runs only if nothing is thrown.
			resolver.update(GoodiaPointsProvider.CONTENT_URI, encoded("many"), null, null);
			fail();
		} catch (NumberFormatException expected) {
		}
		assertEquals(42, stored());
	}
}
