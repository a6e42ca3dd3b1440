/*
 * Base binding that exposes one TextView of an inflated layout as a public final field; a subclass
 * constructor sets it and passes the remaining arguments to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
