/*
 * Gives a data-binding class public fields for three ImageViews and an overlay View, assigned in
 * parameter order, plus a WinnerUserUiModel variable. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding before storing the views. Subclasses
 * implement setWinner, and the protected winner field is where they keep the model.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.winners.models.WinnerUserUiModel;

public abstract class WinnerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView winnerImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView iconImage;

    protected WinnerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView winnerImage
        , ImageView badgeImage
        , View overlayView
        , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.winnerImage = winnerImage;
        this.badgeImage = badgeImage;
        this.overlayView = overlayView;
        this.iconImage = iconImage;
    }


    public abstract void setWinner(@Nullable WinnerUserUiModel winner);

    protected WinnerUserUiModel winner;
}
