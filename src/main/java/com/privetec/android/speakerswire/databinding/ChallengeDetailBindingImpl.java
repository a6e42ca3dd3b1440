/*
 * Fills the stats card from a StatsUiModel. setItem stores the item and marks bit 0x1 dirty,
 * invalidateAll marks bit 0x2, and each call schedules a rebind. executeBindings later reads and
 * clears the flags under the lock and, when either bit is set, pushes the item's primary,
 * secondary and remaining texts into their views.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.challenge.model.StatsUiModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class ChallengeDetailBindingImpl extends ChallengeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means the item changed and bit 0x2 a full rebind. It starts at -1 (all bits set)
     * until the constructor's invalidateAll resets it to 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    static {
        // Views without binding tags are found by id and placed in slots 5, 6 and 7 of the
        // eight-slot array that mapBindings builds. The root, card and texts occupy the tagged
        // slots 0 to 4.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_game_metric_one_label, 5);
        ChallengeDetailBindingImpl.sViewsWithIds.put(R.id.divider_line, 6);
        ChallengeDetailBindingImpl.sViewsWithIds.put(R.id.tv_game_metric_two_label, 7);
    }

    public ChallengeDetailBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, ChallengeDetailBindingImpl.sIncludes, ChallengeDetailBindingImpl.sViewsWithIds));
    }

    private ChallengeDetailBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot order differs from parameter order: the remaining text is slot 1, the card slot 2,
        // the primary text slot 3 and the secondary text slot 4.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (View) bindings[6], (TextViewFonted) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[7]);
        // Tags that identified bound views are cleared once those views have been mapped.
        this.card.setTag(null);
        this.remainingText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(@Nullable final StatsUiModel item) {
        this.item = item;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses, so an update arriving
            // during a rebind is not lost; it stays set for the next pass.
            this.mDirtyFlags |= 0x1L;
        }
        // Reports the change to registered property callbacks under id 20.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear: any flags set after this point belong to the next rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StatsUiModel item = this.item;
        String primaryText = null;
        String secondaryTextUiModel2 = null;
        String secondaryText = null;
        // For example, setItem on an already bound view leaves the flags at 0x1. Since 0x1 & 0x3
        // is non-zero the texts update, while 0x1 & 0x2 is zero so the elevation step is skipped.
        long dirtyFlags2 = mDirtyFlags & 0x3L;
        if (dirtyFlags2 != 0L) {
            // With a null item all three strings stay null and are written to the views as null.
            if (item != null) {
                primaryText = item.getPrimaryText();
                secondaryTextUiModel2 = item.getSecondaryText();
                secondaryText = item.getRemainingText();
            }
        }
        // The card elevation is only applied on a full rebind.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            ViewExtensionsKt.setElevationCompat((View) this.card, 6.0f);
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.remainingText, secondaryText);
            TextViewBindingAdapter.setText(this.primaryText, primaryText);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextUiModel2);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

}
