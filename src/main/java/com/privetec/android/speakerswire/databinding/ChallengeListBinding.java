/*
 * Abstract base of the challenge-list binding. It exposes no views, only the construction path to
 * ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the challenge list screen (layout activity_swoo_challenge).
 */
public abstract class ChallengeListBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields for ViewDataBinding.
     */
    protected ChallengeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
