package com.privetec.android.speakerswire.ui.camera;

/**
 * Receives the choice made in CameraGalleryDialog: the gallery, the camera, or removing the photo.
 */
public interface CaptureCallback {
    void onGallerySelected();

    void onRemoveSelected();

    void onCameraSelected();
}
