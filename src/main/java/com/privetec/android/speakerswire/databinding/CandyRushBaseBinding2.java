/*
 * Declares the abstract data-binding base for a screen driven by a CandyRushState model. The
 * screen combines a video player, a web view, seven Lottie animations, a ticker, several text and
 * image views and five nested include bindings. A concrete subclass resolves each view from the
 * inflated layout and hands them to this class in constructor order. This class stores them in
 * public final fields and registers the nested bindings with setContainedBinding. The model is
 * only reserved as a protected field, and assigning it and refreshing the views is left to the
 * subclass's setModel.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.games.candyrush.CandyRushState;
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView;
import com.privetec.android.speakerswire.views.SwooMinibarView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.robinhood.ticker.TickerView;

/**
 * Nothing in this class touches view state: the fields can be read once the constructor returns,
 * and any change to text, images or animations comes from subclass code.
 */
public abstract class CandyRushBaseBinding2 extends ViewDataBinding {

    /**
     * Five fields hold nested bindings rather than views: headerInclude, footerInclude,
     * toolbarInclude, bottomInclude and stickerInclude. The constructor passes each one to setContainedBinding right
     * after assigning it.
     */
    public final AdViewBinding headerInclude;
    /**
     * footerInclude is an AdContainerBinding while headerInclude is an AdViewBinding, so the two
     * are different nested layouts and cannot be swapped in the constructor.
     */
    public final AdContainerBinding footerInclude;
    public final View divider;
    public final CoordinatorLayout coordinatorLayout;
    public final LottieAnimationView animationView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final AnimationBinding toolbarInclude;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final WebView webView;
    public final AppCompatTextView titleText;
    public final ImageView imageFive;
    public final AppCompatTextView subtitleText;
    public final TextViewFonted fontText;
    public final LottieAnimationView animationTwo;
    public final LottieAnimationView animationThree;
    public final LottieAnimationView animationFour;
    public final LottieAnimationView animationFive;
    public final IconTextBinding bottomInclude;
    public final TextBindingBase stickerInclude;
    public final LottieAnimationView animationSix;
    public final AppCompatTextView scoreText;
    public final View overlayView;
    public final FrameLayout contentLayout;
    public final SwooMinibarView minibarView;
    public final LottieAnimationView animationSeven;
    /**
     * qualitySelectionView and playerView are only stored side by side, and this class sets up no
     * link between a chosen quality and playback.
     */
    public final VideoQualitySelectionView qualitySelectionView;
    public final PlayerView playerView;
    public final ImageView imageSix;
    public final TickerView tickerView;
    public final ImageView imageSeven;
    public final FrameLayout frameLayout;
    /**
     * This class never assigns it, so it stays null unless a subclass stores a value. Unlike
     * ChallengeBaseBinding, no getter is offered.
     */
    protected CandyRushState model;

    /**
     * The arguments are positional and many share a type: seven LottieAnimationView, seven
     * ImageView, three AppCompatTextView and two FrameLayout. A subclass that passes them in the
     * wrong order still compiles and silently binds the wrong view.
     */
    protected CandyRushBaseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdViewBinding headerInclude
            , AdContainerBinding footerInclude
            , View divider
            , CoordinatorLayout coordinatorLayout
            , LottieAnimationView animationView
            , ImageView imageOne
            , ImageView imageTwo
            , AnimationBinding toolbarInclude
            , ImageView imageThree
            , ImageView imageFour
            , WebView webView
            , AppCompatTextView titleText
            , ImageView imageFive
            , AppCompatTextView subtitleText
            , TextViewFonted fontText
            , LottieAnimationView animationTwo
            , LottieAnimationView animationThree
            , LottieAnimationView animationFour
            , LottieAnimationView animationFive
            , IconTextBinding bottomInclude
            , TextBindingBase stickerInclude
            , LottieAnimationView animationSix
            , AppCompatTextView scoreText
            , View overlayView
            , FrameLayout contentLayout
            , SwooMinibarView minibarView
            , LottieAnimationView animationSeven
            , VideoQualitySelectionView qualitySelectionView
            , PlayerView playerView
            , ImageView imageSix
            , TickerView tickerView
            , ImageView imageSeven
            , FrameLayout frameLayout
    ) {
        // Java requires super to run first. Each nested binding is handed to setContainedBinding only after its
        // field is set, so keep assignment and setContainedBinding paired for each include.
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        setContainedBinding(this.headerInclude);
        this.footerInclude = footerInclude;
        setContainedBinding(this.footerInclude);
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.animationView = animationView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.toolbarInclude = toolbarInclude;
        setContainedBinding(this.toolbarInclude);
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.webView = webView;
        this.titleText = titleText;
        this.imageFive = imageFive;
        this.subtitleText = subtitleText;
        this.fontText = fontText;
        this.animationTwo = animationTwo;
        this.animationThree = animationThree;
        this.animationFour = animationFour;
        this.animationFive = animationFive;
        this.bottomInclude = bottomInclude;
        setContainedBinding(this.bottomInclude);
        this.stickerInclude = stickerInclude;
        setContainedBinding(this.stickerInclude);
        this.animationSix = animationSix;
        this.scoreText = scoreText;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.minibarView = minibarView;
        this.animationSeven = animationSeven;
        this.qualitySelectionView = qualitySelectionView;
        this.playerView = playerView;
        this.imageSix = imageSix;
        this.tickerView = tickerView;
        this.imageSeven = imageSeven;
        this.frameLayout = frameLayout;
    }

    /**
     * Declared abstract so that the concrete layout binding decides how a new CandyRushState
     * reaches the views. This class only reserves the protected model field for it.
     */
    public abstract void setModel(CandyRushState model);

}
