/*
 * Base type for a binding whose only view is a FrameLayout, which the constructor stores as frame
 * from the subclass's looked-up view.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frame;

    protected FrameLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

}
