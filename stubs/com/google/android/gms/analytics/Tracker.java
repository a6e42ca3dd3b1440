// Stand-in for Google Analytics' Tracker (analytics service, not served): keeps its two switches
// and sends no hits.
package com.google.android.gms.analytics;

public class Tracker {
    private boolean exceptionReporting;
    private boolean autoActivityTracking;

    Tracker() {
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }
}
