/*
 * Finds the fourteen reward slot views by id and passes them to RewardSlotBinding, then binds no
 * data. invalidateAll sets one dirty bit and executeBindings only clears it, so every change to
 * these views must be made by the code that holds this binding. mapBindings runs once in the
 * public constructor, and the private constructor unpacks its 15-slot array.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.RoundedTextView;

public class RewardSlotBindingImpl extends RewardSlotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order of the ids below; slot 0 is the root, which is why 15
        // slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.hint_click, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.reward_coin, 6);
        sViewsWithIds.put(R.id.amount, 7);
        sViewsWithIds.put(R.id.amount_level, 8);
        sViewsWithIds.put(R.id.coin_count, 9);
        sViewsWithIds.put(R.id.tick, 10);
        sViewsWithIds.put(R.id.fee_level, 11);
        sViewsWithIds.put(R.id.hint, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.slots, 14);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public RewardSlotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RewardSlotBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in alphabetical field order, not slot order. For
        // example, amount comes from slot 7, cardView from slot 5 and time from slot 2. Any slot
        // that mapBindings left empty is passed as null.
        super(
                bindingComponent, root,
                0, bindings[7] == null ? null : (TextView) bindings[7],
                bindings[8] == null ? null : (TextView) bindings[8],
                bindings[5] == null ? null : (CardView) bindings[5],
                bindings[1] == null ? null : (View) bindings[1],
                bindings[9] == null ? null : (RoundedTextView) bindings[9],
                bindings[11] == null ? null : (TextView) bindings[11],
                bindings[12] == null ? null : (TextView) bindings[12],
                bindings[4] == null ? null : (View) bindings[4],
                bindings[13] == null ? null : (ProgressBar) bindings[13],
                bindings[6] == null ? null : (ImageView) bindings[6],
                bindings[14] == null ? null : (TextView) bindings[14],
                bindings[3] == null ? null : (RoundedTextView) bindings[3],
                bindings[10] == null ? null : (ImageView) bindings[10],
                bindings[2] == null ? null : (TextView) bindings[2]
        );
        // This value is overwritten at once by invalidateAll.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is the only bit this class uses; it keeps hasPendingBindings true until
            // the next executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the constructor passes a count of 0), so nothing is ever
        // marked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
