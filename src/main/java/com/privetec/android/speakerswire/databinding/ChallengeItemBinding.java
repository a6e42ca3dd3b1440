/*
 * Holds typed references to the views of a challenge list item (a divider, five text views and the
 * root constraint layout) together with the StatsUiModel bound to it. A concrete subclass supplies
 * the views through the constructor and implements setChallenge.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel;

public abstract class ChallengeItemBinding extends ViewDataBinding {
    /**
     * Model bound to the item; it is null until a subclass's setChallenge stores one.
     */
    protected StatsUiModel mChallenge;

    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView detailText;
    public final ConstraintLayout rootLayout;

    protected ChallengeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View divider
        , TextView titleText
        , TextView subtitleText
        , TextView timeText
        , TextView statusText
        , TextView detailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.rootLayout = rootLayout;
    }

    /**
     * Binds the given stats model to this item; the implementing subclass decides how the views
     * are refreshed.
     */
    public abstract void setChallenge(StatsUiModel challenge);
}
