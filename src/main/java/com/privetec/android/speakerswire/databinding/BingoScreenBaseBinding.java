/*
 * Declares the shared view references for the bingo game screen: a player view, tabs with a view
 * pager, Lottie animations, a ticker and five nested layout bindings for the ad header and footer,
 * score, balance and timer. A concrete subclass maps the views and passes them all to the
 * constructor, where each nested binding is registered as contained. Two bound variables,
 * selectedTab and bingoModel, are held here as protected fields. Subclasses implement their
 * setters and decide how each value reaches the views, while getSelectedTab reads the stored value
 * back.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.games.bingo.BingoGame;
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.privetec.android.speakerswire.views.WrapContentViewPager;
import com.robinhood.ticker.TickerView;

public abstract class BingoScreenBaseBinding extends ViewDataBinding {

    /**
     * The five fields typed as nested bindings (includedHeader, includedFooter, includedScore,
     * includedBalance, includedTimer) each wrap an included layout rather than a single view.
     */
    public final AdViewBinding includedHeader;
    public final AdContainerBinding includedFooter;

    public final RelativeLayout relativeRoot;
    public final WrapContentViewPager viewPager;

    public final ImageView gameLogo;
    public final AnimationBinding includedScore;
    public final TextViewFonted titleText;
    public final ImageView backgroundImage;
    public final ImageView closeImage;
    public final Group contentGroup;
    public final AppCompatTextView nameText;
    public final ImageView avatarImage;
    public final LottieAnimationView animationView;
    public final AppCompatTextView subtitleText;
    public final TextViewFonted priceText;
    public final IconTextBinding includedBalance;
    public final TextBindingBase includedTimer;
    public final TextViewFonted balanceText;
    public final LottieAnimationView confettiView;
    public final View divider;
    public final LottieAnimationView loadingView;
    public final TabLayout tabs;
    public final VideoQualitySelectionView qualitySelector;
    public final PlayerView playerView;
    public final ImageView iconImage;
    public final TickerView tickerView;
    public final ImageView overlayImage;

    public final FrameLayout frameContainer;

    /**
     * Bound variables stored by the subclass setters; they stay null until a setter runs, so
     * getSelectedTab returns null before setSelectedTab is called.
     */
    protected Integer selectedTab;
    protected BingoGame bingoModel;


    /**
     * Arguments arrive in the same order as the fields, and several are renamed on assignment:
     * adViewBinding becomes includedHeader, gameLogoIv becomes gameLogo, star becomes
     * includedScore, balance and timer become includedBalance and includedTimer, and confetti
     * becomes confettiView.
     */
    protected BingoScreenBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     AdViewBinding adViewBinding, AdContainerBinding adFooterBinding,
                                     RelativeLayout relativeRoot, WrapContentViewPager viewPager,
                                     ImageView gameLogoIv, AnimationBinding star,
                                     TextViewFonted titleText, ImageView backgroundImage, ImageView closeImage,
                                     Group contentGroup, AppCompatTextView nameText, ImageView avatarImage,
                                     LottieAnimationView animationView, AppCompatTextView subtitleText, TextViewFonted priceText,
                                     IconTextBinding balance, TextBindingBase timer, TextViewFonted balanceText, LottieAnimationView confetti,
                                     View divider, LottieAnimationView loadingView, TabLayout tabs, VideoQualitySelectionView qualitySelector,
                                     PlayerView playerView, ImageView iconImage, TickerView tickerView, ImageView overlayImage,
                                     FrameLayout frameContainer) {

        // localFieldCount comes from the subclass and sizes the base class's table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);

        this.includedHeader = adViewBinding;
        // Each nested binding is registered right after it is stored so that its rebind requests
        // are routed through this binding; the same pairing repeats below for the footer, score,
        // balance and timer.
        setContainedBinding(adViewBinding);

        this.includedFooter = adFooterBinding;
        setContainedBinding(adFooterBinding);

        this.relativeRoot = relativeRoot;

        this.viewPager = viewPager;

        this.gameLogo = gameLogoIv;
        this.includedScore = star;
        setContainedBinding(star);

        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.contentGroup = contentGroup;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.includedBalance = balance;
        setContainedBinding(balance);

        this.includedTimer = timer;
        setContainedBinding(timer);

        this.balanceText = balanceText;

        this.confettiView = confetti;
        this.divider = divider;

        this.loadingView = loadingView;
        this.tabs = tabs;
        this.qualitySelector = qualitySelector;
        this.playerView = playerView;
        this.iconImage = iconImage;
        this.tickerView = tickerView;
        this.overlayImage = overlayImage;
        this.frameContainer = frameContainer;
    }

    /**
     * @return the selectedTab {@link Integer}
     */
    public Integer getSelectedTab() {
        return selectedTab;
    }

    /**
     * @param tab the selectedTab to set
     */
    public abstract void setSelectedTab(Integer tab);

    /**
     * @param model the bingoModel to set
     */
    public abstract void setBingoModel(BingoGame model);
}
