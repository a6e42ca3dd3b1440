/*
 * Abstract binding type for the contest invite layout; it declares no view fields or variables, so
 * callers hold it only as a ViewDataBinding handle on the inflated root.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the contest invite screen (layout p2p_ringer_activity).
 */
public abstract class ContestInviteBinding extends ViewDataBinding {

    protected ContestInviteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
