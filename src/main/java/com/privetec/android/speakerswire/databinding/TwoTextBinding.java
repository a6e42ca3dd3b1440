/*
 * Base binding for a row with a title view and a separator. It stores title and subtitle strings
 * that subclasses receive through the two abstract setters and write to their views on rebind. The
 * view for the subtitle is left to the subclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleView;

    /**
     * Read by the subclass on rebind; it stays null until setSubtitle is called.
     */
    protected String subtitle;

    protected String title;

    protected TwoTextBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final View separator, final TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.separator = separator;
        this.titleView = titleView;
    }

    public abstract void setSubtitle(@Nullable final String subtitle);

    public abstract void setTitle(@Nullable final String title);

}
