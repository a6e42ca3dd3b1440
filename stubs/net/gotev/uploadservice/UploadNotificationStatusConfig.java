// Stand-in for gotev's UploadNotificationStatusConfig (file upload library, not served): the texts
// of one upload state's notification. The stand-in posts no notification.
package net.gotev.uploadservice;

public class UploadNotificationStatusConfig {
    public String title = "File Upload";
    public String message;
}
