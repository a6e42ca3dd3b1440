/*
 * Base binding for a live-game card layout. It exposes each view of the card that a subclass
 * located, including the guidelines and the space, as a public final field. It also holds a
 * LiveGameCardModel that subclasses store through setModel. The constructor only copies those
 * views and passes the binding component, the root and the field count on to ViewDataBinding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameCardModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LiveGameCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView gameTypeIv;
    public final TextView gameTypeNameTv;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final RoundedImageView image;
    public final FrameLayout imageContainer;
    public final Space space;
    /**
     * This field is set only through a subclass's setModel, and this class itself never reads it.
     */
    protected LiveGameCardModel model;

    protected LiveGameCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                                  ImageView gameTypeIv, TextView gameTypeNameTv, Guideline guideline1,
                                  Guideline guideline2, Guideline guideline3, Guideline guideline4,
                                  Guideline guideline5, RoundedImageView image, FrameLayout imageContainer,
                                  Space space) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.gameTypeIv = gameTypeIv;
        this.gameTypeNameTv = gameTypeNameTv;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.image = image;
        this.imageContainer = imageContainer;
        this.space = space;
    }

    /**
     * The method is abstract, so each concrete binding decides whether storing a new model also
     * marks it dirty and schedules a rebind.
     */
    public abstract void setModel(LiveGameCardModel newModel);
}
