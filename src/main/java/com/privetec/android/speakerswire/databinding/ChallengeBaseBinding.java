/*
 * Abstract binding base for a challenge prompt layout that keeps the accept and decline buttons, a
 * game logo and three constraint guidelines as public final fields. It also keeps a
 * GameRingerModel, which subclasses set through setModel and callers read back through getModel.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.common.models.GameRingerModel;

public abstract class ChallengeBaseBinding extends ViewDataBinding {

    public final Button acceptButton;
    public final ImageButton declineButton;
    public final ImageView gameLogo;
    public final Guideline lowerGuideline;
    public final Guideline upperGuideline;
    public final Guideline verticalGuideline;
    protected GameRingerModel model;

    protected ChallengeBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button acceptButton
            , ImageButton declineButton
            , ImageView gameLogo
            , Guideline lowerGuideline
            , Guideline upperGuideline
            , Guideline verticalGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.gameLogo = gameLogo;
        this.lowerGuideline = lowerGuideline;
        this.upperGuideline = upperGuideline;
        this.verticalGuideline = verticalGuideline;
    }

    public abstract void setModel(GameRingerModel model);

    /**
     * Returns the field as last assigned, which is null before any setModel call. ChallengeBinding
     * assigns it before it schedules a rebind.
     */
    public GameRingerModel getModel() {
        return model;
    }
}
