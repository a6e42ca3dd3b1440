/*
 * Wraps a layout whose one bound view is a TextViewFonted, stored in text after the component,
 * root and local field count go to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class SingleTextBase extends ViewDataBinding {

    @NonNull
    public final TextViewFonted text;

    protected SingleTextBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final TextViewFonted text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
