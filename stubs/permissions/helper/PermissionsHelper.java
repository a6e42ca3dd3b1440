// Stand-in for a runtime-permission helper library's result hand-off for fragments (package
// permissions.helper, no served library found under that name): the same hand-off as b.a.d.
package permissions.helper;

import androidx.fragment.app.Fragment;

public class PermissionsHelper {
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        b.a.d.a(fragment, requestCode, permissions, grantResults);
    }
}
