// Stand-in for the ad SDK's missing VisibilityTracker (an ad service is not rebuilt): only knows whether it
// was started and not interrupted; it measures nothing.
package com.briletix.adfalcon.android.sdk.visibility;

public class VisibilityTracker {
	private boolean tracking;

	public VisibilityTracker(VisibilityCallback callback) {
	}

	public boolean isTracking() {
		return tracking;
	}

	public void start() {
		tracking = true;
	}

	public void interrupt() {
		tracking = false;
	}
}
