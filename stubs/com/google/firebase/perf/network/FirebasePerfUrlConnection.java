// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection: performance monitoring is
// not rebuilt; the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
