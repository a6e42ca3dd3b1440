/*
 * Binds a skill row. mapBindings walks the inflated row into a three-slot array, and the private
 * constructor casts the checkbox, the margin view and the root linear layout for the parent. One
 * dirty bit marks a requested rebind: invalidateAll sets it, and executeBindings clears it without
 * setting any view values.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class SkillItemBinding extends SkillItemLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Two ids take indices 1 and 2; index 0 is the LinearLayout root, stored as skillRootLayout.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.skill_left_margin_view, 1);
        sViewsWithIds.put(R.id.skill_cb, 2);
    };

    private long mDirtyFlags = -1L;

    public SkillItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in the order checkbox 2, margin view 1, root 0.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.skillRootLayout.setTag(null);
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
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
