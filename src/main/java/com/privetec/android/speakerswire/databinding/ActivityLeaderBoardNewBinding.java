/*
 * Binds the leaderboard layout: a root ConstraintLayout, a board container exposed by id, and the
 * included games_leaderboard_top_lay header as a LeaderBoardBaseBinding. The header is linked as a
 * contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * pass the call on to it after handling this binding, so the header stays in step with the screen.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.privetec.android.speakerswire.R;

/**
 * Binding of the leaderboard screen: its header and the container of the board (layout activity_leader_board_new). It has no variables.
 */
public class ActivityLeaderBoardNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: 0 is the root, 1 the header included on the root, and 2
        // leaderboard_container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"games_leaderboard_top_lay"}, new int[]{1}, new int[]{R.layout.games_leaderboard_top_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leaderboard_container, 2);
    }

    public final FrameLayout leaderboardContainer;
    public final LeaderBoardBaseBinding gamesLbTopLay;
    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind
    private long mDirtyFlags = -1L;

    public ActivityLeaderBoardNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLeaderBoardNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.leaderboardContainer = (FrameLayout) bindings[2];
        this.gamesLbTopLay = (LeaderBoardBaseBinding) bindings[1];
        // setContainedBinding links the header to this binding as its container, so rebind
        // requests from the header are routed through this one.
        setContainedBinding(this.gamesLbTopLay);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must follow the header assignment above. invalidateAll calls
        // gamesLbTopLay.invalidateAll and would meet a null field if it ran earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full rebind of the screen also fully rebinds the header.
        gamesLbTopLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with unapplied changes makes the whole screen report pending bindings.
        if (gamesLbTopLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings use the same lifecycle owner.
        gamesLbTopLay.setLifecycleOwner(lifecycleOwner);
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
        // The header's bindings run after this binding has cleared its own flags.
        executeBindingsOn(gamesLbTopLay);
    }
}
