// Stand-in for Twitter Kit's DefaultLogger (Twitter sign-in, not served): keeps its log level.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
