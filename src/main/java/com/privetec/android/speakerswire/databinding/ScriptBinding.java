/*
 * Holds one final reference to the text view of a script page, assigned once by the concrete
 * binding's constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one page of script text (layout script_row_item).
 */
public abstract class ScriptBinding extends ViewDataBinding {

    @NonNull
    public final TextView script;

    /**
     * The subclass passes a localFieldCount of 0, so nothing is observed.
     */
    protected ScriptBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView script) {
        super(bindingComponent, root, localFieldCount);
        this.script = script;
    }
}
