/*
 * Launches the system camera or an image picker from a fragment, then turns the result into a URI
 * plus a rotation value for a listener. One shared instance holds the context, the listener and
 * the path of the pending camera file, and getInstance refreshes the first two on every call, so
 * results go to the latest caller. startCamera or startGalleryPicker must run first, and the host
 * then forwards onActivityResult here. Camera shots are registered in MediaStore and rotated from
 * EXIF. Picked images go through resolveImageUri, which answers by Handler message, and take their
 * rotation from the MediaStore orientation column.
 */
package com.privetec.android.speakerswire.ui.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.app.SpeakerswireApplication;
import com.privetec.android.speakerswire.util.ExtKtKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * A simple class that can be used to help with common scenarios for interacting with the device camera
 */
public class CameraHelper {

    /**
     * A reference to an interface listener that can be used to receive the resolved image from camera or file.
     */
    private ImageResultListener listener;
    /**
     * A reference to a {@link Context} that can be used to make calls to Android framework.
     */
    private Context context;
    /**
     * Path of the file the camera writes to. startCamera sets it and the 432 result reads it,
     * because result handling locates the photo by this path and not by the returned Intent.
     */
    private String currentPhotoPath;
    /**
     * The single shared instance. It is created lazily and never cleared by this class.
     */
    private static CameraHelper instance = null;


    /**
     * Evaluated once when the class loads. New camera files and copied provider images are written
     * directly in this root.
     */
    private final static String storageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Public and not final, so other code can read or reassign it. The trailing slash lets file
     * names be appended directly.
     */
    public static String imagesDirectory = Environment.getExternalStorageDirectory() + "/speakerswire images/";

    /**
     * Gets the image URI and a rotation: 0, 90, 180 or 270 for camera shots, or the stored
     * MediaStore orientation value for picked images.
     */
    public interface ImageResultListener {
        void onImageReady(Uri imageUri, int rotation);
    }

    private CameraHelper() {

    }

    private CameraHelper(ImageResultListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }


    /**
     * The first call stores both arguments in a new instance. Later calls overwrite the context
     * and listener but keep currentPhotoPath, so a pending camera result still finds its file
     * after the caller changes.
     */
    public static CameraHelper getInstance(ImageResultListener listener, Context context) {
        if (instance == null)
            instance = new CameraHelper(listener, context);
        else {
            instance.setContext(context);
            instance.setListener(listener);
        }
        return instance;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void setListener(ImageResultListener listener) {
        this.listener = listener;
    }

    /**
     * A utility method to insert the images in the photo gallery
     *
     * @return image URI
     */
    private String insertImageToGallery() {

        String url;

        // Returns null when no camera file is pending, the empty string when the insert yields no
        // URI, and otherwise the new row's URI string.
        if (TextUtils.isEmpty(currentPhotoPath))
            return null;

        File imageFile = new File(currentPhotoPath);

        String fullPath = imageFile.toString().toLowerCase(Locale.getDefault());
        String filename = imageFile.getName().toLowerCase(Locale.getDefault());

        ContentValues image = new ContentValues();

        image.put(MediaStore.Images.ImageColumns.TITLE, "Image");
        // The bucket id is the hash of the lowercased full path, and the bucket name is the
        // lowercased file name.
        image.put(MediaStore.Images.ImageColumns.BUCKET_ID, fullPath.hashCode());
        image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, filename);
        image.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        image.put(MediaStore.Images.ImageColumns.DESCRIPTION, "Image capture by camera");
        // DATA points the new row at the existing file on disk rather than at a copy.
        image.put(MediaStore.Images.Media.DATA, currentPhotoPath);
        Uri result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

        if (result == null) {
            url = "";
        } else {
            url = result.toString();
        }

        return url;
    }


    private int readExifOrientation(Uri uri) {
        int rotation = 0;
        // Only content URIs are queried for an orientation column; any other scheme keeps rotation
        // 0.
        if (uri.getScheme().equals("content")) {
            String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
            Cursor cursor = null;
            try {
                cursor = this.context.getContentResolver().query(
                        uri, orientationColumn,
                        null, null, null
                );
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // Takes the first row's ORIENTATION value as stored. A null cursor, no
                        // rows or any exception all leave 0.
                        rotation = cursor.getInt(0);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
            }

        }
        return rotation;
    }


    private int computeRotation(Context context, Uri fileUrl, String realPath) {
        try {
            // Tells observers of the gallery row that it changed. Failures are ignored, so the
            // rotation is still read.
            context.getContentResolver().notifyChange(fileUrl, null);
        } catch (Exception ex) {

        }
        int rotation = 0;
        try {
            File file = new File(realPath);
            // EXIF is read from the file path, not from the URI, so this needs direct file access
            // to realPath.
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees. ORIENTATION_NORMAL, flipped or
            // transposed values, or a read error all give 0; for example, a photo tagged
            // ORIENTATION_ROTATE_270 yields 270.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (Exception ex) {
        }

        return rotation;
    }


    /**
     * Inserts the captured image into the gallery and passes its {@link Uri} and rotation to the listener.
     */
    private void dispatchCapturedImage() {
        // The gallery insert comes first because computeRotation sends its change notification on
        // the URI this insert returns.
        Uri imageUri = Uri.parse(insertImageToGallery());
        int rotation = computeRotation(context, imageUri, currentPhotoPath);
        listener.onImageReady(imageUri, rotation);
    }

    /**
     * Returns true for request codes 432, 564 and 692 whether or not the result was OK, and false
     * for any other code so the host can handle it. A cancelled result consumes its code without
     * calling the listener.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 432: {   // Image was captured from the Camera.
                if (resultCode == Activity.RESULT_OK) {
                    // Without a path from startCamera there is no file to publish, so the result
                    // is dropped silently.
                    if (currentPhotoPath != null) {
                        dispatchCapturedImage();
                    }
                }
                return true;
            }
            case 564: {    // Image was picked from the Picker apps
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getData() != null) {
                        Uri selectedImage = data.getData();
                        // The Handler binds to the calling thread's looper, so the listener runs
                        // on that thread even when the media scanner answers from another thread.
                        resolveImageUri(selectedImage.toString(), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Message 0 carries the resolved URI string in obj. Here the
                                // rotation comes from the MediaStore orientation column, not from
                                // EXIF as it does for camera shots.
                                if (msg.what == 0) {
                                    String path = (String) msg.obj;
                                    int rotation = readExifOrientation(Uri.parse(path));
                                    listener.onImageReady(Uri.parse(path), rotation);
                                }
                                return false;
                            }
                        }));
                    }
                }
                return true;
            }
            // Handled the same way as picker result 564.
            case 692: {
                if (resultCode == Activity.RESULT_OK) {
                    final Uri selectedImage = data.getData();
                    resolveImageUri(selectedImage.toString(), new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg.what == 0) {
                                String path = (String) msg.obj;
                                int rotation = readExifOrientation(Uri.parse(path));
                                listener.onImageReady(Uri.parse(path), rotation);
                            }
                            return false;
                        }
                    }));
                }
            }

            // Every path through case 692 ends here and returns true.
            return true;
        }

        return false;
    }

    /***
     * A method to resolve image uri to full url;
     * Images from picker apps come in various forms such as content:// and need to resolved accordingly
     *
     * @param imageUri an image uri to be resolved
     * @param handler  a handler instance used to send the a message as callback
     */
    private void resolveImageUri(final String imageUri, final Handler handler) {

        // Branches are chosen by prefix or substring and tried in order. A URI that matches none
        // of them sends no message, so the listener is never called.
        if (imageUri.startsWith("content:")) {          // content://media/

            Uri uri = Uri.parse(imageUri);
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // The cursor is only opened and closed. The message below carries the original content
            // URI string unchanged.
            final Cursor cursor = this.context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.close();
            }

            handler.sendMessage(handler.obtainMessage(0, imageUri));

        } else if (imageUri.startsWith("file:")) {

            // The file path from the uri is sent to the media scanner to obtain the content uri.
            final Uri uri = Uri.parse(imageUri);
            File file = new File(uri.getPath());

            // Scanning registers the file and reports its content URI asynchronously. A null URI
            // shows a toast and sends no message, so the listener is not called.
            MediaScannerConnection.scanFile(this.context, new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (uri != null) {
                                handler.sendMessage(handler.obtainMessage(0, uri.toString()));
                            } else {
                                if (context != null) {
                                    ExtKtKt.showToastRes(context, R.string.imgae_load_from_galary_issue);
                                }
                            }

                        }
                    }
            );

        } else if (imageUri.contains("com.google.android.gallery3d.provider")) {

            // Such a URI is copied to a new file in the storage root, named by the current time in
            // milliseconds, and then registered like a camera image.
            final File imageFile = new File(storageDirectory, System.currentTimeMillis() + ".jpg");

            try {
                Bitmap bitmap = BitmapFactory.decodeStream(
                        this.context.getContentResolver().openInputStream(Uri.parse(imageUri)));
                FileOutputStream fos = new FileOutputStream(imageFile.getPath());
                // Quality 90 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                bitmap.recycle();
            } catch (FileNotFoundException e) {
                // Only FileNotFoundException is caught here. Even after it, the media entry is
                // still created for the chosen file path.
                e.printStackTrace();
            }

            // create a media entry for this file
            String imagePath = imageFile.getPath();
            File file = new File(imagePath);
            String fullPath = file.toString().toLowerCase(Locale.getDefault());
            String filename = file.getName().toLowerCase(Locale.getDefault());

            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.ImageColumns.TITLE, "Image");
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, fullPath.hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, filename);
            image.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.Images.ImageColumns.DESCRIPTION, "Image capture by camera");
            image.put(MediaStore.Images.Media.DATA, imagePath);
            Uri insertedUri = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

            // The listener receives the URI of the newly inserted row, not the provider URI it was
            // given.
            handler.sendMessage(handler.obtainMessage(0, insertedUri.toString()));
        }
    }

    /***
     * A generic method to start the camera from within the application.
     * This uses an implicit intent and calls to the default system camera app.
     *
     * @param fragment used to start the camera activity
     */
    public void startCamera(Fragment fragment) {
        // Saving the path before launch lets the 432 result find the file later.
        final File actualImageFile = new File(storageDirectory, System.currentTimeMillis() + ".jpg");
        currentPhotoPath = actualImageFile.getPath();

        Uri fileUri = Uri.fromFile(actualImageFile);
        Uri contentUri = FileProvider.getUriForFile(context, "com.privetec.android.speakerswire.provider", actualImageFile);
        // Grants read and write access on the content URI to this app's own package name.
        context.grantUriPermission(SpeakerswireApplication.Companion.getInstance().getPackageName(), contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // API 21 and above receives the FileProvider content URI; older versions receive a plain
        // file URI for the same file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra("return-data", true);
        //Start a camera in frontal position by default
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // If the fragment is detached, currentPhotoPath is still updated but no camera is started.
        if (fragment.isAdded() && fragment.getActivity() != null)
            fragment.startActivityForResult(cameraIntent, 432);
    }

    /**
     * Used to start a picker by specifying a MIME type. In this case Images
     *
     * @param fragment used to start the picker activity
     */
    public void startGalleryPicker(Fragment fragment) {
        // The picker starts only when the fragment is attached and some installed app handles the
        // intent. Otherwise the call does nothing and no result arrives.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (fragment.isAdded() && fragment.getActivity() != null) {
            if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                fragment.startActivityForResult(intent, 564);
            }
        }

    }
}
