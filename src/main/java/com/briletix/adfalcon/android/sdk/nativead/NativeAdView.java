/*
 * A viewability view that ties a native ad's on-screen lifecycle to visibility tracking. Attach,
 * detach and visibility callbacks call startTracking or stopTracking, which read the ad state from
 * a private AdContext. In the loaded state a VisibilityTracker is created and started, or
 * interrupted when the view is hidden. In the clicked state a pending click is reported once. The
 * tracker's callback reads the view, content, dispatcher and activity back from the same AdContext
 * and feeds state changes into AdContext.setState, while the public setters store the listener and
 * testing flag in that context.
 */
package com.briletix.adfalcon.android.sdk.nativead;

import android.content.Context;
import android.view.View;

import com.briletix.adfalcon.android.sdk.AdEvents;
import com.briletix.adfalcon.android.sdk.error.AdErrorCode;
import com.briletix.adfalcon.android.sdk.asset.NativeAdContent;
import com.briletix.adfalcon.android.sdk.visibility.VisibilityCallback;
import com.briletix.adfalcon.android.sdk.visibility.VisibilityTracker;
import com.briletix.adfalcon.android.sdk.util.AdLogger;
import com.briletix.adfalcon.android.sdk.nativead.context.AdContext;
import com.briletix.adfalcon.android.sdk.viewability.ViewabilityView;

public class NativeAdView extends ViewabilityView {

    private AdContext adContext = new AdContext();

    /**
     * Runs on attach and each time the view or its window turns visible, so it must tolerate
     * repeated calls. Any exception is logged and not rethrown into the view callbacks.
     */
    void startTracking() {
        try {
            if (getAdContext().getStatus() == AdState.loaded) {
                // Create a new tracker unless one is already running
                if (getAdContext().getVisibilityTracker() == null
                        || !getAdContext().getVisibilityTracker().isTracking()) {
                    // Each callback method calls getAdContext() when invoked, so it sees the
                    // current view, content, dispatcher and activity rather than values captured
                    // when the tracker was built.
                    getAdContext().setVisibilityTracker(
                            new VisibilityTracker(new VisibilityCallback() {
                                @Override
                                public boolean isNativeAd() {
                                    return true;
                                }

                                @Override
                                public View getView() {
                                    return getAdContext().getAdView();
                                }

                                @Override
                                public NativeAdContent getContent() {
                                    return getAdContext().getContent();
                                }

                                @Override
                                public AdEventDispatcher getDispatcher() {
                                    return getAdContext()
                                            .getDispatcher();
                                }

                                @Override
                                public Context getContext() {
                                    return getAdContext().getActivity();
                                }

                                @Override
                                public void onStateChanged(AdState status) {
                                    // State changes reported by the tracker carry no error message
                                    // or code. Any exception from setState is logged here so it
                                    // does not escape into the tracker.
                                    try {
                                        getAdContext().setState(status, null, null);
                                    } catch (Exception e) {
                                        AdLogger.logException(e);
                                    }
                                }

                                @Override
                                public boolean isInterstitial() {
                                    return false;
                                }

                                @Override
                                public void onEvent(AdEvents.AdEvent adEvent) {
                                }
                            }));
                }
                // Starts the tracker only when it is not already running, so repeated visible
                // events do not restart it.
                if (!getAdContext().getVisibilityTracker().isTracking()) {
                    getAdContext().getVisibilityTracker().start();
                    AdLogger.debug("getAdContext().getVisibilityHandler().start()");
                }
            } else if (getAdContext().getStatus() == AdState.clicked) {
                // A click is reported only after the ad was shown through this dispatcher.
                // Clearing shown afterwards makes later attach or visible events skip it, so
                // onAdClicked fires once per show.
                if (getAdContext().getDispatcher() != null
                        && getAdContext().getDispatcher().isShown()) {
                    getAdContext().getDispatcher().dispatchClicked();
                    getAdContext().getDispatcher().setShown(false);
                }
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    /**
     * Interrupts the tracker only while the state is loaded; in any other state a running tracker
     * is left alone.
     */
    void stopTracking() {
        try {
            if (getAdContext() != null
                    && getAdContext().getStatus() == AdState.loaded) {
                if (getAdContext().getVisibilityTracker() != null
                        && getAdContext().getVisibilityTracker().isTracking()) {
                    AdLogger.debug("getAdContext().getVisibilityHandler().interrupt()");
                    getAdContext().getVisibilityTracker().interrupt();
                }
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Tracking starts before the superclass handles the attach, and in onDetachedFromWindow it
        // stops before the superclass handles the detach.
        startTracking();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTracking();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Any value other than VISIBLE, such as INVISIBLE or GONE, stops tracking, and the window
        // callback below follows the same rule.
        if (visibility == View.VISIBLE) {
            startTracking();
        } else {
            stopTracking();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            startTracking();
        } else {
            stopTracking();
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public void setListener(NativeAdListener adListener) {
        // Each call builds a new AdEventDispatcher and replaces the old one, so its shown flag
        // starts over at false.
        getAdContext().setDispatcher(new AdEventDispatcher(this, adListener));
    }

    public NativeAdListener getListener() {
        // Returns null until setListener has been called.
        if (getAdContext().getDispatcher() == null) {
            return null;
        }
        return getAdContext().getDispatcher().getListener();
    }

    public AdState getStatus() {
        return getAdContext().getStatus();
    }

    public void setTesting(boolean testing) {
        getAdContext().setTesting(testing);
    }

    public void setLogging(boolean logging) {
        // Assigns a static flag on AdLogger, so it switches logging for every ad view, not just
        // this one.
        AdLogger.loggingEnabled = logging;
    }

    public String getErrorMessage() {
        return getAdContext().getErrorMessage();
    }

    public AdErrorCode getErrorCode() {
        return getAdContext().getErrorCode();
    }

    private AdContext getAdContext() {
        return adContext;
    }

    private void setAdContext(AdContext adContext) {
        this.adContext = adContext;
    }
}
