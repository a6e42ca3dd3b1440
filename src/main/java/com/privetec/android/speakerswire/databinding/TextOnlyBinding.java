/*
 * Exposes the single TextView of the script tab indicator layout, set once by the constructor so
 * that the concrete binding and its callers share the same view.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a script tab indicator (layout script_indicator_item).
 */
public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final TextView countNumberTv;

    protected TextOnlyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView countNumberTv) {
        super(bindingComponent, root, localFieldCount);
        this.countNumberTv = countNumberTv;
    }
}
