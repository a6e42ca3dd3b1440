// Stand-in for the ad SDK's missing VisibilityCallback: what a visibility tracker asks of the ad it watches.
package com.briletix.adfalcon.android.sdk.visibility;

import android.content.Context;
import android.view.View;

import com.briletix.adfalcon.android.sdk.AdEvents;
import com.briletix.adfalcon.android.sdk.asset.NativeAdContent;
import com.briletix.adfalcon.android.sdk.nativead.AdEventDispatcher;
import com.briletix.adfalcon.android.sdk.nativead.AdState;

public interface VisibilityCallback {
	boolean isNativeAd();
	View getView();
	NativeAdContent getContent();
	AdEventDispatcher getDispatcher();
	Context getContext();
	void onStateChanged(AdState status);
	boolean isInterstitial();
	void onEvent(AdEvents.AdEvent adEvent);
}
