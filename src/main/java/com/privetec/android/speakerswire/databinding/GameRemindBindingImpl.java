/*
 * Looks up the reminder row's three views by id and passes them to GameRemindBinding. It binds no
 * data, so invalidateAll only sets a dirty bit and executeBindings only clears it; any content
 * must be set by the code that holds this binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class GameRemindBindingImpl extends GameRemindBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id; slot 0 is the root layout, which gives the 4 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.game_name, 1);
        sViewsWithIds.put(R.id.remind_me, 2);
        sViewsWithIds.put(R.id.remind_image, 3);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public GameRemindBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GameRemindBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so slot 3 (remind_image) comes before slot
        // 2 (remind_me). A view missing from the layout is passed as null.
        super(
                bindingComponent, root,
                0, bindings[1] == null ? null : (TextView) bindings[1],
                bindings[3] == null ? null : (ImageView) bindings[3],
                bindings[2] == null ? null : (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 only makes hasPendingBindings report true until the next executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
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
        // No observables are registered, so there is never a change to record.
        return false;
    }

    /**
     * Clears the pending bits without touching any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
