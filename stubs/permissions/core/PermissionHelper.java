// Stand-in for a runtime-permission helper library's check (package permissions.core, no served
// library found under that name): whether the app holds a permission.
package permissions.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionHelper {
    public static boolean hasPermission(Context context, Permission permission) {
        return ContextCompat.checkSelfPermission(context, permission.permission) == PackageManager.PERMISSION_GRANTED;
    }
}
