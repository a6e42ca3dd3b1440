// Stand-in for ExoPlayer 2.9's MetadataOutput (media player library, 2.9 API not served): receives
// a stream's metadata; the stand-in player finds none.
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
