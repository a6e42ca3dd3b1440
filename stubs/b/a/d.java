// Stand-in for the runtime-permission helper library's request builder (shrunk name b.a.d; the
// library cannot be told, so the names stay as called): d.a() starts a request, a(int) sets its
// request code, a(c...) the permissions, a(boolean) an option that is kept (the callers show no
// use of it), a(b) the callback, and a(Fragment) or a(Activity) runs it: permissions already held
// go straight to the callback, the others are asked for from the system, and the screen's
// onRequestPermissionsResult hands the answer back through d.a(screen, code, permissions, results)
// (for an activity, the helper's own view-less fragment asks and hands it back).
package b.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class d {
    private static final Map<Integer, d> PENDING = new HashMap<>();

    private int requestCode;
    private final Set<c> permissions = new LinkedHashSet<>();
    private boolean option;
    private b callback;
    private final ArrayList<c> alreadyGranted = new ArrayList<>();
    private final Set<c> rationaleBefore = new LinkedHashSet<>();

    public static d a() {
        return new d();
    }

    public d a(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public d a(c... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public d a(boolean option) {
        this.option = option;
        return this;
    }

    public d a(b callback) {
        this.callback = callback;
        return this;
    }

    public void a(Fragment fragment) {
        String[] missing = check(fragment.requireContext());
        if (missing.length == 0) {
            return;
        }
        for (c permission : permissions) {
            if (!alreadyGranted.contains(permission) && fragment.shouldShowRequestPermissionRationale(permission.permission)) {
                rationaleBefore.add(permission);
            }
        }
        fragment.requestPermissions(missing, requestCode);
    }

    public void a(Activity activity) {
        String[] missing = check(activity);
        if (missing.length == 0) {
            return;
        }
        for (c permission : permissions) {
            if (!alreadyGranted.contains(permission) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission)) {
                rationaleBefore.add(permission);
            }
        }
        if (activity instanceof FragmentActivity) {
            // The answer comes back to a screen of the helper's own, which hands it on (the activity need not).
            Asker asker = new Asker();
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, "b.a.d").commitNow();
            asker.requestPermissions(missing, requestCode);
            return;
        }
        ActivityCompat.requestPermissions(activity, missing, requestCode);
    }

    /** The helper's screen, without a view, that asks for an activity and hands the answer to the waiting request. */
    public static class Asker extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            a(this, requestCode, permissions, grantResults);
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Hands a system answer to the request of that code, if one is waiting; the screen is the
     * Fragment or Activity that asked.
     */
    public static void a(Object screen, int requestCode, String[] permissions, int[] grantResults) {
        d request;
        synchronized (PENDING) {
            request = PENDING.remove(requestCode);
        }
        if (request == null) {
            return;
        }
        ArrayList<c> granted = new ArrayList<>(request.alreadyGranted);
        ArrayList<c> denied = new ArrayList<>();
        ArrayList<c> blocked = new ArrayList<>();
        ArrayList<c> justBlocked = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            c permission = c.of(permissions[i]);
            if (permission == null) {
                continue;
            }
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (rationale(screen, permission)) {
                denied.add(permission);
            } else if (request.rationaleBefore.contains(permission)) {
                justBlocked.add(permission);
            } else {
                blocked.add(permission);
            }
        }
        if (request.callback != null) {
            request.callback.a(granted, denied, blocked, justBlocked);
        }
    }

    /** Returns the permissions not held yet; with none, the callback has been told already. */
    private String[] check(Context context) {
        ArrayList<String> missing = new ArrayList<>();
        for (c permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission.permission) == PackageManager.PERMISSION_GRANTED) {
                alreadyGranted.add(permission);
            } else {
                missing.add(permission.permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.a(new ArrayList<>(alreadyGranted), new ArrayList<c>(), new ArrayList<c>(), new ArrayList<c>());
            }
        } else {
            synchronized (PENDING) {
                PENDING.put(requestCode, this);
            }
        }
        return missing.toArray(new String[0]);
    }

    private static boolean rationale(Object screen, c permission) {
        if (screen instanceof Fragment) {
            return ((Fragment) screen).shouldShowRequestPermissionRationale(permission.permission);
        }
        return screen instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) screen, permission.permission);
    }
}
