/*
 * Binds the scratch-card layout: one mapBindings pass fills five slots, with the root at 0 and
 * four id'd views at 1 to 4. Those four views go to ScratchCardBinding in order. With no
 * variables, executeBindings only takes and resets the flag that invalidateAll sets at
 * construction.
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
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.RoundedTextView;

/**
 * Binding of the scratch-card reward screen (layout activity_reward_scratch). It has no variables.
 */
public class ScratchCardBindingImpl extends ScratchCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the base constructor's parameter order: card frame, swipe image,
        // swipe label, call to action.
        sViewsWithIds.put(R.id.scratchCard, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.swipe_text, 3);
        sViewsWithIds.put(R.id.cta, 4);
    }

    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ScratchCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScratchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to the app's RoundedTextView, so the layout view with that id must be of
        // that class.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RoundedTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is pending; construction leaves 0x1 here until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no observable field exists that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
