/*
 * Binds a game metric card to a StatsUiModel. setChallenge stores the model and flags it dirty,
 * and executeBindings copies its remaining, primary and secondary texts into the title, subtitle
 * and status labels. It builds on ChallengeItemBinding, which holds those views and the model
 * field, and adds a root ConstraintLayout of its own. A full invalidation also applies a fixed
 * elevation to rootLayout. Dirty flags are read and cleared under a lock before any view is
 * touched.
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

public class GameMetricBinding extends ChallengeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to array slots 5 to 7; slots 0 to 4 are found through binding tags, so the array
        // holds 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_game_metric_one_label, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.tv_game_metric_two_label, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the model and bit 0x2 a full pass; starting with all bits set keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public GameMetricBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GameMetricBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 5 to 7 are the views located by id; the rest are views that carried binding tags,
        // passed in the order the parent constructor expects.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (View) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        // Clears the tags used for mapping, once each view has been found.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public void setChallenge(@Nullable StatsUiModel challenge) {
        this.mChallenge = challenge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under property id 20 before scheduling the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final StatsUiModel challenge = this.mChallenge;
        // Masks the two flag bits. After setChallenge alone, 1 & 3 = 1 updates the texts but skips
        // elevation; after invalidateAll, 2 & 3 = 2 does both.
        final long dirtyFlagsPrimitive = dirtyFlags & 3L;
        String challengePrimaryText = null;
        String challengeSecondaryText = null;
        String challengeRemainingText = null;
        if (dirtyFlagsPrimitive != 0) {
            // A null model leaves all three strings null, and those nulls are what get written to
            // the labels.
            if (challenge != null) {
                challengePrimaryText = challenge.getPrimaryText();
                challengeSecondaryText = challenge.getSecondaryText();
                challengeRemainingText = challenge.getRemainingText();
            }
        }
        // Elevation is only applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setElevationCompat(this.rootLayout, 6.0f);
        }
        if (dirtyFlagsPrimitive != 0) {
            // The title shows the remaining text rather than the primary text; the primary text
            // goes to the subtitle.
            TextViewBindingAdapter.setText(this.titleText, challengeRemainingText);
            TextViewBindingAdapter.setText(this.subtitleText, challengePrimaryText);
            TextViewBindingAdapter.setText(this.statusText, challengeSecondaryText);
        }
    }
}
