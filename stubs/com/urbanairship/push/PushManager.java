// Stand-in for Urban Airship's PushManager (push service, not served): no channel and no
// registration token are ever given (both null); the channel's tags (set through editTags) and the two
// switches are stored.
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

public class PushManager {
    private boolean userNotificationsEnabled;
    private boolean pushEnabled;
    private final Set<String> tags = new HashSet<>();

    public String getChannelId() {
        return null;
    }

    public String getRegistrationToken() {
        return null;
    }

    public synchronized Set<String> getTags() {
        return new HashSet<>(tags);
    }

    public TagEditor editTags() {
        return new TagEditor() {
            @Override
            protected void onApply(Set<String> add, Set<String> remove) {
                synchronized (PushManager.this) {
                    tags.removeAll(remove);
                    tags.addAll(add);
                }
            }
        };
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }
}
