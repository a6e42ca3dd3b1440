/*
 * Gives a data-binding class two public TextView fields, a label and an action text, assigned in
 * parameter order after the constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView actionText;

    protected LabelBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.actionText = actionText;
    }


}
