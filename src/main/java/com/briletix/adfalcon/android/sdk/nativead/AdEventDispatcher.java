/*
 * Forwards native ad lifecycle events to a NativeAdListener on behalf of one NativeAdView. Each
 * dispatch method calls AdWarning.warn for a null listener or ad, then calls the listener only
 * when its preconditions hold, so a missing piece drops the event instead of throwing. The shown
 * flag is set by dispatchShown and later read and cleared by NativeAdView when a click is
 * reported.
 */
package com.briletix.adfalcon.android.sdk.nativead;

import com.briletix.adfalcon.android.sdk.AdWarning;
import com.briletix.adfalcon.android.sdk.error.AdErrorCode;

public class AdEventDispatcher {
	private NativeAdListener listener;
	private NativeAdView ad;
	private boolean shown;

	public AdEventDispatcher(NativeAdView ad, NativeAdListener listener) {
		shown = false;
		setAd(ad);
		setListener(listener);
	}

	public void dispatchLoaded() {
		if (getListener() == null) {
			AdWarning.warn("Native Ad Listener is null");
		}
		if (getAd() == null) {
			AdWarning.warn("Native Ad is null");
		}
		if (getListener() != null && getAd() != null) {
			getListener().onAdLoaded(getAd());
		}
	}

	public void dispatchShown() {
		if (getListener() == null) {
			AdWarning.warn("Native Ad Listener is null");
		}
		if (getAd() == null) {
			AdWarning.warn("Native Ad is null");
		}
		if (getListener() != null && getAd() != null) {
			setShown(true);
			getListener().onAdShown(getAd());
		}
	}

	public void dispatchClicked() {
		if (getListener() == null) {
			AdWarning.warn("Native Ad Listener is null");
		}
		if (getAd() == null) {
			AdWarning.warn("Native Ad is null");
		}
		if (getListener() != null && getAd() != null) {
			getListener().onAdClicked(getAd());
		}
	}

	public void dispatchRemoved() {
		if (getListener() == null) {
			AdWarning.warn("Native Ad Listener is null");
		}
		if (getAd() == null) {
			AdWarning.warn("Native Ad is null");
		}
		// onAdRemoved takes no ad, so only the listener is checked and removal is delivered even
		// when the ad is null.
		if (getListener() != null) {
			getListener().onAdRemoved();
		}
	}

	public void dispatchFailed(String message, AdErrorCode adErrorCode) {
		if (getListener() == null) {
			AdWarning.warn("Native Ad Listener is null");
		}
		if (getAd() == null) {
			AdWarning.warn("Native Ad is null");
		}
		// The failure is also dropped unless the message and the error code are both non-null.
		if (getListener() != null && getAd() != null && message != null && adErrorCode != null) {
			getListener().onAdFailed(getAd(), adErrorCode, message);
		}
	}

	/**
	 * Returns false when the listener or url is null; otherwise it returns the listener's answer.
	 */
	public boolean dispatchShouldHandleUrl(String url) {
		if (getListener() != null && url != null) {
			return getListener().shouldHandleUrl(url);
		}
		return false;
	}

	public NativeAdListener getListener() {
		return listener;
	}

	public void setListener(NativeAdListener listener) {
		this.listener = listener;
	}

	public NativeAdView getAd() {
		return ad;
	}

	public void setAd(NativeAdView ad) {
		this.ad = ad;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}
}
