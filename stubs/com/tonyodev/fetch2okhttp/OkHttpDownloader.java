// Stand-in for Fetch2's OkHttpDownloader (download library, not served): names the downloader in a
// configuration; the stand-in's transfers go through OkHttp.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

public class OkHttpDownloader implements Downloader {
    private final FileDownloaderType fileDownloaderType;

    public OkHttpDownloader(FileDownloaderType fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }
}
