// Stand-in for Crashlytics (Fabric crash reporting, not served): a plain no-op reporter; nothing is
// sent anywhere. Only the members that the app calls.
package com.crashlytics.android;

public class Crashlytics {
    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setString(String key, String value) {
    }

    public static void setUserIdentifier(String identifier) {
    }
}
