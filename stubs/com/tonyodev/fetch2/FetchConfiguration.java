// Stand-in for Fetch2's FetchConfiguration (download library, not served): the settings the app
// gives; the stand-in uses the concurrent download limit and the namespace.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {
    final Context appContext;
    final int downloadConcurrentLimit;
    final String namespace;

    private FetchConfiguration(Builder builder) {
        appContext = builder.appContext;
        downloadConcurrentLimit = builder.downloadConcurrentLimit;
        namespace = builder.namespace;
    }

    public static class Builder {
        private final Context appContext;
        private int downloadConcurrentLimit = 1;
        private String namespace = "LibGlobalFetchLib";
        private boolean retryOnNetworkGain;
        private Downloader httpDownloader;

        public Builder(Context context) {
            appContext = context.getApplicationContext();
        }

        /**
         * The flag is stored but failed downloads are never retried.
         */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            retryOnNetworkGain = enabled;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            downloadConcurrentLimit = Math.max(1, limit);
            return this;
        }

        /**
         * The downloader is stored but never used; Fetch always downloads with its own OkHttp
         * client, unlike Fetch2, which downloads through the one given.
         */
        public Builder setHttpDownloader(Downloader downloader) {
            httpDownloader = downloader;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        /** The stand-in posts no notifications, whatever manager is given. */
        public Builder setNotificationManager(Object notificationManager) {
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
