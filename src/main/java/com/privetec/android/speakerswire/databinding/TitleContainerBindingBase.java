/*
 * Holds a LinearLayout container and a TextViewFonted title as public final fields for a titled
 * layout. A subclass supplies both views after locating them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class TitleContainerBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextViewFonted title;

    protected TitleContainerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull LinearLayout container
    ,@NonNull TextViewFonted title
    ) {
        // ViewDataBinding is constructed first, as Java requires before the final fields can be
        // assigned.
        super(bindingComponent, root, localFieldId);
        this.container = container;
        this.title = title;
    }
}
