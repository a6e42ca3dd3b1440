// Stand-in for the runtime-permission helper library's permission enum (shrunk name b.a.c; the
// library cannot be told, so the names stay as called): each value holds its Android permission.
package b.a;

import android.Manifest;

public enum c {
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    CAMERA(Manifest.permission.CAMERA),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS);

    final String permission;

    c(String permission) {
        this.permission = permission;
    }

    static c of(String permission) {
        for (c value : values()) {
            if (value.permission.equals(permission)) {
                return value;
            }
        }
        return null;
    }
}
