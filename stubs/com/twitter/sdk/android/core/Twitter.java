// Stand-in for Twitter Kit's Twitter entry point (Twitter sign-in, not served): remembers that it
// was initialized and with which debug flag.
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    /** False until initialize ran with a config that has debug set. */
    public static boolean isDebug() {
        return config != null && config.debug;
    }
}
