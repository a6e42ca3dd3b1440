// Stand-in for Urban Airship's UriUtils (push service helper, not served): parses a value to a Uri.
package com.urbanairship.util;

import android.net.Uri;

public class UriUtils {
    /** A Uri of a String or Uri value; null for anything else, null included. */
    public static Uri parse(Object value) {
        if (!(value instanceof String || value instanceof Uri)) {
            return null;
        }
        return Uri.parse(value.toString());
    }
}
