// Stand-in for the Paytm PG SDK's Log helper (payment gateway, not served): debug lines to logcat.
package com.paytm.pgsdk;

public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
