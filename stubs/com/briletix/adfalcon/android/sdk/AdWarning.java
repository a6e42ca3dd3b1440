// Stand-in for the ad SDK's missing AdWarning (an ad service is not rebuilt): writes a warning to the log.
package com.briletix.adfalcon.android.sdk;

import android.util.Log;

public class AdWarning {
	public static void warn(String message) {
		Log.w("AdFalcon", message);
	}
}
