// Stand-in for Twitter Kit's TwitterConfig (Twitter sign-in, not served): the settings that
// Twitter.initialize takes.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final boolean debug;

    private TwitterConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder(Context context) {
        }

        /**
         * Ignores its argument, as twitterAuthConfig does; Twitter Kit's builder keeps both.
         */
        public Builder logger(DefaultLogger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(debug);
        }
    }
}
