/*
 * Holds the views of the teen patti game screen as public final fields, along with the
 * TeenPattiLiveState a subclass binds. These include banner ads, animations, card, chip and pot
 * images, a board, status and name texts, a video player with a quality selector, a minibar, a
 * ticker, a win/lose view and an overlay. Five of the fields are bindings of included layouts
 * rather than plain views. The subclass passes every view positionally to the constructor, which
 * stores each one and registers each included binding as contained right after storing it.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiLiveState;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.BoardView;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.RoundWithAnimView;
import com.privetec.android.speakerswire.games.cardgame.teenpatti.views.WinLoseView;
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView;
import com.privetec.android.speakerswire.views.SwooMinibarView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.robinhood.ticker.TickerView;

public abstract class TeenPattiGameBinding extends ViewDataBinding {

    /**
     * The two ad fields are included layouts with their own bindings, not plain views.
     */
    public final AdViewBinding bottomBannerAd;

    public final AdContainerBinding topBannerAd;

    public final CoordinatorLayout coordinatorLayout;

    public final LottieAnimationView loadingAnim;

    /**
     * The player field is an included layout binding, registered as contained in the constructor.
     */
    public final AnimationBinding player;

    public final ImageView leftCardImage;

    public final ImageView rightCardImage;

    public final BoardView boardView;

    public final ImageView chipImage;

    public final ImageView potImage;

    public final AppCompatTextView statusTv;

    public final TextViewFonted nameTv;

    public final LottieAnimationView winAnim;

    public final RoundWithAnimView roundWithAnimView;

    public final LottieAnimationView turnAnim;

    /**
     * The table and chat fields are the remaining two included bindings, for five in all.
     */
    public final IconTextBinding tableView;

    public final TextBindingBase chatView;

    public final LottieAnimationView emoteAnim;

    public final View spacer;

    public final SwooMinibarView minibar;

    public final VideoQualitySelectionView qualitySelection;

    public final PlayerView videoView;

    public final ImageView coinImage;

    public final TickerView tickerView;

    public final View divider;

    public final ImageView infoImage;

    public final WinLoseView winLoseView;

    public final FrameLayout overlayLayout;

    /**
     * The bound game state, readable by the subclass during its binding pass; it changes only
     * through setGame.
     */
    protected TeenPattiLiveState game;

    /**
     * Every argument lands in the field of the same name. The parameter order must match the
     * subclass's super call, because the values come positionally from one mapped array.
     */
    protected TeenPattiGameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AdViewBinding bottomBannerAd, AdContainerBinding topBannerAd, CoordinatorLayout coordinatorLayout, LottieAnimationView loadingAnim, AnimationBinding player, ImageView leftCardImage, ImageView rightCardImage, BoardView boardView, ImageView chipImage, ImageView potImage, AppCompatTextView statusTv, TextViewFonted nameTv, LottieAnimationView winAnim, RoundWithAnimView roundWithAnimView, LottieAnimationView turnAnim, IconTextBinding tableView, TextBindingBase chatView, LottieAnimationView emoteAnim, View spacer, SwooMinibarView minibar, VideoQualitySelectionView qualitySelection, PlayerView videoView, ImageView coinImage, TickerView tickerView, View divider, ImageView infoImage, WinLoseView winLoseView, FrameLayout overlayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBannerAd = bottomBannerAd;
        // Each setContainedBinding call here makes that include send its rebind requests through
        // this parent binding.
        setContainedBinding(this.bottomBannerAd);
        this.topBannerAd = topBannerAd;
        setContainedBinding(this.topBannerAd);
        this.coordinatorLayout = coordinatorLayout;
        this.loadingAnim = loadingAnim;
        this.player = player;
        setContainedBinding(this.player);
        this.leftCardImage = leftCardImage;
        this.rightCardImage = rightCardImage;
        this.boardView = boardView;
        this.chipImage = chipImage;
        this.potImage = potImage;
        this.statusTv = statusTv;
        this.nameTv = nameTv;
        this.winAnim = winAnim;
        this.roundWithAnimView = roundWithAnimView;
        this.turnAnim = turnAnim;
        this.tableView = tableView;
        setContainedBinding(this.tableView);
        this.chatView = chatView;
        setContainedBinding(this.chatView);
        this.emoteAnim = emoteAnim;
        this.spacer = spacer;
        this.minibar = minibar;
        this.qualitySelection = qualitySelection;
        this.videoView = videoView;
        this.coinImage = coinImage;
        this.tickerView = tickerView;
        this.divider = divider;
        this.infoImage = infoImage;
        this.winLoseView = winLoseView;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Implementations are expected to store the state and schedule a rebind, so that the views are
     * updated in a later binding pass.
     */
    public abstract void setGame(TeenPattiLiveState game);
}
