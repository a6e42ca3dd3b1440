// Stand-in for ExoPlayer 2.9's ExoPlaybackException (media player library, 2.9 API not served).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
