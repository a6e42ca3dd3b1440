// In-memory stand-in for com.google.firebase.FirebaseOptions: the options that the app sets.
package com.google.firebase;

/**
 * Holds options with no getters; unlike Firebase, build also accepts a missing application ID
 * without throwing.
 */
public final class FirebaseOptions {
    private final String applicationId;
    private final String apiKey;
    private final String databaseUrl;

    private FirebaseOptions(String applicationId, String apiKey, String databaseUrl) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
    }

    public static final class Builder {
        private String applicationId;
        private String apiKey;
        private String databaseUrl;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions(applicationId, apiKey, databaseUrl);
        }
    }
}
