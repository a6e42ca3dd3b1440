/*
 * Declares view references for the swooper-star layout, two nested bindings for included layouts,
 * and the PrizeLabels model that feeds it. The constructor stores each reference and links both
 * nested bindings to this one; setModel is left to a subclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.viewmodels.PrizeLabels;

public abstract class SwooperStarBaseBinding extends ViewDataBinding {
    /**
     * The last PrizeLabels passed to setModel. It may be null and is read only during a rebind.
     */
    protected PrizeLabels mModel;
    public final TextView title;
    public final ImageTextBinding howToLayout;
    public final View divider1;
    public final View divider2;
    public final InfoItemBinding rankingLayout;
    public final TextView tv1;
    public final TextView tv4;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv5;

    protected SwooperStarBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView title, ImageTextBinding howToLayout, View divider1
            , View divider2, InfoItemBinding rankingLayout, TextView tv1, TextView tv4
            , TextView tv2, TextView tv3, TextView tv5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.howToLayout = howToLayout;
        // Links the nested binding so its rebind requests pass through this binding; rankingLayout
        // is linked the same way below.
        setContainedBinding(this.howToLayout);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.rankingLayout = rankingLayout;
        setContainedBinding(this.rankingLayout);
        this.tv1 = tv1;
        this.tv4 = tv4;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv5 = tv5;
    }

    public abstract void setModel(PrizeLabels model);

}
