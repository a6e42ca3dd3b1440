// Stand-in for Fetch2's Downloader (download library, not served): the kind of HTTP client that a
// Fetch configuration names. The stand-in's transfers all go through OkHttp.
package com.tonyodev.fetch2core;

public interface Downloader {
    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }
}
