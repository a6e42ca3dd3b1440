// Stand-in for ExoPlayer 2.9's DataSource (media player library, 2.9 API not served): a source of
// media bytes; the stand-in player reads none, so it has no members here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
