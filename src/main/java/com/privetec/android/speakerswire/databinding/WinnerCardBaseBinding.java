/*
 * Gives a data-binding class public fields for a RoundedTextView, two TextViews and a
 * RoundedImageView, plus two variables, a WinnerModel and a subtitle string. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * the views in parameter order. Subclasses implement both setters, and the protected fields hold
 * the values given to them so the binding step can read them.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.models.WinnerModel;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class WinnerCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundedTextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;

    protected WinnerCardBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundedTextView titleText
        , TextView valueText
        , RoundedImageView avatarImage
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }


    public abstract void setWinner(@Nullable WinnerModel winner);

    public abstract void setSubtitle(@Nullable String subtitle);

    protected WinnerModel winner;
    protected String subtitle;
}
