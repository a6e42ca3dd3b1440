/*
 * Abstract binding type for the incoming call layout with no view fields or variables; callers use
 * it only to reach the inflated root through ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the incoming game call screen (layout ringer_activity).
 */
public abstract class IncomingCallBinding extends ViewDataBinding {

    protected IncomingCallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
