/*
 * SQLiteOpenHelper calls onCreate only when goodiapoints.db is missing, so the table and its seed
 * row are written once, before the provider first reads or writes.
 */
package com.syleno.GoodiaPoints;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database behind GoodiaPointsProvider: table "goodiapoints" holds the one row keyed 'goodiapoints',
 * made with the value 0 so that the provider's update finds it.
 */
public class GoodiaPointsSQLite extends SQLiteOpenHelper {

	private static final String DB_NAME = "goodiapoints.db";
	/**
	 * Raising this makes the helper call onUpgrade, which leaves the table as it is.
	 */
	private static final int DB_VERSION = 1;

	/** The columns that the provider's query returns. */
	public static final String[] PROJECTION_GOODIAPOINTS = { "key", "value" };

	public GoodiaPointsSQLite(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The primary key allows one 'goodiapoints' row; value is TEXT, so even the seed 0 is
		// stored as a string.
		db.execSQL("CREATE TABLE goodiapoints (key TEXT PRIMARY KEY, value TEXT)");
		ContentValues row = new ContentValues();
		row.put("key", "goodiapoints");
		row.put("value", "0");
		db.insert("goodiapoints", null, row);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
