// Stand-in for ExoPlayer 2.9's HlsMediaSource (media player library, 2.9 API not served): an HLS
// stream at a Uri, whose playlist gives the stand-in player the duration of on-demand media.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Reads the playlist (off the main thread): the sum of its segments' #EXTINF seconds for an on-demand
     * one (#EXT-X-ENDLIST), else C.TIME_UNSET (live, unreadable or not found).
     */
    public long readDurationMs() {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uri.toString()).build()).execute()) {
            String playlist = response.isSuccessful() ? response.body().string() : "";
            if (!playlist.contains("#EXT-X-ENDLIST")) return C.TIME_UNSET;
            double seconds = 0;
            for (String line : playlist.split("\n")) {
                if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            }
            return (long) (seconds * 1000);
        } catch (IOException | RuntimeException e) {
            return C.TIME_UNSET;
        }
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }
}
