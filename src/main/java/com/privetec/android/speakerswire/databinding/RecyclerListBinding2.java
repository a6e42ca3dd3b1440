/*
 * Holds references to a list section's title and footer labels, its RecyclerView and three divider
 * views. A subclass locates these six views and passes them to the constructor. The fields are
 * final, so callers configure the list through itemList after construction.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView footerText;

    /**
     * The three dividers share the View type, so passing them in the wrong order would still
     * compile but assign the wrong view to each field.
     */
    protected RecyclerListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull View dividerTop
            , @NonNull View dividerMiddle
            , @NonNull View dividerBottom
            , @NonNull TextView titleText
            , @NonNull RecyclerView itemList
            , @NonNull TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.itemList = itemList;
        this.footerText = footerText;
    }
}
