// In-memory stand-in for com.google.firebase.FirebaseApp: initializeApp/getInstance keep the apps
// by name in a map. The real SDK creates the default app at start from the app's resources; here
// getInstance() makes it on first call, with empty options, from the context of the first app that
// the program initialized. Apps belong to one Application: an app initialized from another one (as
// Robolectric starts a new Application for each run) drops those of the old one.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context applicationContext = context.getApplicationContext();
        if (!APPS.isEmpty() && APPS.values().iterator().next().applicationContext != applicationContext) {
            APPS.clear();
        }
        if (APPS.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(applicationContext);
        APPS.put(name, app);
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
        if (app == null) {
            if (APPS.isEmpty()) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            app = initializeApp(APPS.values().iterator().next().applicationContext,
                    new FirebaseOptions.Builder().build(), DEFAULT_APP_NAME);
        }
        return app;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    /** The context is not needed by this stand-in: all apps of the running Application. */
    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(APPS.values());
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
