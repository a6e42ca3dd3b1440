/*
 * Shared state for one native ad: the view and activity held through weak references, the testing
 * flag, the visibility tracker, the event dispatcher, the content and an AdStateMachine that owns
 * the current state and error details. NativeAdView and its tracker callback read and write
 * through it, and state changes pass through setState to the machine.
 */
package com.briletix.adfalcon.android.sdk.nativead.context;

import android.app.Activity;

import com.briletix.adfalcon.android.sdk.asset.NativeAdContent;
import com.briletix.adfalcon.android.sdk.error.AdErrorCode;
import com.briletix.adfalcon.android.sdk.visibility.VisibilityTracker;
import com.briletix.adfalcon.android.sdk.nativead.state.AdStateMachine;
import com.briletix.adfalcon.android.sdk.nativead.AdEventDispatcher;
import com.briletix.adfalcon.android.sdk.nativead.AdState;
import com.briletix.adfalcon.android.sdk.nativead.NativeAdView;

import java.lang.ref.WeakReference;

public class AdContext {
    /**
     * Weak references let the view and activity be garbage collected, and their getters return
     * null once that happens or before they are set.
     */
    private WeakReference<NativeAdView> adView;
    private WeakReference<Activity> activity;
    private boolean testing;
    private VisibilityTracker visibilityTracker;
    private AdEventDispatcher dispatcher;
    private NativeAdContent content;
    private AdStateMachine stateMachine = new AdStateMachine(this);

    public void setTesting(boolean testingMode) {
        this.testing = testingMode;
    }

    public NativeAdView getAdView() {
        return adView == null ? null : adView.get();
    }

    public String getErrorMessage() {
        return stateMachine.getErrorMessage();
    }

    public AdErrorCode getErrorCode() {
        return stateMachine.getErrorCode();
    }

    public AdState getStatus() {
        // Falls back to none when there is no state machine.
        return stateMachine == null ? AdState.none : stateMachine.getState();
    }

    public void setState(AdState state, String errorMessage, AdErrorCode adErrorCode) throws Exception {
        // A clicked state first calls trackClick on the view, so getAdView() must still return it,
        // and only then updates the state machine.
        if (state == AdState.clicked) {
            getAdView().trackClick();
        }
        stateMachine.setState(state, errorMessage, adErrorCode);
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public VisibilityTracker getVisibilityTracker() {
        return visibilityTracker;
    }

    public void setVisibilityTracker(VisibilityTracker visibilityTracker) {
        this.visibilityTracker = visibilityTracker;
    }

    public NativeAdContent getContent() {
        return content;
    }

    public AdEventDispatcher getDispatcher() {
        return dispatcher == null ? null : dispatcher;
    }

    public void setDispatcher(AdEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
