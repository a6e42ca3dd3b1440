/*
 * Holds the two views of the divider-label layout as public final fields: a plain View named
 * divider and a TextViewFonted label. Subclasses pass them in after locating them in the inflated
 * views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class DividerLabelBindingBase extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextViewFonted label;

    protected DividerLabelBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull View divider
    ,@NonNull TextViewFonted label
    ) {
        // The root and the component go to ViewDataBinding first. Java requires that before the
        // final fields can be assigned.
        super(bindingComponent, root, localFieldId);
        this.divider = divider;
        this.label = label;
    }
}
