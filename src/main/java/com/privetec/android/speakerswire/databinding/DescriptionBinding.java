/*
 * Base binding for a description text placed between two separator views. It exposes the three
 * views as final fields and keeps the description string, which subclasses receive through
 * setDescription and write into descriptionView on their next rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View topSeparator;

    protected String description;

    protected DescriptionBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final View bottomSeparator, final TextView descriptionView, final View topSeparator) {
        super(bindingComponent, view, localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.descriptionView = descriptionView;
        this.topSeparator = topSeparator;
    }

    /**
     * Implementations store the value and schedule a rebind rather than touching the view
     * directly.
     */
    public abstract void setDescription(@Nullable final String description);

}
