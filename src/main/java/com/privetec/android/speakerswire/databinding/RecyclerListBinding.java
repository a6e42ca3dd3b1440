/*
 * Wraps a layout whose bound view is a single RecyclerView, exposed as listView so callers can
 * attach adapters and layout managers.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView listView;

    protected RecyclerListBinding(DataBindingComponent _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
