/*
 * Abstract binding base that keeps one ImageView and one RecyclerView as public final fields. The
 * constructor sets them once, and P2pRewardBreakupBinding supplies them from its mapped views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBaseBinding extends ViewDataBinding {

    // fields
    public final ImageView iconView;
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may watch.
     */
    protected ImageRecyclerBaseBinding(DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, ImageView iconView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }
}
