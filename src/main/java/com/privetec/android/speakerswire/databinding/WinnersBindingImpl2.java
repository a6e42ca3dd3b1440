/*
 * Binds the winners layout, resolving nine views by id beneath a frame layout root that doubles as
 * the frame field. No data is bound: invalidateAll sets flag 0x1 and requests a rebind, and the
 * rebind pass only clears it, so hasPendingBindings is true just in between.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class WinnersBindingImpl2 extends WinnersBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the 10-element array mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.cross, 2);
        sViewsWithIds.put(R.id.winners_rv, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.swoo_game_tv, 5);
        sViewsWithIds.put(R.id.you_can_tv, 6);
        // The Group is found under the is_winner_tv id and becomes the group field through slot 7.
        sViewsWithIds.put(R.id.is_winner_tv, 7);
        sViewsWithIds.put(R.id.life_tv, 8);
        sViewsWithIds.put(R.id.share_tv, 9);
    }
    /**
     * Every bit is set at first, replaced by 0x1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WinnersBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WinnersBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, the close icon
        // is slot 2 from the cross id and comes first, while the root frame is slot 0 and comes
        // second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (Group) bindings[7]
            , (TextViewFonted) bindings[8]
            , (View) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            );
        // The root tag is cleared through frame, which is the root view, before setRootTag
        // attaches this binding.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        switch (localFieldId) {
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
    }
}
