/*
 * Base binding that exposes one RoundedImageView of an inflated layout as a public final field; a
 * subclass locates the view and passes it in with the arguments ViewDataBinding needs.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {
    public final RoundedImageView roundedImage;

    protected RoundedImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundedImageView roundedImage) {
        super(bindingComponent, root, localFieldCount);
        this.roundedImage = roundedImage;
    }
}
