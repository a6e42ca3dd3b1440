/*
 * Holds one TextView reference that a subclass constructor supplies, with no bindable variables
 * and no inflate helpers; AgeDataBinding fills it from bindings[1].
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAgeDataBinding extends ViewDataBinding {

    public final TextView ageDataText;

    protected AbstractAgeDataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView ageDataText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ageDataText = ageDataText;
    }
}
