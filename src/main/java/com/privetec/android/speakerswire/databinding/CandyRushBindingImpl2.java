/*
 * Binds a CandyRushState model to the candy rush game screen. It shows or hides views from the
 * model's ObservableBoolean flags, shows a viewer count and a lives count taken from
 * MutableLiveData, and drives five included layout bindings. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the model values whose bits are set, re-registers listeners on them, pushes the
 * results to views, and then runs the included bindings. The slot numbers used by sIncludes,
 * sViewsWithIds and the constructor's bindings array must stay consistent with one another.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.candyrush.CandyRushState;
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView;
import com.privetec.android.speakerswire.util.Utility;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.views.SwooMinibarView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.robinhood.ticker.TickerView;

public class CandyRushBindingImpl2 extends CandyRushBaseBinding2 {

    /**
     * Records which layouts are included under which view and which binding slots receive their
     * bindings; it is built once in the static block and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 35 is the total number of binding slots. It matches the count passed to mapBindings and
        // the highest index the constructor reads, 34.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Layouts included directly under the view in slot 0 fill slots 15, 16 and 17 in the order
        // of the name and layout-id arrays, so all three arrays must stay the same length and
        // aligned.
        sIncludes.setIncludes(
                0,
                new String[]{"view_game_no_audio", "view_no_stream_background", "view_game_common_widgets"},
                new int[]{15, 16, 17},
                new int[]{R.layout.view_game_no_audio, R.layout.view_no_stream_background,
                          R.layout.view_game_common_widgets});
        // The two banner ad layouts sit under the view in slot 2, the private banner container,
        // and fill slots 18 and 19.
        sIncludes.setIncludes(
                2,
                new String[]{"layout_live_games_top_banner_ad_view", "layout_live_games_bottom_banner_ad_view"},
                new int[]{18, 19},
                new int[]{R.layout.layout_live_games_top_banner_ad_view,
                          R.layout.layout_live_games_bottom_banner_ad_view});
        // Maps view ids to slots 14 and 20 to 34. The slots missing here, 1 to 13, are found by
        // mapBindings through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar_layout, 14);
        sViewsWithIds.put(R.id.video_view, 20);
        sViewsWithIds.put(R.id.space, 21);
        sViewsWithIds.put(R.id.cross, 22);
        sViewsWithIds.put(R.id.video_quality_selection_view, 23);
        sViewsWithIds.put(R.id.viewer_icon, 24);
        sViewsWithIds.put(R.id.place_holder_lottie, 25);
        sViewsWithIds.put(R.id.crown_iv, 26);
        sViewsWithIds.put(R.id.life, 27);
        sViewsWithIds.put(R.id.candy_heart_animation, 28);
        sViewsWithIds.put(R.id.live_text, 29);
        sViewsWithIds.put(R.id.watch_earn_img, 30);
        sViewsWithIds.put(R.id.stats_container, 31);
        sViewsWithIds.put(R.id.unpack_candies, 32);
        sViewsWithIds.put(R.id.swoo_minibar_view, 33);
        sViewsWithIds.put(R.id.winner_container, 34);
    }

    /**
     * Slot 1 view, kept here because the base class has no field for it. It is shown or hidden
     * together with animationFive from the model's game-over flag.
     */
    private final View mOverlayView;
    /**
     * Slot 2 container that holds the two banner ad includes; this class only clears its tag.
     */
    private final ConstraintLayout mBannerContainer;
    /**
     * Pending-work bits. Bits 0 to 14 (values 1 to 16384) match local field ids 0 to 14 in
     * onFieldChange, bit 15 (32768) means a new model was set, and bit 16 (65536) means
     * invalidateAll. Every mask in executeBindings that re-reads a model value includes 98304
     * (bits 15 and 16), so either event refreshes that value. For example, 98305 = 98304 + 1
     * covers the banner flag.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the inflated view tree once and returns the 35-slot array that the private
     * constructor unpacks.
     */
    public CandyRushBindingImpl2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private CandyRushBindingImpl2(
            DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 15 is the number of local observable fields, ids 0 to 14, the same ids onFieldChange
        // switches on and updateRegistration uses. The other arguments are casts of slots, so each
        // slot's view type must match the layout.
        super(bindingComponent, view, 15, (AdViewBinding) bindings[19],
              (AdContainerBinding) bindings[18], (View) bindings[14],
              (CoordinatorLayout) bindings[0], (LottieAnimationView) bindings[28],
              (ImageView) bindings[5], (ImageView) bindings[11],
              (AnimationBinding) bindings[17], (ImageView) bindings[22],
              (ImageView) bindings[26], (WebView) bindings[10],
              (AppCompatTextView) bindings[13], (ImageView) bindings[27],
              (AppCompatTextView) bindings[29], (TextViewFonted) bindings[4],
              (LottieAnimationView) bindings[12], (LottieAnimationView) bindings[7],
              (LottieAnimationView) bindings[6], (LottieAnimationView) bindings[9],
              (IconTextBinding) bindings[15], (TextBindingBase) bindings[16],
              (LottieAnimationView) bindings[25], (AppCompatTextView) bindings[8],
              (View) bindings[21], (FrameLayout) bindings[31],
              (SwooMinibarView) bindings[33], (LottieAnimationView) bindings[32],
              (VideoQualitySelectionView) bindings[23], (PlayerView) bindings[20],
              (ImageView) bindings[24], (TickerView) bindings[3],
              (ImageView) bindings[30], (FrameLayout) bindings[34]
        );
        // The -1 is replaced at once by invalidateAll, which sets only bit 16.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings read from the tagged
        // views this class binds.
        this.coordinatorLayout.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.webView.setTag(null);
        this.titleText.setTag(null);
        this.fontText.setTag(null);
        this.animationTwo.setTag(null);
        this.animationThree.setTag(null);
        this.animationFour.setTag(null);
        this.animationFive.setTag(null);
        this.mOverlayView = (View) bindings[1];
        this.mOverlayView.setTag(null);
        this.mBannerContainer = (ConstraintLayout) bindings[2];
        this.mBannerContainer.setTag(null);
        this.scoreText.setTag(null);
        this.tickerView.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        this.setRootTag(view);
        // Schedules the first full bind; until it runs, no view reflects the model.
        this.invalidateAll();
    }

    /**
     * Forces a complete rebind of this screen and of all five includes, then schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are dropped. Nothing is lost, because
            // 65536 is part of every mask in executeBindings that updates this class's own views.
            this.mDirtyFlags = 65536L;
        }
        // The includes keep their own dirty state, so each one must be invalidated separately;
        // executeBindings runs them later with executeBindingsOn.
        this.bottomInclude.invalidateAll();
        this.stickerInclude.invalidateAll();
        this.toolbarInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this class has any bit set or any include reports pending work; the
     * checks stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bottomInclude.hasPendingBindings()) {
            return true;
        } else {
            if (this.stickerInclude.hasPendingBindings()) {
                return true;
            } else {
                if (this.toolbarInclude.hasPendingBindings()) {
                    return true;
                } else {
                    if (this.footerInclude.hasPendingBindings()) {
                        return true;
                    } else {
                        if (this.headerInclude.hasPendingBindings()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Storing the model and setting bit 15 makes the next executeBindings re-read every model
     * value and move each listener from the old model's observables to the new one's. A null model
     * unregisters them all, and every flag then reads as false.
     */
    @Override
    public void setModel(CandyRushState Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each include, so their bindings observe under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomInclude.setLifecycleOwner(lifecycleOwner);
        this.stickerInclude.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable reports a change. Each local field id
     * maps to its own bit, and returning true tells the base class to schedule a rebind. Ids 2, 3,
     * 10, 11 and 13 belong to the included bindings; the others belong to model flags and
     * LiveData.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onBannerVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onAudioOnlyChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onGameNoAudioChanged((IconTextBinding) object, fieldId);
            }
            case 3: {
                return this.onBottomBannerAdChanged((AdViewBinding) object, fieldId);
            }
            case 4: {
                return this.onStatsVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return this.onUnpackVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return this.onWinnerVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return this.onLifeVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return this.onCandiesChanged((androidx.lifecycle.MutableLiveData<Long>) object, fieldId);
            }
            case 9: {
                return this.onProgressChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 10: {
                return this.onCommonWidgetsChanged((AnimationBinding) object, fieldId);
            }
            case 11: {
                return this.onTopBannerAdChanged((AdContainerBinding) object, fieldId);
            }
            case 12: {
                return this.onCrownVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 13: {
                return this.onNoStreamBackgroundChanged((TextBindingBase) object, fieldId);
            }
            case 14: {
                return this.onSwooVisibleChanged((ObservableBoolean) object, fieldId);
            }
        }
        // An id outside 0 to 14 marks nothing and triggers no rebind.
        return false;
    }

    /**
     * Each handler below reacts only to BR._all, the id passed for a whole-object change, and sets
     * the single bit for its field. Any other property id is ignored and returns false.
     */
    private boolean onBannerVisibleChanged(ObservableBoolean bannerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAudioOnlyChanged(ObservableBoolean audioOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGameNoAudioChanged(IconTextBinding gameNoAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBottomBannerAdChanged(AdViewBinding bottomBannerAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatsVisibleChanged(ObservableBoolean statsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onUnpackVisibleChanged(ObservableBoolean unpackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onWinnerVisibleChanged(ObservableBoolean winnerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onLifeVisibleChanged(ObservableBoolean lifeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData changes also arrive with BR._all, so any new viewer count sets bit value 256.
     */
    private boolean onCandiesChanged(androidx.lifecycle.MutableLiveData<Long> candies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<Integer> progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onCommonWidgetsChanged(AnimationBinding commonWidgets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onTopBannerAdChanged(AdContainerBinding topBannerAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onCrownVisibleChanged(ObservableBoolean crownVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoStreamBackgroundChanged(TextBindingBase noStreamBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onSwooVisibleChanged(ObservableBoolean swooVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that the setters request. Each block re-reads a model value only if its
     * mask hits a pending bit, and the matching view update uses the same mask, so a value is
     * never pushed unless it was just re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The snapshot and reset happen under the lock. A change that arrives while views are
        // being updated sets a fresh bit and is handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the model once means every block below uses the same model even if setModel runs
        // meanwhile.
        CandyRushState Model = this.model;
        // Local names do not follow the getters. bannerVisible comes from getAnimating(),
        // audioOnly from getPaused(), unpackVisible from getLoading(), winnerVisible from
        // getGameOver(), lifeVisible from getLocked() negated, candies from getViewers() and
        // progress from getLives().
        boolean bannerVisible;
        boolean audioOnly;
        boolean statsVisible;
        boolean unpackVisible;
        boolean winnerVisible;
        boolean lifeVisible;
        String candiesText;
        int progressValue;
        boolean crownVisible;
        boolean swooVisible;
        // 119795 is the OR of bits 0, 1, 4 to 9, 12, 14, 15 and 16, which are all the bits that
        // need a model read. When only include bits (2, 3, 10, 11, 13) are set, the else branch
        // fills in defaults and only the include bindings run.
        if ((dirtyFlags & 119795L) != 0L) {
            // 98305 = 98304 + 1, so the value is re-read when the banner flag changed, a model was
            // set, or everything was invalidated.
            if ((dirtyFlags & 98305L) != 0L) {
                ObservableBoolean modelBannerVisible;
                if (Model != null) {
                    modelBannerVisible = Model.getAnimating();
                } else {
                    modelBannerVisible = null;
                }
                // Registering under id 0 moves the listener to this observable, or removes it when
                // the model or getter gives null. Later set() calls on the observable come back
                // through onFieldChange as bit value 1.
                this.updateRegistration(0, modelBannerVisible);
                if (modelBannerVisible != null) {
                    bannerVisible = modelBannerVisible.get();
                } else {
                    // With no observable, the flag defaults to false.
                    bannerVisible = false;
                }
            } else {
                bannerVisible = false;
            }
            if ((dirtyFlags & 98306L) != 0L) {
                ObservableBoolean modelAudioOnly;
                if (Model != null) {
                    modelAudioOnly = Model.getPaused();
                } else {
                    modelAudioOnly = null;
                }
                this.updateRegistration(1, modelAudioOnly);
                if (modelAudioOnly != null) {
                    audioOnly = modelAudioOnly.get();
                } else {
                    audioOnly = false;
                }
            } else {
                audioOnly = false;
            }
            if ((dirtyFlags & 98320L) != 0L) {
                ObservableBoolean modelStatsVisible;
                if (Model != null) {
                    modelStatsVisible = Model.getStatsVisible();
                } else {
                    modelStatsVisible = null;
                }
                this.updateRegistration(4, modelStatsVisible);
                if (modelStatsVisible != null) {
                    statsVisible = modelStatsVisible.get();
                } else {
                    statsVisible = false;
                }
            } else {
                statsVisible = false;
            }
            if ((dirtyFlags & 98336L) != 0L) {
                ObservableBoolean modelUnpackVisible;
                if (Model != null) {
                    modelUnpackVisible = Model.getLoading();
                } else {
                    modelUnpackVisible = null;
                }
                this.updateRegistration(5, modelUnpackVisible);
                if (modelUnpackVisible != null) {
                    unpackVisible = modelUnpackVisible.get();
                } else {
                    unpackVisible = false;
                }
            } else {
                unpackVisible = false;
            }
            if ((dirtyFlags & 98368L) != 0L) {
                ObservableBoolean modelWinnerVisible;
                if (Model != null) {
                    modelWinnerVisible = Model.getGameOver();
                } else {
                    modelWinnerVisible = null;
                }
                this.updateRegistration(6, modelWinnerVisible);
                if (modelWinnerVisible != null) {
                    winnerVisible = modelWinnerVisible.get();
                } else {
                    winnerVisible = false;
                }
            } else {
                winnerVisible = false;
            }
            if ((dirtyFlags & 98432L) != 0L) {
                ObservableBoolean modelLifeVisible;
                if (Model != null) {
                    // getLocked() is registered twice, as id 7 here and id 12 below. One lock
                    // change sets both bits, so the web view and the crown views update in the
                    // same pass.
                    modelLifeVisible = Model.getLocked();
                } else {
                    modelLifeVisible = null;
                }
                this.updateRegistration(7, modelLifeVisible);
                if (modelLifeVisible != null) {
                    // The value is negated here, but a null model or null observable still gives
                    // false. With no model, the web view receives false rather than true.
                    lifeVisible = !modelLifeVisible.get();
                } else {
                    lifeVisible = false;
                }
            } else {
                lifeVisible = false;
            }
            if ((dirtyFlags & 98560L) != 0L) {
                androidx.lifecycle.MutableLiveData<Long> modelCandies;
                if (Model != null) {
                    modelCandies = Model.getViewers();
                } else {
                    modelCandies = null;
                }
                this.updateLiveDataRegistration(8, modelCandies);
                // A missing LiveData and a missing value both pass null to Utility.formatNumber;
                // the result goes to the ticker view.
                candiesText = Utility.formatNumber(modelCandies != null ? modelCandies.getValue() : null);
            } else {
                candiesText = null;
            }
            if ((dirtyFlags & 98816L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> modelProgress;
                if (Model != null) {
                    modelProgress = Model.getLives();
                } else {
                    modelProgress = null;
                }
                this.updateLiveDataRegistration(9, modelProgress);
                // safeUnbox turns a null Integer into 0, so a missing lives value reaches fontText
                // as 0.
                progressValue = safeUnbox(modelProgress != null ? modelProgress.getValue() : null);
            } else {
                progressValue = 0;
            }
            // 102400 = 98304 + 4096 (bit 12). The crown flag uses the lock value without negation,
            // the opposite of lifeVisible above.
            if ((dirtyFlags & 102400L) != 0L) {
                ObservableBoolean modelCrownVisible;
                if (Model != null) {
                    modelCrownVisible = Model.getLocked();
                } else {
                    modelCrownVisible = null;
                }
                this.updateRegistration(12, modelCrownVisible);
                if (modelCrownVisible != null) {
                    crownVisible = modelCrownVisible.get();
                } else {
                    crownVisible = false;
                }
            } else {
                crownVisible = false;
            }
            // 114688 = 98304 + 16384 (bit 14). This is the second registration of getGameOver(),
            // negated, so divider gets the opposite value of the one animationFive and
            // mOverlayView get. With no model, both get false.
            if ((dirtyFlags & 114688L) != 0L) {
                ObservableBoolean modelSwooVisible;
                if (Model != null) {
                    modelSwooVisible = Model.getGameOver();
                } else {
                    modelSwooVisible = null;
                }
                this.updateRegistration(14, modelSwooVisible);
                if (modelSwooVisible != null) {
                    swooVisible = !modelSwooVisible.get();
                } else {
                    swooVisible = false;
                }
            } else {
                swooVisible = false;
            }
        } else {
            // These defaults are never pushed to views: every view update below has a mask
            // contained in 119795, so none of them runs in this branch.
            bannerVisible = false;
            statsVisible = false;
            progressValue = 0;
            crownVisible = false;
            lifeVisible = false;
            candiesText = null;
            audioOnly = false;
            unpackVisible = false;
            winnerVisible = false;
            swooVisible = false;
        }
        // Each view update repeats the mask of the block that computed its value, so only views
        // whose inputs were re-read are touched.
        if ((dirtyFlags & 114688L) != 0L) {
            this.divider.setVisibility(VisibilityUtil.toVisibility(swooVisible));
        }
        if ((dirtyFlags & 98306L) != 0L) {
            this.imageOne.setVisibility(VisibilityUtil.toVisibility(audioOnly));
        }
        if ((dirtyFlags & 102400L) != 0L) {
            this.imageTwo.setVisibility(VisibilityUtil.toVisibility(crownVisible));
            this.titleText.setVisibility(VisibilityUtil.toVisibility(crownVisible));
        }
        if ((dirtyFlags & 98432L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.webView, lifeVisible);
        }
        if ((dirtyFlags & 98816L) != 0L) {
            // fontText receives the lives count as an int through clearTextIfEmpty, not as text.
            ViewExtensionsKt.clearTextIfEmpty(this.fontText, progressValue);
        }
        if ((dirtyFlags & 98320L) != 0L) {
            this.animationTwo.setVisibility(VisibilityUtil.toVisibility(statsVisible));
        }
        if ((dirtyFlags & 98305L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.animationThree, bannerVisible);
            // One flag drives two views through two helpers: animationThree through
            // setVisibleOrInvisible and scoreText through fadeVisibility.
            ViewExtensionsKt.fadeVisibility(this.scoreText, bannerVisible);
        }
        if ((dirtyFlags & 98336L) != 0L) {
            this.animationFour.setVisibility(VisibilityUtil.toVisibility(unpackVisible));
        }
        if ((dirtyFlags & 98368L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.animationFive, winnerVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.mOverlayView, winnerVisible);
        }
        // Only a full invalidation sets bit 16, so these constant strings are written after
        // construction and after each invalidateAll, never on model changes.
        if ((dirtyFlags & 65536L) != 0L) {
            this.bottomInclude.setLabel("ic_candy_rush_audio_only_svg");
            this.stickerInclude.setText("ic_candy_rush_logo");
        }
        if ((dirtyFlags & 98560L) != 0L) {
            this.tickerView.setText(candiesText);
        }
        // The includes run after this class's own updates, on every pass, even when none of this
        // class's bits was set.
        executeBindingsOn(this.bottomInclude);
        executeBindingsOn(this.stickerInclude);
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.footerInclude);
        executeBindingsOn(this.headerInclude);
    }
}
