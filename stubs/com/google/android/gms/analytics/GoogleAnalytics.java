// Stand-in for Google Analytics' GoogleAnalytics (analytics service; its implementation AAR is not
// served): a plain stand-in that hands out trackers and reports nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void enableAutoActivityReports(Application application) {
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }

    /** The tracker's settings would come from the given XML resource; the stand-in keeps none. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
