// Stand-in for the Play Games client (sign-in and leaderboards), which no registry serves.
// Connecting succeeds at once; the leaderboard screen is an Intent; a submitted score is logged.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GamesClient {

	private static final String TAG = "GamesClient";
	private boolean connected = false;

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public GamesClient(Context context, OnConnectionFailedListener failedListener) {
	}

	/**
	 * Connected at once here; the real client connects asynchronously, so isConnected() stays
	 * false until its callback.
	 */
	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i(TAG, "submit score " + score + " to leaderboard " + leaderboardId);
	}
}
