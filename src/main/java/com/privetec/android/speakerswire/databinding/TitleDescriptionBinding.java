/*
 * Base binding for a title and description pair. It exposes both text views as final fields
 * assigned once in the constructor, and declares no bound variables.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    protected TitleDescriptionBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final TextView description, final TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.description = description;
        this.title = title;
    }

}
