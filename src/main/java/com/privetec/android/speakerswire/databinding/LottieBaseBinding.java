/*
 * Gives a data-binding class public fields for a title TextView and a Lottie LottieAnimationView,
 * assigned in that order after the constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding. Both fields are final and set only here.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final LottieAnimationView animationView;

    protected LottieBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LottieAnimationView animationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.animationView = animationView;
    }


}
