// Stand-in for ExoPlayer 2.9's OkHttp extension OkHttpDataSourceFactory (media player library, 2.9
// API not served): gives OkHttpDataSources.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener<? super DataSource> listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        // The returned source only keeps its request headers and opens no connection, unlike the
        // library's source, which fetches through callFactory.
        return new OkHttpDataSource(callFactory, userAgent, null, listener, null, defaultRequestProperties);
    }
}
