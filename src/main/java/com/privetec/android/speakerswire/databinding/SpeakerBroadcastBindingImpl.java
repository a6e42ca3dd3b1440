/*
 * Binds the speaker broadcast screen, whose constraint layout includes an error layout and a
 * back-header toolbar layout. The two nested bindings are observed as local fields 0 and 1. A
 * change reported for all of their properties sets dirty bit 0x1 or 0x2, while invalidateAll sets
 * 0x4 and also invalidates both. A rebind pass clears the flags and executes the nested bindings.
 * hasPendingBindings and setLifecycleOwner likewise reach into both includes.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.ui.broadcasts.BroadcastProcessingView;

public class SpeakerBroadcastBindingImpl extends SpeakerBroadcastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 6 slots mapBindings fills. The includes live inside the view at slot 1,
        // and their bindings land in slots 2 and 3, built from the two layouts listed in the same
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1
            , new String[] {"swooperstar_error_lay", "toolbar_lay"}
            , new int[] {2, 3}
            , new int[] {R.layout.swooperstar_error_lay,
                R.layout.toolbar_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.processing_screen_lay, 4);
        sViewsWithIds.put(R.id.video_view, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SpeakerBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpeakerBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two included bindings that onFieldChange handles as ids
        // 0 and 1.
        super(bindingComponent, root, 2
            , (TextBinding) bindings[2]
            , (BroadcastProcessingView) bindings[4]
            , (BackHeaderBinding) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (PlayerView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.constLyt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the includes too makes a full rebind refresh them as well, not just this
        // binding's flag.
        errorLay.invalidateAll();
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (errorLay.hasPendingBindings()) {
            return true;
        }
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layouts observe the same lifecycle as this one.
        errorLay.setLifecycleOwner(lifecycleOwner);
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLay((TextBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLay((BackHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLay(TextBinding ErrorLay, int fieldId) {
        // Only a whole-binding change notification marks it dirty; a change to a single property
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLay(BackHeaderBinding ToolbarLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both nested bindings are run from every pass, errorLay first and then toolbarLay,
        // whichever flags were set.
        executeBindingsOn(errorLay);
        executeBindingsOn(toolbarLay);
    }
}
