/*
 * Binds the contest-type list screen: a CoordinatorLayout root, a top view, a rounded image and an
 * included bottom-sheet binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to the bottom sheet after handling this binding, so the
 * sheet is invalidated, checked, given an owner and rebound together with the screen.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the contest-type list with its bottom sheet (layout activity_game_type_list). It has no variables.
 */
public class ActivityGameTypeListBinding extends GameTypeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots. Slot 0 is the root, slot 1 the bottom_sheet_game_type_list include
        // declared on the root, slot 2 top_view and slot 3 imageView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_game_type_list"}, new int[]{1}, new int[]{R.layout.bottom_sheet_game_type_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }

    private final CoordinatorLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ActivityGameTypeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGameTypeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed to the base class in its constructor order: top view, rounded
        // image, then the included sheet's binding cast to ContestBase.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (RoundedImageView) bindings[3]
                , (ContestBase) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full rebind of the screen also invalidates the sheet, so its views are refreshed in
        // the same pass.
        bottomSheetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included sheet counts as pending for the whole screen.
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sheet gets the same lifecycle owner as the screen.
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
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
        // The sheet's pending bindings run after this binding has cleared its own flags.
        executeBindingsOn(bottomSheetLayout);
    }
}
