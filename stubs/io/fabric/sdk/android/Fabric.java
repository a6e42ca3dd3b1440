// Stand-in for Fabric (the SDK host of Crashlytics, not served): a plain no-op; with() starts no kit.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Object... kits) {
        return INSTANCE;
    }
}
