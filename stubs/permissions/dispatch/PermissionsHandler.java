// Stand-in for a runtime-permission helper library's result hand-off for activities (package
// permissions.dispatch, no served library found under that name): the same hand-off as b.a.d.
package permissions.dispatch;

import android.app.Activity;

public class PermissionsHandler {
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        b.a.d.a(activity, requestCode, permissions, grantResults);
    }
}
