// Stand-in for Urban Airship's PushManager (push service, not served): no channel and no
// registration token are ever given (both null), no tags are set on the device, and the two
// switches are stored.
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public class PushManager {
    private boolean userNotificationsEnabled;
    private boolean pushEnabled;

    public String getChannelId() {
        return null;
    }

    public String getRegistrationToken() {
        return null;
    }

    public Set<String> getTags() {
        return new HashSet<>();
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }
}
