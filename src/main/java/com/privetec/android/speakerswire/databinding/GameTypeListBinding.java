/*
 * Exposes a top view, a rounded image and the binding of an included bottom-sheet layout, and ties
 * that included binding to this one at construction.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the contest-type list with its bottom sheet (layout activity_game_type_list).
 */
public abstract class GameTypeListBinding extends ViewDataBinding {

    @NonNull
    public final View topView;

    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final ContestBase bottomSheetLayout;

    protected GameTypeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View topView, RoundedImageView imageView, ContestBase bottomSheetLayout) {
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.imageView = imageView;
        this.bottomSheetLayout = bottomSheetLayout;
        // Registers the included binding as contained, so its rebind requests go through this
        // parent binding rather than being scheduled on their own.
        setContainedBinding(this.bottomSheetLayout);
    }
}
