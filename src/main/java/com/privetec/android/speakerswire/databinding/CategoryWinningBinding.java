/*
 * Base type for a binding that exposes a RecyclerView and two nested bindings, one for the top
 * part and one for the bottom part of a crown detail layout. The concrete subclass supplies all
 * three from its looked-up views. The constructor stores them and registers both nested bindings
 * as contained in this one.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryWinningBinding extends ViewDataBinding {

    public final RecyclerView categoryList;
    public final CrownDetailBottomBinding crownBottomBinding;
    public final CrownDetailTopBinding crownTopBinding;

    protected CategoryWinningBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryList
        , CrownDetailBottomBinding crownBottomBinding
        , CrownDetailTopBinding crownTopBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryList = categoryList;
        this.crownBottomBinding = crownBottomBinding;
        setContainedBinding(this.crownBottomBinding);
        this.crownTopBinding = crownTopBinding;
        setContainedBinding(this.crownTopBinding);
    }

}
