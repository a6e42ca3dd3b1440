// Stand-in for Fetch2's HttpUrlConnectionDownloader (download library, not served): names the
// downloader in a configuration; the stand-in's transfers go through OkHttp.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;

public class HttpUrlConnectionDownloader implements Downloader {
    private final FileDownloaderType fileDownloaderType;

    public HttpUrlConnectionDownloader(FileDownloaderType fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }
}
