// Stand-in for ExoPlayer's TransferListener (media player library, 2.9 API not served), in the
// generic form of 2.8 that the app's code is written against: a listener type only, no transfer
// happens.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
