/*
 * Abstract binding for a game status layout that holds eight view references and a GameUiModel.
 * The constructor stores the views as public final fields. The model is written only through
 * setModel, which each subclass implements.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GameStatusBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can read it when it binds; it stays null until
     * setModel is called.
     */
    protected com.privetec.android.speakerswire.games.reminder.models.GameUiModel model;

    public final View overlay;
    public final Guideline guideline;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView scoreText;
    public final TextView timerText;
    public final TextView statusText;

    protected GameStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                View overlay, Guideline guideline, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView scoreText, TextView timerText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.timerText = timerText;
        this.statusText = statusText;
    }

    /**
     * Abstract, so the subclass decides how a new model is stored and pushed into the views.
     */
    public abstract void setModel(com.privetec.android.speakerswire.games.reminder.models.GameUiModel model);

}
