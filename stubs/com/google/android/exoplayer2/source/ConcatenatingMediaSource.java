// Stand-in for ExoPlayer 2.9's ConcatenatingMediaSource (media player library, 2.9 API not
// served): a list of sources played one after another.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources.addAll(Arrays.asList(sources));
    }

    public synchronized void addMediaSource(MediaSource source) {
        sources.add(source);
    }

    public synchronized void removeMediaSource(int index) {
        sources.remove(index);
    }

    public synchronized int getSize() {
        return sources.size();
    }
}
