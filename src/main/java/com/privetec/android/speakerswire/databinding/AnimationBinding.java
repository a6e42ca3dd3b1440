/*
 * Base binding for a layout holding one Lottie animation view. The view is exposed to callers as a
 * final field, set once in the constructor from the view a subclass found in the inflated layout.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor and never reassigned.
     */
    public final LottieAnimationView animationView;

    protected AnimationBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final LottieAnimationView animationView) {
        super(bindingComponent, view, localFieldCount);
        this.animationView = animationView;
    }

}
