/*
 * Holds one row of a selection menu: a name text, a tick image and the ConstraintLayout around
 * them. The static inflate methods build it from item_selection_menu without a parent. Callers set
 * the name and tick state on the public views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public abstract class SelectionMenuItemBinding extends ViewDataBinding {

    public final TextView nameView;
    public final ImageView tickView;
    public final ConstraintLayout rootLayout;

    protected SelectionMenuItemBinding(DataBindingComponent _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       ConstraintLayout rootLayout,
                                       TextView nameView,
                                       ImageView tickView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.tickView = tickView;
    }

    public static SelectionMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectionMenuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned detached and no parent
        // layout params are applied; the caller must add the root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_selection_menu, null, false, bindingComponent);
    }

}
