/*
 * Opens a link with ACTION_VIEW; startActivity throws ActivityNotFoundException when no installed
 * app handles it.
 */
package com.syleno.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Share and link helpers for the host activity.
 */
public class ShareUtils {

	/**
	 * Opens path in the browser.
	 */
	public static void launchUrl(Activity activity, String path) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
	}
}
