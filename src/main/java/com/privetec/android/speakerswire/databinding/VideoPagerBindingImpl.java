/*
 * Builds the video pager binding. mapBindings scans the inflated root into a four-slot array: slot
 * 0 is the root ConstraintLayout and slots 1 to 3 are the cross, the pager and the progress bar
 * from sViewsWithIds. The constructor casts each slot to the type the base expects. No variables
 * are bound, so the rebind cycle only sets and clears one flag.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the video pager (layout activity_play_video). It has no variables.
 */
public class VideoPagerBindingImpl extends VideoPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.video_views, 2);
        sViewsWithIds.put(R.id.video_loading_pb, 3);
    }

    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public VideoPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four is the root plus the three views with ids, and the array must be at least that long
        // for bindings[3] to exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ViewPager2) bindings[2]
                , (ProgressBar) bindings[3]);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so taking and zeroing the flags is all a rebind does. Afterwards
            // hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
