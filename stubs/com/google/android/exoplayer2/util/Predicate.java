// Stand-in for ExoPlayer 2.9's Predicate (media player library, 2.9 API not served): a parameter
// type of OkHttpDataSource.
package com.google.android.exoplayer2.util;

public interface Predicate<T> {
    boolean evaluate(T input);
}
