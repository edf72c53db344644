// Stand-in for the Adfurikun SDK's ad wall: it logs the wall it would show.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.util.Log;

public class AdfurikunWallAd {

	private static final String TAG = "AdfurikunWallAd";
	private static String appKey;

	public static void initializeWallAdSetting(Activity activity, String appKey) {
		AdfurikunWallAd.appKey = appKey;
	}

	public static void showWallAd(Activity activity, OnAdfurikunWallAdFinishListener listener) {
		Log.i(TAG, "show wall " + appKey + " listener " + listener);
	}

	public static void adfurikunWallAdFinalizeAll() {
	}
}
