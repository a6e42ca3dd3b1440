/*
 * Concrete binding for the live-game card. The public constructor has mapBindings collect eleven
 * views into an array. The private constructor casts each index to its widget type, hands the
 * views to the base class, then tags the root with this binding and invalidates it. setModel keeps
 * the model in the base field, and executeBindings only clears the dirty flags, so no view content
 * comes from the model here.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.livegames.landing.models.LiveGameCardModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveGameCardItemBinding extends LiveGameCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // Indexes 1 to 10 come from these ids and index 0 is the root, which gives the array size
        // of 11 passed to mapBindings. The private constructor must cast with these same indexes.
        viewsWithIds.put(R.id.guideline1, 1);
        viewsWithIds.put(R.id.guideline2, 2);
        viewsWithIds.put(R.id.guideline3, 3);
        viewsWithIds.put(R.id.guideline4, 4);
        viewsWithIds.put(R.id.guideline5, 5);
        viewsWithIds.put(R.id.image_container, 6);
        viewsWithIds.put(R.id.image, 7);
        viewsWithIds.put(R.id.game_type_iv, 8);
        viewsWithIds.put(R.id.game_type_name_tv, 9);
        viewsWithIds.put(R.id.space, 10);
    }

    public LiveGameCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private LiveGameCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[8],
                (TextView) bindings[9], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3],
                (Guideline) bindings[4], (Guideline) bindings[5], (RoundedImageView) bindings[7],
                (FrameLayout) bindings[6], (Space) bindings[10]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // zero.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(LiveGameCardModel newModel) {
        // Only the field changes; no dirty bit, property notification or rebind request follows.
        this.model = newModel;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
