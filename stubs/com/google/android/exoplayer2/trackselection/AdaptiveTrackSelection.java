// Stand-in for ExoPlayer 2.9's AdaptiveTrackSelection (media player library, 2.9 API not served):
// only its factory, which a DefaultTrackSelector takes; the stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
