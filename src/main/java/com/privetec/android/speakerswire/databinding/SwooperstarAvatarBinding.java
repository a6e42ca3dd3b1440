/*
 * Pairs a single rounded avatar image with the SwooperstarSelectionModel it shows; the subclass
 * implements setModel to load the model's photo into that image.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SwooperstarAvatarBinding extends ViewDataBinding {
    /**
     * Null until setModel is called.
     */
    protected SwooperstarSelectionModel mModel;

    public final RoundedImageView avatarImage;

    /**
     * The avatar image is also the layout's root view.
     */
    protected SwooperstarAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatarImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setModel(SwooperstarSelectionModel model);
}
