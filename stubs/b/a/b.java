// Stand-in for the runtime-permission helper library's result callback (shrunk name b.a.b; the
// library cannot be told, so the names stay as called). The lists: granted; denied, the system may
// still ask again; blocked, denied for good before this request (no dialog was shown); just
// blocked, denied for good in this request.
package b.a;

import java.util.ArrayList;

public interface b {
    void a(ArrayList<c> granted, ArrayList<c> denied, ArrayList<c> blocked, ArrayList<c> justBlocked);
}
