/*
 * Binds the full teen patti table layout, which spans several root views. It locates 35 tagged
 * views, hands 33 of them to TeenPattiTableBinding and keeps the other two in private fields of
 * this class. No data expressions are bound. After the constructor clears tags, tags the roots and
 * schedules one pass, the binding only tracks a single dirty flag that executeBindings clears.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class TeenPattiTableFullBinding extends TeenPattiTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id map is used, so each of the 35 views has to carry a binding tag to be found.
        sViewsWithIds = null;
    }

    /**
     * Dividers held only by this binding and not exposed to callers.
     */
    @NonNull
    private final View topDivider;
    @NonNull
    private final View bottomDivider;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public TeenPattiTableFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 35 slots: the 33 shared views plus the two private dividers.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 35, sIncludes, sViewsWithIds));
    }

    private TeenPattiTableFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // Slot numbers follow the layout's tag order, not the field order. Slot 0 becomes
        // avatarImage and slot 16 potBadge, while slots 18 and 20 go to the private dividers
        // assigned below. Reordering the layout means updating every index here.
        super(bindingComponent, roots[0], 0
                , (RoundedTextView) bindings[16]
                , (ImageView) bindings[29]
                , (ImageView) bindings[31]
                , (LottieAnimationView) bindings[23]
                , (AppCompatImageView) bindings[0]
                , (Guideline) bindings[1]
                , (PlayingCardsView) bindings[14]
                , (FluidSlider) bindings[28]
                , (TextViewFonted) bindings[30]
                , (RoundedTextView) bindings[19]
                , (Guideline) bindings[34]
                , (Guideline) bindings[4]
                , (AppCompatTextView) bindings[12]
                , (LottieAnimationView) bindings[24]
                , (LottieAnimationView) bindings[25]
                , (LottieAnimationView) bindings[15]
                , (LottieAnimationView) bindings[8]
                , (ImageView) bindings[32]
                , (TextViewFonted) bindings[33]
                , (Group) bindings[27]
                , (Group) bindings[21]
                , (View) bindings[22]
                , (TickerView) bindings[10]
                , (ImageView) bindings[9]
                , (LottieAnimationView) bindings[6]
                , (View) bindings[7]
                , (NumberBubble) bindings[17]
                , (TextViewFonted) bindings[11]
                , (PlayingCardsView) bindings[13]
                , (TickerView) bindings[26]
                , (Guideline) bindings[2]
                , (Guideline) bindings[5]
                , (Guideline) bindings[3]
        );
        this.potBadge.setTag(null);
        this.leftCardImage.setTag(null);
        this.rightCardImage.setTag(null);
        this.lottieOne.setTag(null);
        this.avatarImage.setTag(null);
        this.guidelineStart.setTag(null);
        this.cardsView.setTag(null);
        this.betSlider.setTag(null);
        this.balanceText.setTag(null);
        this.chipBadge.setTag(null);
        this.guidelineMiddle.setTag(null);
        this.guidelineEnd.setTag(null);
        this.timerText.setTag(null);
        // The dividers are assigned after super returns because Java requires the superclass
        // constructor to run before this class sets its final fields.
        this.topDivider = (View) bindings[18];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[20];
        this.bottomDivider.setTag(null);
        this.lottieTwo.setTag(null);
        this.lottieThree.setTag(null);
        this.lottieFour.setTag(null);
        this.lottieFive.setTag(null);
        this.coinImage.setTag(null);
        this.titleText.setTag(null);
        this.groupOne.setTag(null);
        this.groupTwo.setTag(null);
        this.dividerView.setTag(null);
        this.tickerOne.setTag(null);
        this.arrowImage.setTag(null);
        this.lottieSix.setTag(null);
        this.spacerView.setTag(null);
        this.bubble.setTag(null);
        this.infoText.setTag(null);
        this.dealtCardsView.setTag(null);
        this.tickerTwo.setTag(null);
        this.guidelineLeft.setTag(null);
        this.guidelineCenter.setTag(null);
        this.guidelineRight.setTag(null);
        // Records this binding on every root view, so a lookup from any root finds it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no expressions are bound; 1 marks a pending full pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flag under the lock pairs with invalidateAll, so a request made during a
        // pass sets the flag again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
