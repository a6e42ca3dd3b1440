/*
 * Abstract binding base holding three TextViews as public final fields. The constructor sets them
 * once and passes localFieldCount on to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBaseBinding extends ViewDataBinding {

    // fields
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * All three arguments share one type, so callers such as VerificationBinding decide each field
     * purely by position.
     */
    protected TextTripleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    TextView titleText, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
