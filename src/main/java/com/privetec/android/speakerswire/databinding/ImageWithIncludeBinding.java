/*
 * Pairs an image view with the binding of an included layout, so callers reach both through one
 * object.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageWithIncludeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Nullable
    public final RecyclerBindingBase included;

    protected ImageWithIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView icon
            , @Nullable RecyclerBindingBase included
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.included = included;
        // Registers the included binding as contained, so it takes part in this binding's passes.
        setContainedBinding(this.included);
    }
}
