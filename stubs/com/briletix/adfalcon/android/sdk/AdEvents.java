// Stand-in for the ad SDK's missing AdEvents: only the nested AdEvent type that the native-ad view receives.
package com.briletix.adfalcon.android.sdk;

public class AdEvents {
	public static class AdEvent {
	}
}
