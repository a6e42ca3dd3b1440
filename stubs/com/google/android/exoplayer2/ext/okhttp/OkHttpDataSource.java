// Stand-in for ExoPlayer 2.9's OkHttp extension OkHttpDataSource (media player library, 2.9 API
// not served): an HTTP source that keeps its headers; the stand-in player reads nothing.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Predicate;

import okhttp3.CacheControl;
import okhttp3.Call;

public class OkHttpDataSource implements HttpDataSource {
    private final HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSource(Call.Factory callFactory, String userAgent, Predicate<String> contentTypePredicate,
                            TransferListener<? super OkHttpDataSource> listener, CacheControl cacheControl,
                            HttpDataSource.RequestProperties defaultRequestProperties) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        if (defaultRequestProperties != null) {
            requestProperties.set(defaultRequestProperties.getSnapshot());
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }
}
