// Stand-in for the runtime-permission helper library's settings opener (shrunk name b.a.e; the
// library cannot be told, so the names stay as called): opens the system's settings page of a
// package, where blocked permissions can be granted.
package b.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class e {
    /** Does nothing without a context. */
    public static void a(Context context, String packageName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
