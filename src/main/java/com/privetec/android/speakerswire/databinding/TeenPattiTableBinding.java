/*
 * Gathers the thirty-three views of a teen patti table layout into typed final fields: badges,
 * images, Lottie animations, card views, a slider, text and ticker labels, groups, guidelines, a
 * divider and a spacer. It binds no data itself. A subclass locates each view and passes them to
 * the constructor in one fixed order, and the constructor copies each argument into the field of
 * the same name. Callers then drive the table UI through these fields directly.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.FluidSlider;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.NumberBubble;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.PlayingCardsView;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.robinhood.ticker.TickerView;

public abstract class TeenPattiTableBinding extends ViewDataBinding {
    @NonNull
    public final RoundedTextView potBadge;
    @NonNull
    public final ImageView leftCardImage;
    @NonNull
    public final ImageView rightCardImage;
    /**
     * The six Lottie views are separate fields, so each animation is started, stopped or changed
     * on its own.
     */
    @NonNull
    public final LottieAnimationView lottieOne;
    /**
     * avatarImage is an AppCompatImageView, a different type from the four plain ImageView fields.
     */
    @NonNull
    public final AppCompatImageView avatarImage;
    /**
     * Guidelines only position other views through constraints and hold no content, so changing
     * one moves every view constrained to it.
     */
    @NonNull
    public final Guideline guidelineStart;
    /**
     * There are two PlayingCardsView fields, cardsView here and dealtCardsView further down; keep
     * them apart when changing either.
     */
    @NonNull
    public final PlayingCardsView cardsView;
    @NonNull
    public final FluidSlider betSlider;
    @NonNull
    public final TextViewFonted balanceText;
    @NonNull
    public final RoundedTextView chipBadge;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final AppCompatTextView timerText;
    @NonNull
    public final LottieAnimationView lottieTwo;
    @NonNull
    public final LottieAnimationView lottieThree;
    @NonNull
    public final LottieAnimationView lottieFour;
    @NonNull
    public final LottieAnimationView lottieFive;
    @NonNull
    public final ImageView coinImage;
    @NonNull
    public final TextViewFonted titleText;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references, so toggling
     * groupOne or groupTwo affects several views at once.
     */
    @NonNull
    public final Group groupOne;
    @NonNull
    public final Group groupTwo;
    @NonNull
    public final View dividerView;
    /**
     * TickerView labels animate between text values; tickerOne and tickerTwo are updated
     * separately.
     */
    @NonNull
    public final TickerView tickerOne;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LottieAnimationView lottieSix;
    @NonNull
    public final View spacerView;
    @NonNull
    public final NumberBubble bubble;
    @NonNull
    public final TextViewFonted infoText;
    @NonNull
    public final PlayingCardsView dealtCardsView;
    @NonNull
    public final TickerView tickerTwo;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineRight;

    /**
     * Arguments must follow this order exactly. Many share a type (six Lottie views, six
     * guidelines, four ImageViews and three TextViewFonted labels), so a swapped pair would
     * compile and bind the wrong view.
     */
    protected TeenPattiTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull RoundedTextView potBadge
            , @NonNull ImageView leftCardImage
            , @NonNull ImageView rightCardImage
            , @NonNull LottieAnimationView lottieOne
            , @NonNull AppCompatImageView avatarImage
            , @NonNull Guideline guidelineStart
            , @NonNull PlayingCardsView cardsView
            , @NonNull FluidSlider betSlider
            , @NonNull TextViewFonted balanceText
            , @NonNull RoundedTextView chipBadge
            , @NonNull Guideline guidelineMiddle
            , @NonNull Guideline guidelineEnd
            , @NonNull AppCompatTextView timerText
            , @NonNull LottieAnimationView lottieTwo
            , @NonNull LottieAnimationView lottieThree
            , @NonNull LottieAnimationView lottieFour
            , @NonNull LottieAnimationView lottieFive
            , @NonNull ImageView coinImage
            , @NonNull TextViewFonted titleText
            , @NonNull Group groupOne
            , @NonNull Group groupTwo
            , @NonNull View dividerView
            , @NonNull TickerView tickerOne
            , @NonNull ImageView arrowImage
            , @NonNull LottieAnimationView lottieSix
            , @NonNull View spacerView
            , @NonNull NumberBubble bubble
            , @NonNull TextViewFonted infoText
            , @NonNull PlayingCardsView dealtCardsView
            , @NonNull TickerView tickerTwo
            , @NonNull Guideline guidelineLeft
            , @NonNull Guideline guidelineCenter
            , @NonNull Guideline guidelineRight
    ) {
        // localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.potBadge = potBadge;
        this.leftCardImage = leftCardImage;
        this.rightCardImage = rightCardImage;
        this.lottieOne = lottieOne;
        this.avatarImage = avatarImage;
        this.guidelineStart = guidelineStart;
        this.cardsView = cardsView;
        this.betSlider = betSlider;
        this.balanceText = balanceText;
        this.chipBadge = chipBadge;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineEnd = guidelineEnd;
        this.timerText = timerText;
        this.lottieTwo = lottieTwo;
        this.lottieThree = lottieThree;
        this.lottieFour = lottieFour;
        this.lottieFive = lottieFive;
        this.coinImage = coinImage;
        this.titleText = titleText;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.dividerView = dividerView;
        this.tickerOne = tickerOne;
        this.arrowImage = arrowImage;
        this.lottieSix = lottieSix;
        this.spacerView = spacerView;
        this.bubble = bubble;
        this.infoText = infoText;
        this.dealtCardsView = dealtCardsView;
        this.tickerTwo = tickerTwo;
        this.guidelineLeft = guidelineLeft;
        this.guidelineCenter = guidelineCenter;
        this.guidelineRight = guidelineRight;
    }
}
