/*
 * Exposes the title and value texts of an info row and the ConstraintLayout around them; callers
 * fill the views directly because no variables are declared.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class InfoRowBinding extends ViewDataBinding {

    /**
     * The title uses the app's TextViewFonted view, while the value is a plain TextView.
     */
    public final TextViewFonted titleView;
    public final TextView valueView;
    public final ConstraintLayout rootLayout;

    protected InfoRowBinding(DataBindingComponent _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             TextViewFonted titleView,
                             TextView valueView,
                             ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.rootLayout = rootLayout;
    }

}
