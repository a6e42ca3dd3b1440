// Stand-in for Twitter Kit's Callback (Twitter sign-in, not served): receives the sign-in outcome;
// the stand-in only ever calls failure.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
