/*
 * Base binding for a stats card. It exposes the card container, a divider and five text views as
 * public fields, and holds the StatsUiModel item whose texts a subclass writes into three of those
 * views. Callers set the item through setItem, and the subclass decides when the views are
 * refreshed.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class ChallengeDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextViewFonted remainingText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView metricOneLabel;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView metricTwoLabel;

    /**
     * Last item passed to setItem. It may be null, in which case the subclass binds null texts.
     */
    protected StatsUiModel item;

    protected ChallengeDetailBinding(final DataBindingComponent bindingComponent, @NonNull final View view, final int localFieldCount, final ConstraintLayout card, final View dividerLine, final TextViewFonted remainingText,
                                     final TextView primaryText, final TextView metricOneLabel, final TextView secondaryText, final TextView metricTwoLabel) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.dividerLine = dividerLine;
        this.remainingText = remainingText;
        this.primaryText = primaryText;
        this.metricOneLabel = metricOneLabel;
        this.secondaryText = secondaryText;
        this.metricTwoLabel = metricTwoLabel;
    }

    /**
     * Implementations store the item and schedule a rebind rather than updating the views
     * immediately.
     */
    public abstract void setItem(@Nullable final StatsUiModel item);

}
