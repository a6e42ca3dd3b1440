/*
 * Binds the bingo card layout: the public constructor collects its 13 views into an array with
 * mapBindings, and the private constructor hands them to BingoBaseBinding and clears the root
 * tags. It has no variables of its own, so its work is keeping the nested howToPlay binding in
 * step. Invalidation, pending checks and the lifecycle owner are all forwarded to it, and a change
 * it reports through onFieldChange sets bit 0. executeBindings then clears the flags and runs the
 * child's bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class BingoBinding extends BingoBaseBinding {

    /**
     * Says the view in slot 1 holds one included layout whose binding goes into slot 2;
     * mapBindings uses it to fill bindings[2] with an ImageTextBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 through 12 of the bindings array; slots 0 to 2 are the root frame,
     * the constraint layout and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameRoot;
    private final ConstraintLayout rootLayout;
    // bit 0: included howToPlay changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public BingoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BingoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the nested howToPlay binding is the single observed field,
        // reported as local field 0 in onFieldChange.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[7], (ImageTextBinding) bindings[2], (TextView) bindings[10], (TextView) bindings[11], (View) bindings[9], (View) bindings[12], (TextView) bindings[8], (ImageView) bindings[6], (TextView) bindings[3]);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        howToPlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (howToPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        howToPlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHowToPlayChanged((ImageTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHowToPlayChanged(ImageTextBinding HowToPlay, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Running the child here keeps its views current whenever the parent executes, whichever
        // dirty bits were set.
        executeBindingsOn(this.howToPlay);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"item_how_to_swooperstar"}, new int[]{2}, new int[]{R.layout.item_how_to_swooperstar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_tv, 3);
        sViewsWithIds.put(R.id.bingo_logo, 4);
        sViewsWithIds.put(R.id.candy_logo, 5);
        sViewsWithIds.put(R.id.trivia_logo, 6);
        sViewsWithIds.put(R.id.game_start_tv, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.life_label_tv, 10);
        sViewsWithIds.put(R.id.life_tv, 11);
        sViewsWithIds.put(R.id.line2, 12);
    }
}
