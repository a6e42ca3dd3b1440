/*
 * Gives a data-binding class public fields for two icon-and-text pairs, left and right, assigned
 * in parameter order after the constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView rightText;

    /**
     * Parameters alternate ImageView and TextView, so swapping a left and a right argument of the
     * same type compiles and binds the wrong side.
     */
    protected TwoImageBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , TextView leftText
        , ImageView rightIcon
        , TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
    }


}
