package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

/**
 * Binds a layout whose root is a LinearLayout holding a TextViewFonted title. The container is
 * found by binding tag and the title by resource id, and both go to TitleContainerBindingBase.
 * There are no variables or observables. After construction, the synchronized mDirtyFlags is only
 * set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
public class TitleBinding2 extends TitleContainerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with R.id.title is mapped to slot 1, so mapBindings finds it by id rather than
        // by tag.
        sViewsWithIds.put(R.id.title, 1);
    }

    public TitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the container, found by its binding tag, and slot 1 the id-mapped
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextViewFonted) bindings[1]
        );
        // Only the container was located by tag. The title keeps whatever tag it has.
        this.container.setTag(null);

        // Tags the root view with this binding for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and means a full refresh. It replaces the all-ones starting
            // value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
