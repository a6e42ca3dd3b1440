// Stand-in for gotev's UploadService (file upload library, not served): only its namespace
// setting, which the app sets; uploads run in BinaryUploadRequest's own thread.
package net.gotev.uploadservice;

public class UploadService {
    public static String NAMESPACE = "net.gotev";
}
