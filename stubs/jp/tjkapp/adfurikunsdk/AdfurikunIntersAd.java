// Stand-in for the Adfurikun SDK's interstitial: it logs the interstitial it would show.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdfurikunIntersAd {

	private static final String TAG = "AdfurikunIntersAd";
	private static final List<String> appKeys = new ArrayList<String>();

	public static void addIntersAdSetting(Activity activity, String appKey, String titleText,
			int frequency, int max, String buttonName, String cancelName) {
		appKeys.add(appKey);
	}

	/**
	 * Only logs; the real SDK shows the ad and notifies the listener.
	 */
	public static void showIntersAd(Activity activity, int index, OnAdfurikunIntersAdFinishListener listener) {
		Log.i(TAG, "show interstitial " + index + " " + appKeys.get(index) + " listener " + listener);
	}
}
