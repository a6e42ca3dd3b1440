// Stand-in for ExoPlayer 2.9's MediaSource (media player library, 2.9 API not served): a source of
// media; the stand-in player loads none.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
