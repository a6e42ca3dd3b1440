// Stand-in for Urban Airship's UAirship (push service, not served): the push and action parts the
// app reads. There is no Airship service behind it: a host sends pushes to the app's AirshipReceiver.
package com.urbanairship;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship INSTANCE = new UAirship();
    private final PushManager pushManager = new PushManager();
    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final NamedUser namedUser = new NamedUser();

    public static UAirship shared() {
        return INSTANCE;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }
}
