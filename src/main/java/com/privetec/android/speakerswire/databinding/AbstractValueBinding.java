/*
 * Declares the icon and value views plus a String value variable. A subclass implements setValue
 * by storing the string in mValue and requesting a rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractValueBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView valueText;
    /**
     * Null until setValue runs; ValueBinding reads it when binding the icon's cell background.
     */
    protected String mValue;

    protected AbstractValueBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView iconImage
            , TextView valueText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.iconImage = iconImage;
        this.valueText = valueText;
    }
    public abstract void setValue(String Value);
}
