// Stand-in for gotev's UploadNotificationConfig (file upload library, not served): the per-state
// notification texts the app sets. The stand-in posts no notification.
package net.gotev.uploadservice;

public class UploadNotificationConfig {
    private final UploadNotificationStatusConfig progress = new UploadNotificationStatusConfig();
    private final UploadNotificationStatusConfig completed = new UploadNotificationStatusConfig();
    private final UploadNotificationStatusConfig error = new UploadNotificationStatusConfig();
    private final UploadNotificationStatusConfig cancelled = new UploadNotificationStatusConfig();
    private boolean ringToneEnabled = true;

    public UploadNotificationStatusConfig getProgress() {
        return progress;
    }

    public UploadNotificationStatusConfig getCompleted() {
        return completed;
    }

    public UploadNotificationStatusConfig getError() {
        return error;
    }

    public UploadNotificationStatusConfig getCancelled() {
        return cancelled;
    }

    /**
     * Here the flag is only stored; in the library it decides whether the upload notifications
     * play a sound.
     */
    public UploadNotificationConfig setRingToneEnabled(Boolean enabled) {
        ringToneEnabled = enabled;
        return this;
    }
}
