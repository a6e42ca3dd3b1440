/*
 * Builds the game timeline binding from an inflated tree. It binds no values of its own and only
 * manages the included toolbar. Bit 0x1 marks a whole-binding toolbar change and 0x2 marks
 * invalidate-all. Construction maps the views, clears the root tag and invalidates all. Each later
 * binding pass clears the flags and runs the toolbar's bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class GameTimelineBindingImpl extends GameTimelineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots. The toolbar include is a child of the root in slot 0 and is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_lay"},
            new int[] {1},
            new int[] {R.layout.toolbar_lay});
        // Views that have only an id go into slots 2 to 10; the list is found under the id
        // recycrer_view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_to_refresh, 2);
        sViewsWithIds.put(R.id.timeline_tv, 3);
        sViewsWithIds.put(R.id.recycrer_view, 4);
        sViewsWithIds.put(R.id.tap_to_submit_tv, 5);
        sViewsWithIds.put(R.id.chances_to_win_tv, 6);
        sViewsWithIds.put(R.id.cash_tv, 7);
        sViewsWithIds.put(R.id.game_lifes_tv, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.viewpager_lyt, 10);
    }
    // views
    private final LinearLayout rootLayout;

    public GameTimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 11-slot array that the private constructor casts into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GameTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the toolbar is the only observed field, with id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (BackHeaderBinding) bindings[1]
            , (View) bindings[9]
            , (ViewPager) bindings[10]
            );
        // The root LinearLayout is kept privately, and only its lookup tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, one above the toolbar bit 0x1.
                dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so that it rebinds fully on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in this binding or in the toolbar counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 (the toolbar) is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BackHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BackHeaderBinding Toolbar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock; with no values of its own, the pass only runs the
        // toolbar's bindings.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
