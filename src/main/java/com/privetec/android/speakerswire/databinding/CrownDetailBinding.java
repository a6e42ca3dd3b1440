/*
 * Base type for a crown detail binding that exposes seven views: a header image, a cross image, a
 * top image area, a RecyclerView grid, a footer and two dividers. The concrete subclass looks the
 * views up and passes them in. The constructor only stores them, so every field is fixed after
 * construction.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CrownDetailBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final ImageView crossImage;
    public final ImageView headerImage;
    public final View topLayImage;
    public final View footerView;
    public final RecyclerView gridList;
    public final View topDivider;

    protected CrownDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View bottomDivider
        , ImageView crossImage
        , ImageView headerImage
        , View topLayImage
        , View footerView
        , RecyclerView gridList
        , View topDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.crossImage = crossImage;
        this.headerImage = headerImage;
        this.topLayImage = topLayImage;
        this.footerView = footerView;
        this.gridList = gridList;
        this.topDivider = topDivider;
    }

}
