// Stand-in for ExoPlayer 2.9's RTMP extension RtmpDataSourceFactory (media player library, 2.9
// API not served): gives RTMP sources; the stand-in player reads nothing.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

public final class RtmpDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
