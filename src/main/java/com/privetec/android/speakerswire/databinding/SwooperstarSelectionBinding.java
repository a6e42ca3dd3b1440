/*
 * Describes a selectable avatar cell: a rounded avatar image, a check icon, and the
 * SwooperstarSelectionModel whose selection state and photo they show. setModel is left to a
 * subclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SwooperstarSelectionBinding extends ViewDataBinding {
    /**
     * Null until setModel is called; the implementing class shows a null model as unselected.
     */
    protected SwooperstarSelectionModel mModel;

    public final ImageView checkIcon;
    public final RoundedImageView avatarImage;

    protected SwooperstarSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView checkIcon
        , RoundedImageView avatarImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.avatarImage = avatarImage;
    }

    public abstract void setModel(SwooperstarSelectionModel model);
}
