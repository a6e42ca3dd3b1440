// Stand-in for Urban Airship's Autopilot (push service, not served): the hooks the app's autopilot
// overrides. Without the service nothing takes off, so they are not called.
package com.urbanairship;

import android.content.Context;

public class Autopilot {
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
