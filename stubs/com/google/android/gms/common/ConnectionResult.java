// Stand-in for Play services' failed connection. The GamesClient stand-in connects at once, so none is made
// and none has a sign-in to ask the player for.
package com.google.android.gms.common;

import android.app.Activity;

public class ConnectionResult {

	/**
	 * Always false in this stub; in Play services it is true when the result holds a resolution to
	 * start.
	 */
	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) {
	}
}
