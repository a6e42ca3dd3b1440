// Stand-in for ExoPlayer 2.9's VideoListener (media player library, 2.9 API not served): video
// events; the stand-in player draws nothing, but reports its first frame once ready.
package com.google.android.exoplayer2.video;

public interface VideoListener {
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onRenderedFirstFrame() {
    }
}
