/*
 * Abstract binding for a refer-and-earn layout, exposing its root ConstraintLayout and one
 * ImageView as public final fields set by the constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReferEarnBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView referEarnImage;

    /**
     * The root layout arrives as a parameter, so the subclass need not keep its own copy.
     */
    protected ReferEarnBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                               ConstraintLayout rootLayout, ImageView referEarnImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.referEarnImage = referEarnImage;
    }
}
