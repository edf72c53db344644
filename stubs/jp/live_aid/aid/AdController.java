// Stand-in for the AID SDK's ad controller: it logs the popup it would show.
package jp.live_aid.aid;

import android.app.Activity;
import android.util.Log;

public class AdController {

	private static final String TAG = "AdController";
	private final String mediaCode;

	public enum CreativeStyle { POPUP_IMAGE }

	public enum DialogType { ON_DEMAND, ON_EXIT }

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
	}

	public void setCreativeStyle(CreativeStyle style) {
	}

	public void startPreloading() {
	}

	public void stopPreloading() {
	}

	public void showDialog(DialogType type) {
		Log.i(TAG, "show popup " + type + " " + mediaCode);
	}
}
