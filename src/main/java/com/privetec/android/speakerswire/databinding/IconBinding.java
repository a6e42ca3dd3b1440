/*
 * Abstract binding for a layout whose only exposed view is a single ImageView, which the
 * constructor stores once as a public final field.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {

    public final ImageView icon;

    protected IconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                          ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
