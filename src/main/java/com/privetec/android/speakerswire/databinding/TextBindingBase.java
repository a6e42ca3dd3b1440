/*
 * Adds a protected text value and an abstract setter to ViewDataBinding. Subclasses store the text
 * in the field and decide how it reaches their views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    protected String text;

    protected TextBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId) {
        super(bindingComponent, root, localFieldId);
    }

    public abstract void setText(String text);
}
