/*
 * Holds final references to the views of a winners board screen and declares a winnersModel
 * variable that a subclass sets. The constructor assigns nine views once. winnersModel is not set
 * by it, so it stays null until setWinnersModel is called on a subclass. The protected field gives
 * subclasses a place to keep the model.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.games.winners.models.WinnerBoardUiModel;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class WinnersScreenBinding extends ViewDataBinding {
    public final ImageView backButtonIv;
    public final ConstraintLayout containerLayout;
    public final TextViewFonted amountTv;
    // Binding Variables
    protected WinnerBoardUiModel winnersModel;
    public final ProgressBar progressBar;
    public final TextViewFonted shareTv;
    public final NoInternetConnectionView noInternetView;
    public final TextViewFonted subtitleTv;
    public final RecyclerView winnersRv;
    public final TextViewFonted titleTv;

    /**
     * Parameters follow a different order from the field declarations (backButtonIv, titleTv,
     * noInternetView, containerLayout, subtitleTv, amountTv, progressBar, winnersRv, shareTv).
     * Subclasses must pass the views in this parameter order, not in field order.
     */
    protected WinnersScreenBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final ImageView backButtonIv
            , final TextViewFonted titleTv
            , final NoInternetConnectionView noInternetView
            , final ConstraintLayout containerLayout
            , final TextViewFonted subtitleTv
            , final TextViewFonted amountTv
            , final ProgressBar progressBar
            , final RecyclerView winnersRv
            , final TextViewFonted shareTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButtonIv = backButtonIv;
        this.titleTv = titleTv;
        this.noInternetView = noInternetView;
        this.containerLayout = containerLayout;
        this.subtitleTv = subtitleTv;
        this.amountTv = amountTv;
        this.progressBar = progressBar;
        this.winnersRv = winnersRv;
        this.shareTv = shareTv;
    }

    /**
     * Left abstract, so each subclass decides how to store the model and what to do when it
     * changes.
     */
    public abstract void setWinnersModel(WinnerBoardUiModel winners);
}
