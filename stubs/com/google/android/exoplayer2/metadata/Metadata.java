// Stand-in for ExoPlayer 2.9's Metadata (media player library, 2.9 API not served): a list of
// metadata entries, such as ID3 frames of a stream.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries == null ? new Entry[0] : entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
