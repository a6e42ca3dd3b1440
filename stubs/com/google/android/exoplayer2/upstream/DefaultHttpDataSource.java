// Stand-in for ExoPlayer 2.9's DefaultHttpDataSource (media player library, 2.9 API not served): an
// HTTP source that keeps its headers; the stand-in player reads nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSource implements HttpDataSource {
    private final RequestProperties requestProperties = new RequestProperties();

    DefaultHttpDataSource(RequestProperties defaultRequestProperties) {
        requestProperties.set(defaultRequestProperties.getSnapshot());
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }
}
