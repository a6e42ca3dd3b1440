// Stand-in for the ad SDK's missing ViewabilityView: the container view a native ad extends, built on the
// running application (its subclass declares no constructor); clicks are not measured.
package com.briletix.adfalcon.android.sdk.viewability;

import android.app.ActivityThread;
import android.widget.FrameLayout;

public class ViewabilityView extends FrameLayout {
	public ViewabilityView() {
		super(ActivityThread.currentApplication());
	}

	public void trackClick() {
	}
}
