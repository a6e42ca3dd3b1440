/*
 * Binds the trivia game screen to a TriviaViewModel. mapBindings splits the inflated tree into 27
 * slots, and the constructor passes them to TriviaBindingBase and queues a first pass.
 * setViewModel sets bit 0x80, onFieldChange sets one bit for each of seven observed slots, and
 * invalidateAll sets 0x100. executeBindings snapshots and clears the flags under the instance lock
 * and reads the view model's GameState once. It rebinds timerTicker from the viewers LiveData and
 * scoreText from the lives LiveData when their masks hit, then runs the five included bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class TriviaBinding extends TriviaBindingBase {

    /**
     * The size 27 matches the slot count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Includes under slot 0, the RelativeLayout root, fill slots 4 to 6: noAudio,
        // noStreamBackground and commonWidgets.
        sIncludes.setIncludes(0, new String[]{"view_game_no_audio", "view_no_stream_background",
                        "view_game_common_widgets"}, new int[]{4, 5, 6},
                new int[]{R.layout.view_game_no_audio,
                        R.layout.view_no_stream_background,
                        R.layout.view_game_common_widgets});
        // Includes under slot 1, the inner ConstraintLayout, fill slots 7 and 8: topBannerAd and
        // bottomBannerAd.
        sIncludes.setIncludes(1, new String[]{"layout_live_games_top_banner_ad_view",
                        "layout_live_games_bottom_banner_ad_view"}, new int[]{7, 8},
                new int[]{R.layout.layout_live_games_top_banner_ad_view,
                        R.layout.layout_live_games_bottom_banner_ad_view});
        // Id-mapped views take slots 9 to 26. Slots 2 and 3 hold the tagged scoreText and
        // timerTicker, and slots 0 and 1 hold the two layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.cross, 11);
        sViewsWithIds.put(R.id.life, 12);
        sViewsWithIds.put(R.id.trivia_heart_animation, 13);
        sViewsWithIds.put(R.id.live_text, 14);
        sViewsWithIds.put(R.id.watch_earn_img, 15);
        sViewsWithIds.put(R.id.viewer_icon, 16);
        sViewsWithIds.put(R.id.in_game_reward_view, 17);
        sViewsWithIds.put(R.id.life_consumed_animation, 18);
        sViewsWithIds.put(R.id.time_up_animation, 19);
        sViewsWithIds.put(R.id.horizontal_guideline, 20);
        sViewsWithIds.put(R.id.ques, 21);
        sViewsWithIds.put(R.id.spectating_animation, 22);
        sViewsWithIds.put(R.id.eliminated_animation, 23);
        sViewsWithIds.put(R.id.video_quality_selection_view, 24);
        sViewsWithIds.put(R.id.language_selection_view, 25);
        sViewsWithIds.put(R.id.helper_container, 26);
    }

    /**
     * Inner layout from slot 1; it is kept only so its tag can be cleared, since the super call is
     * given no reference to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public TriviaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TriviaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields cover observer slots 0 to 6, used by onFieldChange and
        // updateLiveDataRegistration. The casts must follow TriviaBindingBase's parameter order,
        // so inserting a view means editing both.
        super(bindingComponent, root, 7
                , (com.privetec.android.speakerswire.databinding.AdViewBinding) bindings[8]            , (com.privetec.android.speakerswire.databinding.AdContainerBinding) bindings[7]            , (android.widget.RelativeLayout) bindings[0]
                , (com.privetec.android.speakerswire.databinding.AnimationBinding) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[23]
                , (android.widget.FrameLayout) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (com.privetec.android.speakerswire.views.InGameRewardView) bindings[17]
                , (com.privetec.android.speakerswire.selectionmenu.LanguageSelectionView) bindings[25]
                , (android.widget.ImageView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.privetec.android.speakerswire.views.TextViewFonted) bindings[2]
                , (com.privetec.android.speakerswire.databinding.IconTextBinding) bindings[4]            , (com.privetec.android.speakerswire.databinding.TextBindingBase) bindings[5]            , (com.privetec.android.speakerswire.games.trivia.views.QuestionView) bindings[21]
                , (android.view.View) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[22]
                , (com.airbnb.lottie.LottieAnimationView) bindings[19]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView) bindings[24]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
                , (android.widget.ImageView) bindings[16]
                , (com.robinhood.ticker.TickerView) bindings[3]            , (android.widget.ImageView) bindings[15]
                );
        // Clears the mapping tags on the four tagged views read from slots 0 to 3.
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.timerTicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x100, which every mask in executeBindings contains. It then
     * invalidates the five included bindings so a single requested rebind refreshes them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        noAudio.invalidateAll();
        noStreamBackground.invalidateAll();
        commonWidgets.invalidateAll();
        topBannerAd.invalidateAll();
        bottomBannerAd.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has dirty bits or any included binding reports pending work;
     * the lock covers only the read of its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noAudio.hasPendingBindings()) {
            return true;
        }
        if (noStreamBackground.hasPendingBindings()) {
            return true;
        }
        if (commonWidgets.hasPendingBindings()) {
            return true;
        }
        if (topBannerAd.hasPendingBindings()) {
            return true;
        }
        if (bottomBannerAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No null check: a null view model leaves gameViewModelGame null, so both LiveData observers
     * are dropped, scoreText gets 0 and the ticker gets formatNumber(null). Bit 0x80 lies in both
     * 0x182 and 0x188, so setting a model rebinds both views. notifyPropertyChanged(29) reports
     * the change under that BR id.
     */
    @Override
    public void setViewModel(com.privetec.android.speakerswire.games.trivia.viewModel.TriviaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all five included bindings after super sets it for this binding's own
     * LiveData observers.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noAudio.setLifecycleOwner(lifecycleOwner);
        noStreamBackground.setLifecycleOwner(lifecycleOwner);
        commonWidgets.setLifecycleOwner(lifecycleOwner);
        topBannerAd.setLifecycleOwner(lifecycleOwner);
        bottomBannerAd.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot n sets bit 1<<n: slot 1, the viewers LiveData, sets 0x2, and slot 3, the lives
     * LiveData, sets 0x8. These slot numbers must match the ids given to
     * updateLiveDataRegistration below.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoAudio((com.privetec.android.speakerswire.databinding.IconTextBinding) object, fieldId);
            case 1 :
                return onChangeGameTimer((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeBottomBannerAd((com.privetec.android.speakerswire.databinding.AdViewBinding) object, fieldId);
            case 3 :
                return onChangeTimerSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeCommonWidgets((com.privetec.android.speakerswire.databinding.AnimationBinding) object, fieldId);
            case 5 :
                return onChangeTopBannerAd((com.privetec.android.speakerswire.databinding.AdContainerBinding) object, fieldId);
            case 6 :
                return onChangeNoStreamBackground((com.privetec.android.speakerswire.databinding.TextBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoAudio(com.privetec.android.speakerswire.databinding.IconTextBinding NoAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the viewers LiveData arrives with BR._all and marks 0x2, the bit that leads to
     * timerTicker.
     */
    private boolean onChangeGameTimer(androidx.lifecycle.MutableLiveData<java.lang.Long> GameTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBannerAd(com.privetec.android.speakerswire.databinding.AdViewBinding BottomBannerAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, the bit that leads to scoreText.
     */
    private boolean onChangeTimerSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> TimerSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonWidgets(com.privetec.android.speakerswire.databinding.AnimationBinding CommonWidgets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBannerAd(com.privetec.android.speakerswire.databinding.AdContainerBinding TopBannerAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoStreamBackground(com.privetec.android.speakerswire.databinding.TextBindingBase NoStreamBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked case: the viewers LiveData emits, so dirtyFlags is 0x2. Because 0x2 & 0x18a is
     * nonzero, getGame() is read, and 0x2 & 0x182 re-reads viewers and rebinds timerTicker. 0x2 &
     * 0x188 is 0, so lives and scoreText are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int safeUnboxTimerSecondsGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Long> GameTimer = null;
        java.lang.Long GameTimerGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> TimerSeconds = null;
        java.lang.Integer TimerSecondsGet = null;

        com.privetec.android.speakerswire.games.GameState gameViewModelGame = null;
        java.lang.String StringUtilsformatNumberGameViewModelGa = null;
        // Snapshot and clear happen under one lock, so a bit set during the pass survives for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privetec.android.speakerswire.games.trivia.viewModel.TriviaViewModel ViewModel = this.viewModel;

        // 0x18a joins the two masks below, so getGame() is called only when at least one LiveData
        // has to be read.
        if ((dirtyFlags & 0x18aL) != 0) {

                    // getGame() is not observed itself; a new GameState is picked up only on a
                    // later pass that carries 0x80, 0x100 or a LiveData bit.
                    if (ViewModel != null) {
                        // read ViewModel.getGame()
                        gameViewModelGame = ViewModel.getGame();
                    }


                if ((dirtyFlags & 0x182L) != 0) {
                    if (gameViewModelGame != null) {
                        // read ViewModel.game.getViewers()
                        GameTimer = gameViewModelGame.getViewers();
                    }
                    // Registration moves to the current game's LiveData; passing null drops the
                    // slot 1 observer.
                    updateLiveDataRegistration(1, GameTimer);



                    if (GameTimer != null) {
                        GameTimerGet = GameTimer.getValue();
                    }


                    // read Utility.formatNumber(Long)
                    StringUtilsformatNumberGameViewModelGa = com.privetec.android.speakerswire.util.Utility.formatNumber(GameTimerGet);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (gameViewModelGame != null) {
                        // read ViewModel.game.getLives()
                        TimerSeconds = gameViewModelGame.getLives();
                    }
                    updateLiveDataRegistration(3, TimerSeconds);



                    if (TimerSeconds != null) {
                        TimerSecondsGet = TimerSeconds.getValue();
                    }


                    // safeUnbox gives 0 for a null Integer, so a missing lives value binds 0.
                    safeUnboxTimerSecondsGet = safeUnbox(TimerSecondsGet);
                }
        }
        // Whenever this mask hits, the 0x188 block above ran in this same pass, so the bound value
        // is fresh.
        if ((dirtyFlags & 0x188L) != 0) {

                com.privetec.android.speakerswire.view.ViewExtensionsKt.clearTextIfEmpty(this.scoreText, safeUnboxTimerSecondsGet);
        }
        // These constant strings are bound once per invalidate, not on model changes.
        if ((dirtyFlags & 0x100L) != 0) {

                this.noAudio.setLabel("ic_trivia_audio_only_svg");
                this.noStreamBackground.setText("ic_trivia_show_logo_svg");
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.timerTicker.setText(StringUtilsformatNumberGameViewModelGa);
        }
        // Included bindings run after this binding's own writes, in a fixed order.
        executeBindingsOn(noAudio);
        executeBindingsOn(noStreamBackground);
        executeBindingsOn(commonWidgets);
        executeBindingsOn(topBannerAd);
        executeBindingsOn(bottomBannerAd);
    }
    /**
     * Bit map: 0x1/0x4/0x10/0x20/0x40 included bindings, 0x2 viewers and 0x8 lives LiveData, 0x80
     * setViewModel, 0x100 invalidateAll. The all-ones start is replaced by 0x100 in the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
