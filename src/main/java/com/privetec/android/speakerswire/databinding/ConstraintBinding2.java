/*
 * Base binding that exposes one ConstraintLayout of an inflated layout as a public final field; a
 * subclass locates the layout and passes it in, and ViewDataBinding receives the binding
 * component, the root and the field count.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected ConstraintBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
