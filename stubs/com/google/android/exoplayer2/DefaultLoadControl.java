// Stand-in for ExoPlayer 2.9's DefaultLoadControl (media player library, 2.9 API not served): the
// stand-in player buffers nothing, so it holds no settings.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
