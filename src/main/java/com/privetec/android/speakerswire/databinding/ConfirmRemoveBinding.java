/*
 * Gives typed access to the three text views of a remove-confirmation layout: the prompt, the
 * cancel action and the remove action, each assigned once in the constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmRemoveBinding extends ViewDataBinding {
    public final TextView areYouSureText;
    public final TextView cancelText;
    public final TextView removeText;

    /**
     * Subclasses pass the views in this order, which differs from the slot order of their id
     * table.
     */
    protected ConfirmRemoveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView areYouSureText
        , TextView cancelText
        , TextView removeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areYouSureText = areYouSureText;
        this.cancelText = cancelText;
        this.removeText = removeText;
    }
}
