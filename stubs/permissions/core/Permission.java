// Stand-in for a runtime-permission helper library's permission enum (package permissions.core,
// no served library found under that name): each value holds its Android permission.
package permissions.core;

import android.Manifest;

public enum Permission {
    READ_CONTACTS(Manifest.permission.READ_CONTACTS);

    final String permission;

    Permission(String permission) {
        this.permission = permission;
    }
}
