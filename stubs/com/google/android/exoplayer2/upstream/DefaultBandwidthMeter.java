// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter (media player library, 2.9 API not served):
// measures nothing, since no transfer happens; a TransferListener as in the app's code.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements TransferListener<Object> {
}
