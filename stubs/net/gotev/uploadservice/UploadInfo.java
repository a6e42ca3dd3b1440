// Stand-in for gotev's UploadInfo (file upload library, not served): where an upload stands.
package net.gotev.uploadservice;

public class UploadInfo {
    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;
    /**
     * In this stub the retry count is only printed by toString; the library's UploadInfo also
     * returns it through getNumberOfRetries.
     */
    private final int numberOfRetries;

    UploadInfo(String uploadId, long uploadedBytes, long totalBytes, int numberOfRetries) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.numberOfRetries = numberOfRetries;
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** 0 to 100; 0 while the size is unknown. */
    public int getProgressPercent() {
        return totalBytes <= 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }

    @Override
    public String toString() {
        return "UploadInfo{uploadId=" + uploadId + ", uploadedBytes=" + uploadedBytes + ", totalBytes=" + totalBytes
                + ", numberOfRetries=" + numberOfRetries + "}";
    }
}
