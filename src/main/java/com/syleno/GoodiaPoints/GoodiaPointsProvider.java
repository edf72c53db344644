/*
 * A ContentProvider that exposes one stored points value through a single content URI. query
 * returns the row keyed 'goodiapoints' from the goodiapoints table. update passes the incoming
 * "value" through GoodiaPointsCrypto.decode, clamps the result to 0..9999 and writes the plain
 * number back to that row. insert, delete and getType only log. onCreate builds the database
 * helper, so it must run before query or update.
 */
package com.syleno.GoodiaPoints;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class GoodiaPointsProvider extends ContentProvider {

	private final static String appName = "PicoNinjaTower";
	private final static String authority = "jp.co.goodia.PicoNinjaTower.GoodiaPoints.provider";
	private final static String uri =  "content://" + authority + "/goodiapoints";
	
	public final static Uri CONTENT_URI = Uri.parse(uri);
	public final static String SELECTION = null;
	public final static String[] SELECTION_ARGS = null;
	public final static String SORT_ORDER = null;

	/**
	 * This is the code uriMatcher returns for the goodiapoints path; any other URI yields
	 * UriMatcher.NO_MATCH (-1), and query and update then skip the database.
	 */
	private static int GOODIAPOINT_ID = 1;
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	private String TAG = "GoodiaPointsProvider";
	private GoodiaPointsSQLite db = null;


//-----------------------------------------------------
	
	  static {
        uriMatcher.addURI(authority, "goodiapoints", GOODIAPOINT_ID);
    }

	
	@Override
	public boolean onCreate() {
		Log.v( TAG, "onCreate");
		
		db = new GoodiaPointsSQLite( getContext() );	
		
		return true;
	}

	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) 
	{
		Log.v(TAG, "query()");
		
		Cursor c = null;	
			
		// For an unmatched URI, c stays null and the caller gets a null cursor.
		if( uriMatcher.match(uri) == GOODIAPOINT_ID )		// データを取り出す
		{
			 // The row is chosen by this fixed key rather than by the caller's selection.
			 String where = "key='goodiapoints'";
	        
			 // DBから読み込む
	        SQLiteDatabase r_db = db.getWritableDatabase();
	        c = r_db.query("goodiapoints",
	        		GoodiaPointsSQLite.PROJECTION_GOODIAPOINTS, 
	        			where, null, null, null, null);
		}
		
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) 
	{
		Log.v(TAG, "update()");
		
		int count = 0;
		
		// Integer.parseInt throws NumberFormatException when the decoded text is not a decimal
		// integer. Decoding happens before the URI check, so this can throw even for an unmatched
		// URI.
		int points = Integer.parseInt(GoodiaPointsCrypto.decode( appName, values.getAsString("value") ));
		points = limitedGoodiaPoints(points);
		
		ContentValues finalValues = new ContentValues();
		// The value is stored as text, for example "9999" after clamping.
		finalValues.put("value", points+"");
	
			
		if( uriMatcher.match(uri) == GOODIAPOINT_ID )	// データを保存
	    {
	    	 String where = "key='goodiapoints'";
		        
	    	 // DBに書き込む
	         SQLiteDatabase u_db = db.getWritableDatabase();
	         // count is the number of rows changed. It is 0 when no row has the key, because
	         // update never inserts one.
	         count = u_db.update( "goodiapoints", 
	        		 	finalValues, where, null);
	    }
		
		return count;
	}

	
	
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.v(TAG, "delete()");
		
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		Log.v(TAG, "getType()");
		
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {		
		Log.v(TAG, "insert()");

		return null;
	}
	
	
	
	
	/**
	 * Keeps points within 0..9999, both ends inclusive.
	 */
	private int limitedGoodiaPoints(int points)
	{
		// Example: 12000 becomes 9999, -5 becomes 0, and 250 is returned unchanged.
		if( points >= 9999)
		{
			points = 9999;
		}
		else if( points <= 0)
		{
			points = 0;
		}
		
		return points;		
	}
	
	
}
