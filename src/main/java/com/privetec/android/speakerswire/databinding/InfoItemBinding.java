/*
 * Abstract binding for a prize row. It exposes three TextViews as public final fields and holds a
 * PrizeLabels model that subclasses set and read.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding extends ViewDataBinding {

    protected com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels model;

    public final TextView dateText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameters arrive in the order title, date, value, but fields are assigned by name, so the
     * field declaration order above does not matter.
     */
    protected InfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                              TextView titleText, TextView dateText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setModel(com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels model);

}
