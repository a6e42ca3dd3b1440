// Stand-in for ExoPlayer 2.9's SimpleCache (media player library, 2.9 API not served): a cache
// folder; nothing is cached by the stand-in player.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {
    private final File cacheDir;
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
    }
}
