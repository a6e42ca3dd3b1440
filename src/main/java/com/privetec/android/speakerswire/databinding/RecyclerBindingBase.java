/*
 * Holds a ConstraintLayout and a RecyclerView as public final fields for layouts that show a list.
 * The subclass passes both views in after locating them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView selectionList;

    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldId
    ,@NonNull ConstraintLayout rootLayout
    ,@NonNull RecyclerView selectionList
    ) {
        super(bindingComponent, root, localFieldId);
        // The public field root holds the rootLayout argument, not the View root passed to
        // ViewDataBinding. getRoot() returns the latter, so the two names refer to separately
        // passed values.
        this.root = rootLayout;
        this.selectionList = selectionList;
    }
}
