/*
 * Holds the typed views of a contest item: a type label, a rounded demo text view, a divider, a
 * rounded image and a RecyclerView. The constructor forwards the component, root and local field
 * count to ViewDataBinding and stores each view as given. There are no bindable variables.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.views.RoundedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ContestBase extends ViewDataBinding {

    @NonNull
    public final TextView contestType;
    @NonNull
    public final RoundedTextView demo;
    @NonNull
    public final View divider;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * ContestBinding supplies these views from binding slots 2, 3, 4, 1 and 5, in that order.
     */
    protected ContestBase(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final TextView contestType, @NonNull final RoundedTextView demo, @NonNull final View divider, @NonNull final RoundedImageView imageView, @NonNull final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contestType = contestType;
        this.demo = demo;
        this.divider = divider;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
