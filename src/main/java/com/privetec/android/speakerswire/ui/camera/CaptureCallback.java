package com.privetec.android.speakerswire.ui.camera;

/**
 * Receives the start, finish and cancellation of a capture.
 */
public interface CaptureCallback {
    void onCaptureStarted();

    void onCaptureFinished();

    void onCaptureCancelled();
}
