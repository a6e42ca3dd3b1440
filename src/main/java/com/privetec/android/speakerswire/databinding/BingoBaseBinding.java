/*
 * Holds typed references to the views of the bingo card layout, two dividers and a nested
 * ImageTextBinding for the how-to-play row; a concrete subclass locates these views and passes
 * them in. The fields are final and set once in the constructor, so they stay valid for the
 * binding's life.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BingoBaseBinding extends ViewDataBinding {

    public final ImageView bingoLogo;
    public final ImageView candyLogo;
    public final TextView gameStartText;
    public final ImageTextBinding howToPlay;
    public final TextView lifeLabel;
    public final TextView lives;
    public final View line1;
    public final View line2;
    public final TextView timeText;
    public final ImageView triviaLogo;
    public final TextView uploadText;

    protected BingoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView bingoLogo, ImageView candyLogo, TextView gameStartText, ImageTextBinding howToPlay, TextView lifeLabel, TextView lives, View line1, View line2, TextView timeText, ImageView triviaLogo, TextView uploadText) {
        super(bindingComponent, root, localFieldCount);
        this.bingoLogo = bingoLogo;
        this.candyLogo = candyLogo;
        this.gameStartText = gameStartText;
        this.howToPlay = howToPlay;
        // Registering howToPlay as a contained binding ties the nested binding to this parent, so
        // its rebind requests are routed through this binding.
        setContainedBinding(this.howToPlay);
        this.lifeLabel = lifeLabel;
        this.lives = lives;
        this.line1 = line1;
        this.line2 = line2;
        this.timeText = timeText;
        this.triviaLogo = triviaLogo;
        this.uploadText = uploadText;
    }
}
