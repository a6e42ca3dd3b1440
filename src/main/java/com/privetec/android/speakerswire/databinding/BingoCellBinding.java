/*
 * Holds the views of one bingo cell layout and the ClaimTypeBinder that drives them. The views are
 * a number text, an icon, a mark image and a highlight image, all inside a ConstraintLayout.
 * Subclasses receive the resolved views through the constructor and decide in setCell how a new
 * cell becomes view updates.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.bingo.binders.ClaimTypeBinder;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class BingoCellBinding extends ViewDataBinding {

    /**
     * Current cell; it stays null until setCell is called, and subclasses read it when they
     * rebind.
     */
    protected ClaimTypeBinder cell;
    public final TextViewFonted numberView;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ImageView markView;
    public final ImageView highlightView;

    protected BingoCellBinding(DataBindingComponent _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               TextViewFonted numberView,
                               ImageView iconView,
                               ConstraintLayout rootLayout,
                               ImageView markView,
                               ImageView highlightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberView = numberView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.markView = markView;
        this.highlightView = highlightView;
    }

    public abstract void setCell(ClaimTypeBinder Cell);

}
