/*
 * Keeps one static GamesClient for all calls: doOnCreate must run first, since every other method
 * uses client and would throw NullPointerException before it or after doOnDestroy. The activity's
 * lifecycle drives the connection through doOnStart and doOnStop. A failed connection that has a
 * resolution starts it under RC_SIGN_IN, and doOnActivityResult reconnects when that returns
 * RESULT_OK.
 */
package com.syleno.Social.GooglePlayServices;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;

/**
 * Drives the Play Games client for the host activity: sign-in follows the activity's lifecycle, and
 * the leaderboard helpers act only while signed in.
 */
public class GooglePlayServicesManager {

	/** Request code of the sign-in that the service asks the player for. */
	public static final int RC_SIGN_IN = 9001;
	private static final int RC_LEADERBOARDS = 9002;

	/** Leaderboard ids, one per game mode. */
	private static final String[] LEADERBOARD_IDS = {
		"YOUR_LEADERBOARD_ID_MODE0", "YOUR_LEADERBOARD_ID_MODE1" };

	private static GamesClient client = null;

	public static void doOnCreate(final Activity activity) {
		client = new GamesClient(activity, new GamesClient.OnConnectionFailedListener() {
			public void onConnectionFailed(ConnectionResult result) {
				if (result.hasResolution()) {
					result.startResolutionForResult(activity, RC_SIGN_IN);
				}
			}
		});
	}

	public static void doOnStart(Activity activity) {
		client.connect();
	}

	public static void doOnStop(Activity activity) {
		client.disconnect();
	}

	public static void doOnDestroy(Activity activity) {
		client = null;
	}

	public static void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
			client.connect();
		}
	}

	public static void showWorldLeaderboard(Activity activity) {
		if (client.isConnected()) {
			activity.startActivityForResult(client.getAllLeaderboardsIntent(), RC_LEADERBOARDS);
		} else {
			// Not connected: this call only starts a connect, so the screen opens on a later call
			// once connected.
			client.connect();
		}
	}

	public static void submitScore(Activity activity, int score, int which) {
		if (client.isConnected()) {
			// which 0 or 1 picks the id; other values throw ArrayIndexOutOfBoundsException, and
			// while disconnected the score is dropped.
			client.submitScore(LEADERBOARD_IDS[which], score);
		}
	}
}
