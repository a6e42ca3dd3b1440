// Stand-in for com.google.firebase.iid.FirebaseInstanceId: the token is generated on first use and
// kept for the run; no messaging server is reached. Host hook: hostRefreshToken(context, token), the
// messaging server giving the app a new token, which the token event takes to the app's service that
// filters it (FirebaseInstanceIdService).
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public static void hostRefreshToken(Context context, String token) {
        synchronized (INSTANCE) {
            INSTANCE.token = token;
        }
        context.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName()));
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
