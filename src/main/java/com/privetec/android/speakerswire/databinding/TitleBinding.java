/*
 * Base binding for a titled layout. It exposes the ConstraintLayout and the title TextView that a
 * subclass found, and it holds a text string that subclasses store in setText and show in the
 * title when they bind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleTv;
    protected String text;

    protected TitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
    }
    public abstract void setText(String newText);
}
