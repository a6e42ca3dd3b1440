/*
 * Binds the Teen Patti game screen. The constructor maps the inflated view tree into a 29-slot
 * array, hands the pieces to TeenPattiGameBinding and queues a first pass. setGame stores the
 * TeenPattiLiveState and marks bit 0x80, onFieldChange marks one bit per observed LiveData or
 * included binding, and invalidateAll sets bit 0x100. executeBindings then takes and clears
 * mDirtyFlags under the instance lock, re-reads the game's lives and viewers LiveData only when
 * their masks hit, and writes nameTv and tickerView. It then runs the five child bindings. Every
 * flag write and the snapshot share one monitor, so a bit set while a pass runs stays for the next
 * pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class TeenPattiBinding extends TeenPattiGameBinding {

    /**
     * The size 29 matches the slot count given to mapBindings; each setIncludes call says which
     * slots the include tags found under one tagged parent view fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Includes nested under slot 1, the inner ConstraintLayout kept as mRootLayout, land in
        // slots 7 and 8, which the constructor casts to AdContainerBinding and AdViewBinding.
        sIncludes.setIncludes(1, new String[]{"layout_live_games_top_banner_ad_view",
                        "layout_live_games_bottom_banner_ad_view"}, new int[]{7, 8},
                new int[]{R.layout.layout_live_games_top_banner_ad_view,
                        R.layout.layout_live_games_bottom_banner_ad_view});
        // Includes directly under slot 0, the CoordinatorLayout root, fill slots 4 to 6, cast to
        // IconTextBinding, TextBindingBase and AnimationBinding.
        sIncludes.setIncludes(0, new String[]{"view_game_no_audio", "view_no_stream_background",
                        "view_game_common_widgets"}, new int[]{4, 5, 6},
                new int[]{R.layout.view_game_no_audio,
                        R.layout.view_no_stream_background,
                        R.layout.view_game_common_widgets});
        // Views found by resource id go to slots 9 to 28, while slots 0 to 3 hold the views the
        // layout tags for binding; an index of 29 or more would not fit the 29-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.waiting_bg, 11);
        sViewsWithIds.put(R.id.cross, 12);
        sViewsWithIds.put(R.id.video_quality_selection_view, 13);
        sViewsWithIds.put(R.id.viewer_icon, 14);
        sViewsWithIds.put(R.id.place_holder_lottie, 15);
        sViewsWithIds.put(R.id.crown_iv, 16);
        sViewsWithIds.put(R.id.help_iv, 17);
        sViewsWithIds.put(R.id.life, 18);
        sViewsWithIds.put(R.id.candy_heart_animation, 19);
        sViewsWithIds.put(R.id.live_text, 20);
        sViewsWithIds.put(R.id.watch_earn_img, 21);
        sViewsWithIds.put(R.id.gameboard, 22);
        sViewsWithIds.put(R.id.lottie_waiting, 23);
        sViewsWithIds.put(R.id.lottie_level, 24);
        sViewsWithIds.put(R.id.swoo_minibar_view, 25);
        sViewsWithIds.put(R.id.lottie_folded, 26);
        sViewsWithIds.put(R.id.winner_container, 27);
        sViewsWithIds.put(R.id.winlose_tv, 28);
    }

    /**
     * Inner ConstraintLayout from slot 1; it is held here only so its binding tag can be cleared,
     * since the super call is given no reference to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * mapBindings walks root once and returns the slot array that the private constructor casts.
     */
    public TeenPattiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount 7 reserves observer slots 0 to 6, the ids used by onFieldChange and
     * updateLiveDataRegistration. The argument order must match TeenPattiGameBinding's
     * constructor, and each cast must match the view type in the layout or construction throws
     * ClassCastException.
     */
    private TeenPattiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (com.privetec.android.speakerswire.databinding.AdViewBinding) bindings[8]            , (com.privetec.android.speakerswire.databinding.AdContainerBinding) bindings[7]            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[19]
                , (com.privetec.android.speakerswire.databinding.AnimationBinding) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (com.privetec.android.speakerswire.games.cardgame.teenpatti.views.BoardView) bindings[22]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (com.privetec.android.speakerswire.views.TextViewFonted) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (com.privetec.android.speakerswire.games.cardgame.teenpatti.views.RoundWithAnimView) bindings[24]
                , (com.airbnb.lottie.LottieAnimationView) bindings[23]
                , (com.privetec.android.speakerswire.databinding.IconTextBinding) bindings[4]            , (com.privetec.android.speakerswire.databinding.TextBindingBase) bindings[5]            , (com.airbnb.lottie.LottieAnimationView) bindings[15]            , (android.view.View) bindings[10]
                , (com.privetec.android.speakerswire.views.SwooMinibarView) bindings[25]
                , (com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView) bindings[13]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (com.robinhood.ticker.TickerView) bindings[2]            , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[21]
                , (com.privetec.android.speakerswire.games.cardgame.teenpatti.views.WinLoseView) bindings[28]
                , (android.widget.FrameLayout) bindings[27]
                );
        // Clears the tags left by mapping on the tagged views; the inner layout gets the same once
        // it is read from slot 1.
        this.coordinatorLayout.setTag(null);
        this.nameTv.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.tickerView.setTag(null);
        // Links this binding to root so it can be found from the view; the following invalidateAll
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x100. That is enough because every mask tested in
     * executeBindings includes 0x100, so the next pass redoes all three bound expressions and the
     * two fixed labels. The five child bindings are invalidated too before one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        tableView.invalidateAll();
        chatView.invalidateAll();
        player.invalidateAll();
        topBannerAd.invalidateAll();
        bottomBannerAd.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while any own dirty bit is set or any child binding has pending work. Own flags
     * are read under the lock, the children are asked one by one, and the first true wins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tableView.hasPendingBindings()) {
            return true;
        }
        if (chatView.hasPendingBindings()) {
            return true;
        }
        if (player.hasPendingBindings()) {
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
     * Stores the game with no null check. A null game makes the next pass read no LiveData, drop
     * the slot 0 and slot 3 observers, and bind 0 and formatNumber(null). Bit 0x80 is in both the
     * 0x181 and 0x188 masks, so a new game rebinds nameTv and tickerView. notifyPropertyChanged(3)
     * reports the change to outside observers under that BR id.
     */
    @Override
    public void setGame(com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiLiveState Game) {
        this.game = Game;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the owner down so LiveData observed by the children follows the same lifecycle; super
     * sets it for this binding's own registrations first.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tableView.setLifecycleOwner(lifecycleOwner);
        chatView.setLifecycleOwner(lifecycleOwner);
        player.setLifecycleOwner(lifecycleOwner);
        topBannerAd.setLifecycleOwner(lifecycleOwner);
        bottomBannerAd.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observer slot to its dirty bit: slot n sets bit 1<<n, so slot 3 (the viewers
     * LiveData) sets 0x8. Returning true asks the base class for a rebind; ids outside 0 to 6
     * return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountdownSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNoAudio((com.privetec.android.speakerswire.databinding.IconTextBinding) object, fieldId);
            case 2 :
                return onChangeBottomBannerAd((com.privetec.android.speakerswire.databinding.AdViewBinding) object, fieldId);
            case 3 :
                return onChangeTableName((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeCommonWidgets((com.privetec.android.speakerswire.databinding.AnimationBinding) object, fieldId);
            case 5 :
                return onChangeTopBannerAd((com.privetec.android.speakerswire.databinding.AdContainerBinding) object, fieldId);
            case 6 :
                return onChangeNoStreamBackground((com.privetec.android.speakerswire.databinding.TextBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object id BR._all marks the bit, and LiveData value changes arrive with that
     * id; other property ids are ignored.
     */
    private boolean onChangeCountdownSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountdownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoAudio(com.privetec.android.speakerswire.databinding.IconTextBinding NoAudio, int fieldId) {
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
    private boolean onChangeTableName(androidx.lifecycle.MutableLiveData<java.lang.Long> TableName, int fieldId) {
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
     * Worked case: only the lives LiveData changed, so dirtyFlags is 0x1. 0x1 & 0x189 and 0x1 &
     * 0x181 are nonzero, so lives is re-read and nameTv is rebound, but 0x1 & 0x188 is 0, so the
     * viewers LiveData and tickerView are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives mid-pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> CountdownSeconds = null;
        java.lang.Integer CountdownSecondsGet = null;
        com.privetec.android.speakerswire.games.cardgame.teenpatti.cards.TeenPattiLiveState Game = this.game;
        int safeUnboxCountdownSecondsGet = 0;
        java.lang.String StringUtilsformatNumberTableNameB = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> TableName = null;
        java.lang.Long TableNameGet = null;

        // 0x189 is the union of the two masks below, so neither LiveData is touched when only
        // child-binding bits (0x2, 0x4, 0x10, 0x20, 0x40) are set.
        if ((dirtyFlags & 0x189L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {

                if (Game != null) {
                    // read game.getLives()
                    CountdownSeconds = Game.getLives();
                }
                // Re-registers slot 0 on each read so a new game moves the observer to its
                // LiveData; passing null drops the old observer.
                updateLiveDataRegistration(0, CountdownSeconds);

                if (CountdownSeconds != null) {
                    CountdownSecondsGet = CountdownSeconds.getValue();
                }

                // safeUnbox turns a null Integer into 0, so a missing game, LiveData or value
                // binds 0.
                safeUnboxCountdownSecondsGet = safeUnbox(CountdownSecondsGet);
            }
            if((dirtyFlags & 0x188L) != 0) {
                if (Game != null) {
                    // read game.getViewers()
                    TableName = Game.getViewers();
                }
                // Same re-registration for slot 3, the viewers LiveData.
                updateLiveDataRegistration(3, TableName);

                if (TableName != null) {
                    TableNameGet = TableName.getValue();
                }

                // read Utility.formatNumber(Long)
                StringUtilsformatNumberTableNameB = com.privetec.android.speakerswire.util.Utility.formatNumber(TableNameGet);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Whenever 0x181 is set, the block above ran in this same pass, so the value bound
            // here is the one just read.
            com.privetec.android.speakerswire.view.ViewExtensionsKt.clearTextIfEmpty(this.nameTv, safeUnboxCountdownSecondsGet);
        }
        // Only invalidateAll sets 0x100, so these constant strings are pushed once after
        // construction or an invalidate, not on every game change.
        if ((dirtyFlags & 0x100L) != 0) {

                this.tableView.setLabel("ic_teenpatti_logo");
                this.chatView.setText("ic_teenpatti_logo");
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.tickerView.setText(StringUtilsformatNumberTableNameB);
        }
        // Child bindings run after this binding's own writes, in a fixed order.
        executeBindingsOn(tableView);
        executeBindingsOn(chatView);
        executeBindingsOn(player);
        executeBindingsOn(topBannerAd);
        executeBindingsOn(bottomBannerAd);
    }
    /**
     * Bit map: 0x1 lives and 0x8 viewers LiveData, 0x2/0x4/0x10/0x20/0x40 child bindings, 0x80
     * setGame, 0x100 invalidateAll. The all-ones start is replaced with 0x100 by the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
