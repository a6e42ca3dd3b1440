/*
 * Gives a layout whose only referenced view is its root ConstraintLayout a typed rootLayout field,
 * set once in the constructor from the view a subclass passes as root2.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected ConstraintBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout root2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = root2;
    }
}
