/*
 * Gives a data-binding class one public CheckBox field: the constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding, then stores the check box it
 * was handed.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    protected CheckBoxBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }


}
