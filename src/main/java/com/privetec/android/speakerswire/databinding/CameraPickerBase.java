/*
 * Holds the typed views of a camera-or-gallery picker layout: a main container, four text views
 * for cancel and the three choices, and a RelativeLayout crop container. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding and stores each view
 * exactly as passed. It declares no observed variables.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class CameraPickerBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout cameraGalleryMainContainerLay;
    @NonNull
    public final TextViewFonted cancelButton;
    @NonNull
    public final RelativeLayout cropImageLayout;
    @NonNull
    public final TextViewFonted labelChooseFromGallery;
    @NonNull
    public final TextViewFonted labelDefault;
    @NonNull
    public final TextViewFonted labelUseCamera;

    /**
     * The argument order matters here. CameraPickerBinding passes bindings[5] first and supplies
     * bindings[0], the root slot, as cropImageLayout.
     */
    protected CameraPickerBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final LinearLayout cameraGalleryMainContainerLay, @NonNull final TextViewFonted cancelButton, @NonNull final RelativeLayout cropImageLayout, @NonNull final TextViewFonted labelChooseFromGallery, @NonNull final TextViewFonted labelDefault, @NonNull final TextViewFonted labelUseCamera) {
        super(bindingComponent, root, localFieldCount);
        this.cameraGalleryMainContainerLay = cameraGalleryMainContainerLay;
        this.cancelButton = cancelButton;
        this.cropImageLayout = cropImageLayout;
        this.labelChooseFromGallery = labelChooseFromGallery;
        this.labelDefault = labelDefault;
        this.labelUseCamera = labelUseCamera;
    }
}
