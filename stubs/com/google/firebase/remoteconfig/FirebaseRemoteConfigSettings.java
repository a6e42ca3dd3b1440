// In-memory stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings: the
// in-memory remote config has no server, so there is nothing to set.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
