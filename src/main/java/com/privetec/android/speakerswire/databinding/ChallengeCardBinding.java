/*
 * Describes a challenge card made of a card view, a progress bar and a status label, plus the
 * ChallengeProgressUiModel it displays. Subclasses supply the located views and implement
 * setChallenge to store the model and trigger a rebind. The view fields are final, while challenge
 * can change or be null.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.challenge.model.ChallengeProgressUiModel;

public abstract class ChallengeCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    /**
     * Current model set through setChallenge; it is null until one is given.
     */
    protected ChallengeProgressUiModel challenge;

    protected ChallengeCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull CardView cardView
            , @NonNull ProgressBar progressBar
            , @NonNull TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    public abstract void setChallenge(@Nullable ChallengeProgressUiModel challenge);
}
