/*
 * Binds a bingo game screen's views to a BingoGame model and a selected-tab value, filling the
 * view fields of BingoScreenBaseBinding and driving five included sub-bindings. Setters and
 * observer callbacks only set bits in the shared dirtyFlags word and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, recomputes only the
 * texts and visibilities whose bits are set, and ends by running the included bindings. The
 * model's ObservableInt and two LiveData values are registered again on each pass, so replacing
 * the model moves the observers to the new objects.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.bingo.BingoGame;
import com.privetec.android.speakerswire.selectionmenu.VideoQualitySelectionView;
import com.privetec.android.speakerswire.views.TextViewFonted;
import com.privetec.android.speakerswire.views.WrapContentViewPager;
import com.robinhood.ticker.TickerView;

public class BingoGameBinding extends BingoScreenBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 29 is the total number of binding slots for this layout and must equal the count passed
        // to mapBindings in the public constructor.
        includes = new ViewDataBinding.IncludedLayouts(29);
        // Layouts included under the view in slot 0 are stored in slots 8, 9 and 10, in the order
        // of the names; the constructor casts those slots to IconTextBinding, TextBindingBase and
        // AnimationBinding.
        includes.setIncludes(0, new String[]{"view_game_no_audio", "view_no_stream_background", "view_game_common_widgets"}
            , new int[]{8, 9, 10}
            , new int[]{R.layout.view_game_no_audio, R.layout.view_no_stream_background, R.layout.view_game_common_widgets});
        // Layouts included under the view in slot 1 go to slots 11 and 12, which the constructor
        // casts to AdContainerBinding and AdViewBinding.
        includes.setIncludes(1, new String[]{"layout_live_games_top_banner_ad_view", "layout_live_games_bottom_banner_ad_view"}
            , new int[]{11, 12}
            , new int[]{R.layout.layout_live_games_top_banner_ad_view, R.layout.layout_live_games_bottom_banner_ad_view});
        // Views found by resource id fill slots 13 to 28; slots 0 to 7 are located through their
        // tags, which the constructor clears afterwards.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_view, 13);
        viewsWithIds.put(R.id.space, 14);
        viewsWithIds.put(R.id.cross, 15);
        viewsWithIds.put(R.id.live_text, 16);
        viewsWithIds.put(R.id.watch_earn_img, 17);
        viewsWithIds.put(R.id.viewer_icon, 18);
        viewsWithIds.put(R.id.history_icon, 19);
        viewsWithIds.put(R.id.crown_iv, 20);
        viewsWithIds.put(R.id.life, 21);
        viewsWithIds.put(R.id.state_animation, 22);
        viewsWithIds.put(R.id.number_ball, 23);
        viewsWithIds.put(R.id.number, 24);
        viewsWithIds.put(R.id.tabDots, 25);
        viewsWithIds.put(R.id.card_pager, 26);
        viewsWithIds.put(R.id.video_quality_selection_view, 27);
        viewsWithIds.put(R.id.winner_container, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the view tree once and returns a 29-slot array; the private constructor
     * then casts each slot, so the slot numbers here and in the static tables must stay in step.
     */
    public BingoGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
    }
    /**
     * The 8 passed to the base constructor is the number of observable local fields, matching ids
     * 0 to 7 handled in onFieldChange.
     */
    private BingoGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (AdViewBinding) bindings[12]
            , (AdContainerBinding) bindings[11]
            , (RelativeLayout) bindings[0]
            , (WrapContentViewPager) bindings[26]
            , (ImageView) bindings[5]
            , (AnimationBinding) bindings[10]
            , (TextViewFonted) bindings[4]
            , (ImageView) bindings[15]
            , (ImageView) bindings[20]
            , (Group) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[19]
            , (LottieAnimationView) bindings[21]
            , (AppCompatTextView) bindings[16]
            , (TextViewFonted) bindings[2]
            , (IconTextBinding) bindings[8]
            , (TextBindingBase) bindings[9]
            , (TextViewFonted) bindings[24]
            , (LottieAnimationView) bindings[23]
            , (View) bindings[14]
            , (LottieAnimationView) bindings[22]
            , (TabLayout) bindings[25]
            , (VideoQualitySelectionView) bindings[27]
            , (PlayerView) bindings[13]
            , (ImageView) bindings[18]
            , (TickerView) bindings[3]
            , (ImageView) bindings[17]
            , (FrameLayout) bindings[28]
            );
        // These are the views that were located by tag, and each tag is cleared once the view is
        // held in a field; setRootTag then links the root view to this binding.
        this.relativeRoot.setTag(null);
        this.gameLogo.setTag(null);
        this.titleText.setTag(null);
        this.contentGroup.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tickerView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of dirtyFlags with 0x400 and schedules the
        // first full bind.
        invalidateAll();
    }

    /**
     * Setting only 0x400 is enough for a full refresh because every mask tested in executeBindings
     * includes that bit; the included bindings keep their own flags, so each is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x400L;
        }
        includedBalance.invalidateAll();
        includedTimer.invalidateAll();
        includedScore.invalidateAll();
        includedFooter.invalidateAll();
        includedHeader.invalidateAll();
        // Schedules a later executeBindings pass instead of updating the views here.
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or any of the five included bindings has
     * pending work, checking this binding first and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBalance.hasPendingBindings()) {
            return true;
        }
        if (includedTimer.hasPendingBindings()) {
            return true;
        }
        if (includedScore.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 falls in the 0x540, 0x504 and 0x508 masks, so a new model, including null,
     * recomputes the title text, the value given to clearTextIfEmpty and the ticker text and
     * re-registers their observers; the tab visibilities are left alone.
     */
    @Override
    public void setBingoModel(@Nullable BingoGame BingoModel) {
        this.bingoModel = BingoModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x200 falls only in the 0x600 mask, so a tab change recomputes just the three visibility
     * calls.
     */
    @Override
    public void setSelectedTab(@Nullable Integer SelectedTab) {
        this.selectedTab = SelectedTab;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so any LiveData they observe follows the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBalance.setLifecycleOwner(lifecycleOwner);
        includedTimer.setLifecycleOwner(lifecycleOwner);
        includedScore.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * localFieldId is the slot that was given to updateRegistration or updateLiveDataRegistration,
     * and each handler sets bit 1 << localFieldId; for example, id 6 sets 0x40. Returning true
     * asks the caller to schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeNoAudio((IconTextBinding) object, fieldId);
        case 1 :
            return onChangeBottomBannerAd((AdViewBinding) object, fieldId);
        case 2 :
            return onChangeCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeTimeLeft((androidx.lifecycle.MutableLiveData<Long>) object, fieldId);
        case 4 :
            return onChangeCommonWidgets((AnimationBinding) object, fieldId);
        case 5 :
            return onChangeTopBannerAd((AdContainerBinding) object, fieldId);
        case 6 :
            return onChangeCounter((ObservableInt) object, fieldId);
        case 7 :
            return onChangeNoStreamBackground((TextBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit; any specific property id returns false
     * and leaves the flags unchanged. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeNoAudio(IconTextBinding NoAudio, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, so it only causes a pass in which the
     * included bindings run.
     */
    private boolean onChangeBottomBannerAd(AdViewBinding BottomBannerAd, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the 0x504 block, which refreshes the unboxed lives value.
     */
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> Count, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the 0x508 block, which formats the ticker text.
     */
    private boolean onChangeTimeLeft(androidx.lifecycle.MutableLiveData<Long> TimeLeft, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Like 0x2, bit 0x10 matches no mask and only causes a pass that runs the included bindings.
     */
    private boolean onChangeCommonWidgets(AnimationBinding CommonWidgets, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopBannerAd(AdContainerBinding TopBannerAd, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the 0x540 block, which rebuilds the current/total title text.
     */
    private boolean onChangeCounter(ObservableInt Counter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 matches no mask either, so its only effect is a pass over the included bindings.
     */
    private boolean onChangeNoStreamBackground(TextBindingBase NoStreamBackground, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared together under the lock, so a change that arrives
     * while the views are being updated sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model and the tab are read once into locals, so the whole pass works from a single
        // pair of values.
        BingoGame bingoModel = this.bingoModel;
        Integer selectedTab = this.selectedTab;
        java.lang.String bingoModelGetPrimaryCountGetValue = null;
        int bingoModelGetPrimaryCountGetValueInt = 0;
        java.lang.String bingoModelGetTimeLeftGetValueUtilityFormatNumber = null;

        int selectedTabInt = 0;

        // 0x54c is the union of the three model masks below (0x540, 0x504 and 0x508), so when none
        // of the model-related bits changed, all three blocks are skipped.
        if ((dirtyFlags & 0x54cL) != 0) {

                if ((dirtyFlags & 0x540L) != 0) {
                        // With a null model both parts fall back to 0 and the title reads "0/0";
                        // with a sequence index of 3 and a fetched index of 10, the format gives
                        // "3/10".
                        int bingoModelCounterTotal = 0;
                        ObservableInt bingoModelCounter = null;
                        if (bingoModel != null) {
                            bingoModelCounterTotal = bingoModel.getFetchedSequenceIndex();
                            bingoModelCounter = bingoModel.getSequenceIndex();
                        }
                        // Slot 6 ties the ObservableInt to onFieldChange case 6; registering null
                        // drops the previous registration, so a replaced model stops triggering
                        // rebinds.
                        updateRegistration(6, bingoModelCounter);

                        // "current/total"
                        bingoModelGetPrimaryCountGetValue = java.lang.String.format("%s/%s", Integer.valueOf(bingoModelCounter != null ? bingoModelCounter.get() : 0), Integer.valueOf(bingoModelCounterTotal));
                }
                if ((dirtyFlags & 0x504L) != 0) {
                        androidx.lifecycle.MutableLiveData<Integer> bingoModelCount = null;
                        if (bingoModel != null) {
                            bingoModelCount = bingoModel.getLives();
                        }
                        // Slot 2 ties the lives LiveData to onChangeCount; safeUnbox below turns a
                        // missing model or a null value into 0.
                        updateLiveDataRegistration(2, bingoModelCount);

                        bingoModelGetPrimaryCountGetValueInt = safeUnbox(bingoModelCount != null ? bingoModelCount.getValue() : null);
                }
                if ((dirtyFlags & 0x508L) != 0) {
                        androidx.lifecycle.MutableLiveData<Long> bingoModelTimeLeft = null;
                        if (bingoModel != null) {
                            bingoModelTimeLeft = bingoModel.getViewers();
                        }
                        // Slot 3 ties the viewers LiveData to onChangeTimeLeft; a null model or a
                        // null value reaches Utility.formatNumber as null.
                        updateLiveDataRegistration(3, bingoModelTimeLeft);

                        bingoModelGetTimeLeftGetValueUtilityFormatNumber = com.privetec.android.speakerswire.util.Utility.formatNumber(bingoModelTimeLeft != null ? bingoModelTimeLeft.getValue() : null);
                }
        }
        boolean selectedTabINT21Boolean = false;
        boolean selectedTabINT11Boolean = false;

        // A null tab unboxes to 0, which makes both booleans false; tab 1 sets only the first
        // boolean, tab 2 only the second, and any other value leaves both false.
        if ((dirtyFlags & 0x600L) != 0) {

                    selectedTabInt = safeUnbox(selectedTab);

                    selectedTabINT21Boolean = (selectedTabInt) == (2);
                    selectedTabINT11Boolean = (selectedTabInt) == (1);
        }
        // Tab 1 gives gameLogo and nameText the true visibility and contentGroup the false one;
        // tab 2 gives the reverse.
        if ((dirtyFlags & 0x600L) != 0) {
            this.gameLogo.setVisibility(com.privetec.android.speakerswire.view.VisibilityUtil.toVisibility(selectedTabINT11Boolean));
            this.contentGroup.setVisibility(com.privetec.android.speakerswire.view.VisibilityUtil.toVisibility(selectedTabINT21Boolean));
            this.nameText.setVisibility(com.privetec.android.speakerswire.view.VisibilityUtil.toVisibility(selectedTabINT11Boolean));
        }
        // titleText is written only when bit 0x40, 0x100 or 0x400 is set, so other changes leave
        // its text as it was.
        if ((dirtyFlags & 0x540L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bingoModelGetPrimaryCountGetValue);
        }
        // priceText receives the unboxed lives count through clearTextIfEmpty rather than through
        // a plain setText.
        if ((dirtyFlags & 0x504L) != 0) {
            com.privetec.android.speakerswire.view.ViewExtensionsKt.clearTextIfEmpty(this.priceText, bingoModelGetPrimaryCountGetValueInt);
        }
        // These two constant strings are applied only on a full invalidate, because no setter or
        // observer handler sets 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            this.includedBalance.setLabel("ic_bingo_audio_only_svg");
            this.includedTimer.setText("ic_bingo_logo_svg");
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.tickerView.setText(bingoModelGetTimeLeftGetValueUtilityFormatNumber);
        }
        // Each included binding is passed to executeBindingsOn on every pass, whatever bits were
        // set, after this binding's own views are updated.
        executeBindingsOn(this.includedBalance);
        executeBindingsOn(this.includedTimer);
        executeBindingsOn(this.includedScore);
        executeBindingsOn(this.includedFooter);
        executeBindingsOn(this.includedHeader);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBalance
        flag 1 (0x2L): includedHeader
        flag 2 (0x4L): bingoModel.getLives()
        flag 3 (0x8L): bingoModel.getViewers()
        flag 4 (0x10L): includedScore
        flag 5 (0x20L): includedFooter
        flag 6 (0x40L): bingoModel.getSequenceIndex()
        flag 7 (0x80L): includedTimer
        flag 8 (0x100L): bingoModel
        flag 9 (0x200L): selectedTab
        flag 10 (0x400L): null
    flag mapping end*/
}
