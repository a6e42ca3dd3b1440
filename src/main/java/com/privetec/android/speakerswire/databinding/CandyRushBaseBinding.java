/*
 * Holds references to the candy-rush round-stats views that code needs, plus the RoundStatsUiModel
 * last handed to the binding. A concrete subclass finds the views in the inflated tree and passes
 * them through the constructor. The super call registers the binding with the data-binding runtime
 * before any field is set. Callers hand a model to setModel, and the subclass in this package
 * stores it in mModel and schedules the views to refresh from it.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.games.candyrush.models.RoundStatsUiModel;
import com.robinhood.ticker.TickerView;

public abstract class CandyRushBaseBinding extends ViewDataBinding {
    /**
     * Last model passed to setModel. It may be null, and the subclass reads it only when it
     * rebinds views.
     */
    protected RoundStatsUiModel mModel;
    public final TextView awesomeTv;
    public final ImageView background;
    public final CardView card;
    public final ConstraintLayout innerContainer;
    public final ConstraintLayout lottieContainer;
    public final AppCompatTextView tv1;
    public final AppCompatTextView tv2;
    public final AppCompatTextView tv3;
    public final ImageView moneyIv;
    public final ImageView plusIcon1;
    public final ImageView plusIcon2;
    public final TextView tvTitle;
    public final AppCompatTextView tvTotal;
    public final AppCompatTextView tvFooter;
    public final AppCompatTextView tvSubtitle;
    public final LottieAnimationView progressLottie;
    /**
     * The binding's own rebind never writes these three counters.
     */
    public final TickerView userCountTv1;
    public final TickerView userCountTv2;
    public final TickerView userCountTv3;
    public final ImageView userIv;
    public final Guideline verticalGuideline1;
    public final Guideline verticalGuideline2;
    public final Guideline verticalGuideline3;
    public final Guideline verticalInnerGuideline1;
    public final Guideline verticalInnerGuideline2;
    public final Guideline verticalInnerGuideline3;
    public final View view1;
    public final View view2;
    public final View view3;

    /**
     * _localFieldCount is the number of observable slots the runtime tracks for this binding. The
     * view arguments are stored by position into the field of the same name, so if two arguments
     * of the same type are swapped, a field silently gets the wrong view.
     */
    protected CandyRushBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView awesomeTv, ImageView background, CardView card, ConstraintLayout innerContainer
            , ConstraintLayout lottieContainer, AppCompatTextView tv1, AppCompatTextView tv2
            , AppCompatTextView tv3, ImageView moneyIv, ImageView plusIcon1, ImageView plusIcon2
            , TextView tvTitle, AppCompatTextView tvTotal, AppCompatTextView tvFooter
            , AppCompatTextView tvSubtitle, LottieAnimationView progressLottie, TickerView userCountTv1
            , TickerView userCountTv2, TickerView userCountTv3, ImageView userIv, Guideline verticalGuideline1
            , Guideline verticalGuideline2, Guideline verticalGuideline3, Guideline verticalInnerGuideline1
            , Guideline verticalInnerGuideline2, Guideline verticalInnerGuideline3, View view1, View view2
            , View view3) {
        // Registers the root and component with the data-binding runtime and sets aside
        // _localFieldCount observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.awesomeTv = awesomeTv;
        this.background = background;
        this.card = card;
        this.innerContainer = innerContainer;
        this.lottieContainer = lottieContainer;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.moneyIv = moneyIv;
        this.plusIcon1 = plusIcon1;
        this.plusIcon2 = plusIcon2;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvFooter = tvFooter;
        this.tvSubtitle = tvSubtitle;
        this.progressLottie = progressLottie;
        this.userCountTv1 = userCountTv1;
        this.userCountTv2 = userCountTv2;
        this.userCountTv3 = userCountTv3;
        this.userIv = userIv;
        this.verticalGuideline1 = verticalGuideline1;
        this.verticalGuideline2 = verticalGuideline2;
        this.verticalGuideline3 = verticalGuideline3;
        this.verticalInnerGuideline1 = verticalInnerGuideline1;
        this.verticalInnerGuideline2 = verticalInnerGuideline2;
        this.verticalInnerGuideline3 = verticalInnerGuideline3;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * The implementation stores the model and marks it dirty. The views pick up the change on the
     * next pending-bindings pass, not inside this call.
     */
    public abstract void setModel(RoundStatsUiModel model);

}
