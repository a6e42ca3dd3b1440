/*
 * Callbacks an app supplies through NativeAdView.setListener. AdEventDispatcher calls them, and
 * shouldHandleUrl returns a boolean for a given URL.
 */
package com.briletix.adfalcon.android.sdk.nativead;

import com.briletix.adfalcon.android.sdk.error.AdErrorCode;

public interface NativeAdListener {
	public void onAdLoaded(NativeAdView ad);
	public void onAdFailed(NativeAdView ad, AdErrorCode adErrorCode, String message);
	public void onAdRemoved();
	public void onAdClicked(NativeAdView ad);
	public void onAdShown(NativeAdView ad);
	public boolean shouldHandleUrl(String url);
}
