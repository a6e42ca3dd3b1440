// Stand-in for ExoPlayer 2.9's LeastRecentlyUsedCacheEvictor (media player library, 2.9 API not
// served): the cache size limit; nothing is cached by the stand-in player.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
