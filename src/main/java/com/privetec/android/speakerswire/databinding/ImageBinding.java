/*
 * Holds a single ImageView reference for layouts whose only bound view is one image; a subclass
 * finds that view and passes it to the constructor, which keeps it in a final field.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    protected ImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
