// Stand-in for Twitter Kit's SessionManager (Twitter sign-in, not served): holds the active session,
// which stays empty because the stand-in never signs in.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
