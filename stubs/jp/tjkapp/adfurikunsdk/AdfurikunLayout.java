// Stand-in for the Adfurikun SDK's ad view: an empty frame that logs the ad it would show.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdfurikunLayout extends FrameLayout {

	private static final String TAG = "AdfurikunLayout";
	private String appKey;

	public AdfurikunLayout(Context context) {
		super(context);
	}

	public void setAdfurikunAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void startRotateAd() {
		Log.i(TAG, "show ad " + appKey);
	}

	public void restartRotateAd() {
		Log.i(TAG, "show ad again " + appKey);
	}

	public void stopRotateAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
	}
}
