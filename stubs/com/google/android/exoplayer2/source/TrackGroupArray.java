// Stand-in for ExoPlayer 2.9's TrackGroupArray (media player library, 2.9 API not served): a
// listener parameter type only.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
