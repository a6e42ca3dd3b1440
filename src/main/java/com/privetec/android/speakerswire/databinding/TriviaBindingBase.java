/*
 * Declares the typed view and child-binding fields of the trivia screen, which TriviaBinding's
 * constructor fills once from the mapped slot array. It also holds the view model that
 * TriviaBinding's executeBindings reads. The five included layouts are registered as contained
 * bindings so they belong to this binding, and every other field is a plain view reference.
 * setViewModel is abstract so the subclass can set its own dirty bit and request a rebind.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.games.trivia.viewModel.TriviaViewModel;
import com.privetec.android.speakerswire.games.trivia.views.QuestionView;
import com.privetec.android.speakerswire.selectionmenu.LanguageSelectionView;
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView;
import com.privetec.android.speakerswire.views.InGameRewardView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.robinhood.ticker.TickerView;

public abstract class TriviaBindingBase extends ViewDataBinding {
    /**
     * Not final: setViewModel writes it and each binding pass reads it at the start; it stays null
     * until set.
     */
    protected TriviaViewModel viewModel;
    /**
     * The included layout bindings (bottomBannerAd, topBannerAd, commonWidgets, noAudio,
     * noStreamBackground) are final like the views, but they also go through setContainedBinding.
     */
    public final AdViewBinding bottomBannerAd;
    public final AdContainerBinding topBannerAd;
    public final RelativeLayout rootLayout;
    public final AnimationBinding commonWidgets;
    public final ImageView crossIcon;
    public final LottieAnimationView eliminatedAnimation;
    public final FrameLayout helperContainer;
    public final Guideline horizontalGuideline;
    public final InGameRewardView inGameRewardView;
    public final LanguageSelectionView languageSelectionView;
    public final ImageView lifeIcon;
    public final LottieAnimationView lifeConsumedAnimation;
    public final AppCompatTextView liveText;
    public final TextViewFonted scoreText;
    public final IconTextBinding noAudio;
    public final TextBindingBase noStreamBackground;
    public final QuestionView questionView;
    public final View spaceView;
    public final LottieAnimationView spectatingAnimation;
    public final LottieAnimationView timeUpAnimation;
    public final LottieAnimationView triviaHeartAnimation;
    public final VideoQualitySelectionView videoQualitySelectionView;
    public final PlayerView playerView;
    public final ImageView viewerIcon;
    public final TickerView timerTicker;
    public final ImageView watchEarnIcon;

    /**
     * Parameter order is the contract with TriviaBinding's casts. Swapping two parameters of the
     * same type, such as the LottieAnimationView ones, still compiles but binds the wrong views.
     */
    protected TriviaBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root_,
            int localFieldCount
            , AdViewBinding bottomBannerAd
            , AdContainerBinding topBannerAd
            , RelativeLayout rootLayout
            , AnimationBinding commonWidgets
            , ImageView crossIcon
            , LottieAnimationView eliminatedAnimation
            , FrameLayout helperContainer
            , Guideline horizontalGuideline
            , InGameRewardView inGameRewardView
            , LanguageSelectionView languageSelectionView
            , ImageView lifeIcon
            , LottieAnimationView lifeConsumedAnimation
            , AppCompatTextView liveText
            , TextViewFonted scoreText
            , IconTextBinding noAudio
            , TextBindingBase noStreamBackground
            , QuestionView questionView
            , View spaceView
            , LottieAnimationView spectatingAnimation
            , LottieAnimationView timeUpAnimation
            , LottieAnimationView triviaHeartAnimation
            , VideoQualitySelectionView videoQualitySelectionView
            , PlayerView playerView
            , ImageView viewerIcon
            , TickerView timerTicker
            , ImageView watchEarnIcon
                ) {
        // localFieldCount sizes the observer slots; TriviaBinding passes 7.
        super(bindingComponent, root_, localFieldCount);
        this.bottomBannerAd = bottomBannerAd;
        // setContainedBinding attaches each included binding to this one, so a rebind request from
        // the child is forwarded to this parent and runs in its pass.
        setContainedBinding(this.bottomBannerAd);
        this.topBannerAd = topBannerAd;
        setContainedBinding(this.topBannerAd);
        this.rootLayout = rootLayout;
        this.commonWidgets = commonWidgets;
        setContainedBinding(this.commonWidgets);
        this.crossIcon = crossIcon;
        this.eliminatedAnimation = eliminatedAnimation;
        this.helperContainer = helperContainer;
        this.horizontalGuideline = horizontalGuideline;
        this.inGameRewardView = inGameRewardView;
        this.languageSelectionView = languageSelectionView;
        this.lifeIcon = lifeIcon;
        this.lifeConsumedAnimation = lifeConsumedAnimation;
        this.liveText = liveText;
        this.scoreText = scoreText;
        this.noAudio = noAudio;
        setContainedBinding(this.noAudio);
        this.noStreamBackground = noStreamBackground;
        setContainedBinding(this.noStreamBackground);
        this.questionView = questionView;
        this.spaceView = spaceView;
        this.spectatingAnimation = spectatingAnimation;
        this.timeUpAnimation = timeUpAnimation;
        this.triviaHeartAnimation = triviaHeartAnimation;
        this.videoQualitySelectionView = videoQualitySelectionView;
        this.playerView = playerView;
        this.viewerIcon = viewerIcon;
        this.timerTicker = timerTicker;
        this.watchEarnIcon = watchEarnIcon;

    }
    /**
     * Implementations must record the model and mark it dirty; storing the field alone would not
     * start a binding pass.
     */
    public abstract void setViewModel(com.privetec.android.speakerswire.games.trivia.viewModel.TriviaViewModel ViewModel);
}
