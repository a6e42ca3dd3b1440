/*
 * Abstract binding base for the game result card. It stores as public final fields the bingo and
 * candy lost views, a progress bar, a share button, a themed background image, the game stat view
 * and the winner user view. It declares no model variable and no setters, so the fields are plain
 * view references filled once by the concrete binding's constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.BingoLostView;
import com.privetec.android.speakerswire.views.CandyLostView;
import com.privetec.android.speakerswire.views.ShareButtonView;
import com.privetec.android.speakerswire.views.WinnerGameStatView;
import com.privetec.android.speakerswire.views.WinnerUserView;

public abstract class WinnerResultBaseBinding extends ViewDataBinding {

    /**
     * Both lost views are kept, and this class does not choose which one is shown.
     */
    public final BingoLostView bingoLostView;
    public final CandyLostView candyLostView;
    public final ProgressBar progressBar;
    public final ShareButtonView shareButtonView;
    public final ImageView themeBackground;
    public final WinnerGameStatView winnerGameStatView;
    public final WinnerUserView winnerUserView;

    protected WinnerResultBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , BingoLostView bingoLostView
            , CandyLostView candyLostView
            , ProgressBar progressBar
            , ShareButtonView shareButtonView
            , ImageView themeBackground
            , WinnerGameStatView winnerGameStatView
            , WinnerUserView winnerUserView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bingoLostView = bingoLostView;
        this.candyLostView = candyLostView;
        this.progressBar = progressBar;
        this.shareButtonView = shareButtonView;
        this.themeBackground = themeBackground;
        this.winnerGameStatView = winnerGameStatView;
        this.winnerUserView = winnerUserView;
    }

}
