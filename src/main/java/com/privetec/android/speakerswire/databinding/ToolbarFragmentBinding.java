/*
 * Binds the toolbar-with-fragment-container layout, which has no variables or observed fields.
 * mapBindings fills four slots: the root ConstraintLayout at 0, then the toolbar, heading and
 * container found by id. The constructor hands three of them to FrameToolbarBinding. The dirty
 * flag only tracks whether the first, empty binding pass has run.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import com.privetec.android.speakerswire.R;

public class ToolbarFragmentBinding extends FrameToolbarBinding {

    /**
     * The layout has no include tags, so no nested bindings are created.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_heading, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ToolbarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is registered for observation, so onFieldChange has no
        // slot to map and returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]            , (androidx.appcompat.widget.Toolbar) bindings[1]            , (android.widget.TextView) bindings[2]            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only bit used; hasPendingBindings stays true until the next pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; no view is written, so a pass changes nothing on screen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
