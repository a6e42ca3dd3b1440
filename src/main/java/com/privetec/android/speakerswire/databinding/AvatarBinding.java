/*
 * Holds typed references to three views of an avatar layout (a rounded image, a progress bar and a
 * plain image) for subclasses that locate them in an inflated hierarchy and pass them in. Each
 * field is final and set once in the constructor, so it stays fixed for the binding's life.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final ImageView frameImage;

    protected AvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull RoundedImageView avatarImage
            , @NonNull ProgressBar loadingProgress
            , @NonNull ImageView frameImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.loadingProgress = loadingProgress;
        this.frameImage = frameImage;
    }
}
