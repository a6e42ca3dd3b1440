/*
 * Base binding that holds a label string. Implementations store it through setLabel and decide how
 * it is rendered on their next rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    protected String label;

    protected IconTextBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setLabel(@Nullable final String label);

}
