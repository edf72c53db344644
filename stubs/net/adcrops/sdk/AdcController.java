// Stand-in for the adcrops SDK's controller. There is no ad server: its offer list starts empty.
package net.adcrops.sdk;

import android.content.Context;

import net.adcrops.sdk.data.AdcAdData;
import net.adcrops.sdk.exception.AdcSecurityException;

import java.util.ArrayList;
import java.util.List;

public class AdcController {

	private static boolean initialized = false;
	private static final List<AdcAdData> adDataList = new ArrayList<AdcAdData>();

	public static void initialize(Context context) throws AdcSecurityException {
		initialized = true;
	}

	public static boolean isInstance() {
		return initialized;
	}

	public static List<AdcAdData> getAdDataList() {
		return adDataList;
	}
}
