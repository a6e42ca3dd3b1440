// Stand-in for Fetch2's Download (download library, not served): a download's request and where
// it stands.
package com.tonyodev.fetch2;

public class Download {
    private final Request request;
    volatile Status status = Status.NONE;
    volatile Error error = Error.NONE;
    volatile long downloaded;
    volatile long total = -1;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    public int getGroup() {
        return request.getGroupId();
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }

    /** 0 to 100, or -1 while the total size is not known. */
    public int getProgress() {
        if (total <= 0) {
            return status == Status.COMPLETED ? 100 : -1;
        }
        return (int) (downloaded * 100 / total);
    }
}
