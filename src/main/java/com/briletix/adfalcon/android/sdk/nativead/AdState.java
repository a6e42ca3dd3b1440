/*
 * Lifecycle states of a native ad, as returned by AdContext.getStatus.
 */
package com.briletix.adfalcon.android.sdk.nativead;

public enum AdState {
	none,
	loading,
	loaded,
	shown,
	failed,
	clicked,
}
