// Stand-in for Fetch2's Fetch (download library, not served): a small working downloader. enqueue
// downloads the request's URL to its file with OkHttp on background threads (at most the
// configuration's concurrent limit at a time) and tells the listeners on the main thread:
// onAdded and onQueued, then onProgress while bytes arrive, then onCompleted, or onError for a
// non-2xx answer or an I/O failure.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Fetch {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile FetchConfiguration defaultConfiguration;

    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Downloads live only in this map for the life of this instance, unlike Fetch2, which stores
     * them in a database by namespace, so getDownloadsInGroup sees only what this instance
     * enqueued in this run.
     */
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private volatile boolean closed;

    private Fetch(FetchConfiguration configuration) {
        executor = Executors.newFixedThreadPool(configuration.downloadConcurrentLimit);
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            defaultConfiguration = configuration;
        }
    }

    /** Every network type is used. */
    public Fetch setGlobalNetworkType(NetworkType networkType) {
        return this;
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    public Fetch getDownloadsInGroup(int group, final Func<List<Download>> func) {
        final List<Download> result = new ArrayList<>();
        synchronized (downloads) {
            for (Download download : downloads.values()) {
                if (download.getGroup() == group) {
                    result.add(download);
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                func.call(result);
            }
        });
        return this;
    }

    public Fetch enqueue(Request request) {
        if (closed) {
            throw new IllegalStateException("Fetch is closed");
        }
        final Download download = new Download(request);
        synchronized (downloads) {
            downloads.put(download.getId(), download);
        }
        download.status = Status.ADDED;
        notifyListeners(download, Event.ADDED, null);
        download.status = Status.QUEUED;
        notifyListeners(download, Event.QUEUED, null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(download);
            }
        });
        return this;
    }

    /** Stops the downloads not yet started; no event is delivered after this. */
    public void close() {
        closed = true;
        listeners.clear();
        executor.shutdownNow();
    }

    private void download(Download download) {
        if (closed) {
            return;
        }
        download.status = Status.DOWNLOADING;
        // Only the URL is requested and the file is written from its first byte, unlike Fetch2,
        // which can resume a partial download.
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(download.getUrl()).build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                fail(download, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            download.total = response.body().contentLength();
            File file = new File(download.getFile());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long started = SystemClock.elapsedRealtime();
            int lastProgress = Integer.MIN_VALUE;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    if (download.getProgress() != lastProgress) {
                        lastProgress = download.getProgress();
                        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - started);
                        long speed = download.downloaded * 1000 / elapsed;
                        long eta = download.total > 0 && speed > 0 ? (download.total - download.downloaded) * 1000 / speed : -1;
                        notifyListeners(download, Event.PROGRESS, new long[]{eta, speed});
                    }
                }
            }
            download.total = download.downloaded;
            download.status = Status.COMPLETED;
            notifyListeners(download, Event.COMPLETED, null);
        } catch (IOException e) {
            fail(download, Error.UNKNOWN_IO_ERROR, e);
        }
    }

    private void fail(Download download, Error error, Throwable throwable) {
        download.status = Status.FAILED;
        download.error = error;
        notifyListeners(download, Event.ERROR, throwable);
    }

    private enum Event { ADDED, QUEUED, PROGRESS, COMPLETED, ERROR }

    private void notifyListeners(final Download download, final Event event, final Object extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                for (FetchListener listener : listeners) {
                    switch (event) {
                        case ADDED:
                            listener.onAdded(download);
                            break;
                        case QUEUED:
                            // waitingOnNetwork is always false, since the stub uses every network
                            // type.
                            listener.onQueued(download, false);
                            break;
                        case PROGRESS:
                            long[] etaAndSpeed = (long[]) extra;
                            listener.onProgress(download, etaAndSpeed[0], etaAndSpeed[1]);
                            break;
                        case COMPLETED:
                            listener.onCompleted(download);
                            break;
                        case ERROR:
                            listener.onError(download, download.getError(), (Throwable) extra);
                            break;
                    }
                }
            }
        });
    }
}
