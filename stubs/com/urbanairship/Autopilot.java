// Stand-in for Urban Airship's Autopilot (push service, not served): the hooks the app's autopilot
// overrides, and the take-off that the service's provider (UrbanAirshipProvider) runs at the app's start.
package com.urbanairship;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Autopilot {
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }

    /** The autopilot that the manifest names (meta-data com.urbanairship.autopilot) gets its config call, then the ready call. */
    public static void automaticTakeOff(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString("com.urbanairship.autopilot");
            if (name == null) {
                return;
            }
            Autopilot autopilot = (Autopilot) Class.forName(name).getDeclaredConstructor().newInstance();
            autopilot.createAirshipConfigOptions(context);
            autopilot.onAirshipReady(UAirship.shared());
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
