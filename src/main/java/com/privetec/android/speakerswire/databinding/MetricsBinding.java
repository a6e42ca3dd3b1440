/*
 * Base binding for a metrics row. It exposes two image views and three text views as final fields,
 * all assigned once in the constructor from views a subclass located in the inflated layout. It
 * declares no bound variables.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MetricsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView imageTwo;

    protected MetricsBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final ImageView imageOne, final TextView textOne, final TextView textTwo, final TextView textThree, final ImageView imageTwo) {
        super(bindingComponent, view, localFieldCount);
        this.imageOne = imageOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.imageTwo = imageTwo;
    }

}
