// Stand-in for the ad SDK's missing AdLogger: writes to the log; debug lines only while loggingEnabled.
package com.briletix.adfalcon.android.sdk.util;

import android.util.Log;

public class AdLogger {
	public static boolean loggingEnabled;

	public static void logException(Exception e) {
		Log.e("AdFalcon", "ad error", e);
	}

	public static void debug(String message) {
		if (loggingEnabled) {
			Log.d("AdFalcon", message);
		}
	}
}
