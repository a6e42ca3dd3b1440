// Stand-in for Chartboost's Chartboost (ad service, not served): a plain no-op; it shows no ad, so
// onBackPressed never consumes the back press.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** True when an ad on screen took the back press; the stand-in never shows one. */
    public static boolean onBackPressed() {
        return false;
    }
}
