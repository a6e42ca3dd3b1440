/*
 * Gives a data-binding class public fields for a list screen: a header and a footer TextView,
 * three divider Views and a RecyclerView, stored in parameter order after the constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView itemList;

    /**
     * The three divider parameters share the type View, so swapping two of them compiles and
     * assigns the wrong view.
     */
    protected ListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View firstDivider
        , TextView headerText
        , View secondDivider
        , View thirdDivider
        , TextView footerText
        , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.headerText = headerText;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.footerText = footerText;
        this.itemList = itemList;
    }


}
