/*
 * Exposes the label and value text views of a two-text row so callers can set their text directly;
 * it declares no bound variables.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DisplayValueBinding extends ViewDataBinding {

    public final TextView labelView;
    public final TextView valueView;

    protected DisplayValueBinding(DataBindingComponent _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  TextView labelView,
                                  TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
