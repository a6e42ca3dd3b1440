/*
 * Binds the home layout and exposes its toolbar, toolbar heading, main container and bottom
 * navigation as public fields found by view id. There are no binding expressions. The binding
 * lifecycle only sets and clears a dirty flag: the constructor invalidates it, and executeBindings
 * resets it.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the home screen: toolbar, tab container and bottom navigation (layout activity_home). It has no variables.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills: toolbar 1, heading 2,
        // container 3, bottom navigation 4. Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_heading, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
    }

    public final Toolbar toolbar;
    public final TextView toolbarHeading;
    public final FrameLayout mainContainer;
    public final BottomNavigationView bottomNavigation;
    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match the view types in the layout at those ids, or construction throws a
        // ClassCastException.
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarHeading = (TextView) bindings[2];
        this.mainContainer = (FrameLayout) bindings[3];
        this.bottomNavigation = (BottomNavigationView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping. setRootTag then records this binding on
        // the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags go from -1 to 0x1 here, and one rebind is requested.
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
            // Reading and clearing the flags under the lock lets hasPendingBindings turn false.
            // With no expressions, no view is written.
            mDirtyFlags = 0;
        }
    }
}
