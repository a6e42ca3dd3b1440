// Stand-in for ExoPlayer 2.9's TrackSelectionArray (media player library, 2.9 API not served): a
// listener parameter type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
