/*
 * Holds direct references to a toolbar, its heading text and a frame that hosts fragments, handed
 * in once by a concrete binding's constructor and never reassigned.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen of a toolbar with its heading above a fragment container.
 */
public abstract class FrameToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarHeading;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields; the views must come from
     * the inflated layout, because the fields are final and marked non-null.
     */
    protected FrameToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer, Toolbar toolbar, TextView toolbarHeading) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarHeading = toolbarHeading;
    }
}
