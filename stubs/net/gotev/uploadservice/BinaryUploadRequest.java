// Stand-in for gotev's BinaryUploadRequest (file upload library, not served): a small working
// uploader. startUpload sends the file as the raw body of one HTTP request (POST unless setMethod
// says otherwise) with OkHttp on a background thread, retrying failed attempts up to
// setMaxRetries times, and tells the delegate on the main thread: onProgress while the body is
// written, then onCompleted for a 2xx answer or onError for any other answer or failure. No
// notification is posted.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class BinaryUploadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String serverUrl;
    private final String uploadId = UUID.randomUUID().toString();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String method = "POST";
    private File file;
    private int maxRetries;
    private UploadStatusDelegate delegate;

    public BinaryUploadRequest(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public BinaryUploadRequest setFileToUpload(String path) {
        file = new File(path);
        return this;
    }

    /**
     * Ignores the config and posts no notification, unlike gotev's uploader, which shows the
     * upload in a notification built from it.
     */
    public BinaryUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public BinaryUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public BinaryUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public BinaryUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public BinaryUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /** Starts the upload and returns its id. */
    public String startUpload() {
        if (file == null) {
            throw new IllegalArgumentException("No file to upload");
        }
        // The upload runs on a plain thread of its own, not in gotev's UploadService, which the
        // library's startUpload starts to do the work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "upload-" + uploadId).start();
        return uploadId;
    }

    private void upload() {
        final long total = file.length();
        Exception failure = null;
        // Retries at once with no wait between attempts, unlike gotev's uploader, which waits
        // longer before each retry.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            try {
                Request.Builder builder = new Request.Builder().url(serverUrl).method(method, body(total, attempt));
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                try (Response response = CLIENT.newCall(builder.build()).execute()) {
                    final ServerResponse answer = new ServerResponse(response.code(),
                            response.body() == null ? new byte[0] : response.body().bytes());
                    final UploadInfo info = new UploadInfo(uploadId, total, total, attempt);
                    if (response.isSuccessful()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.onCompleted(context, info, answer);
                            }
                        });
                        return;
                    }
                    if (attempt == maxRetries) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.onError(context, info, answer, new IOException("Upload answered HTTP " + answer.getHttpCode()));
                            }
                        });
                        return;
                    }
                }
            } catch (IOException e) {
                failure = e;
            }
        }
        final Exception error = failure;
        final UploadInfo info = new UploadInfo(uploadId, 0, total, maxRetries);
        post(new Runnable() {
            @Override
            public void run() {
                delegate.onError(context, info, null, error);
            }
        });
    }

    private RequestBody body(final long total, final int attempt) {
        String type = headers.get("Content-Type");
        final MediaType mediaType = type == null ? null : MediaType.parse(type);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long written = 0;
                int percent = -1;
                try (Source source = Okio.source(file)) {
                    long read;
                    while ((read = source.read(sink.buffer(), 64 * 1024)) != -1) {
                        sink.emit();
                        written += read;
                        final UploadInfo info = new UploadInfo(uploadId, written, total, attempt);
                        if (info.getProgressPercent() == percent) {
                            continue;
                        }
                        percent = info.getProgressPercent();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.onProgress(context, info);
                            }
                        });
                    }
                }
            }
        };
    }

    private void post(Runnable event) {
        if (delegate != null) {
            mainHandler.post(event);
        }
    }
}
