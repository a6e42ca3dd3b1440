/*
 * Builds ActionStatusBase from an inflated view tree and tracks stale bindings in a single bit
 * mask. The public constructor calls mapBindings to gather 11 views into an array indexed by the
 * sViewsWithIds table, and the private constructor casts each slot into its field. invalidateAll
 * and the loading field-change callback set bits in mDirtyFlags while holding the object lock.
 * executeBindings takes and clears the mask in one locked step and, when the full-invalidation bit
 * is set, raises the icon's elevation.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class ActionStatusBinding extends ActionStatusBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 records a change reported by the loading observable and bit 0x2 records a full
     * invalidation. executeBindings acts only on 0x2.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.background, 2);
        ActionStatusBinding.sViewsWithIds.put(R.id.top_gradiant, 3);
        ActionStatusBinding.sViewsWithIds.put(R.id.imageView3, 4);
        ActionStatusBinding.sViewsWithIds.put(R.id.status, 5);
        ActionStatusBinding.sViewsWithIds.put(R.id.status_info, 6);
        ActionStatusBinding.sViewsWithIds.put(R.id.action, 7);
        ActionStatusBinding.sViewsWithIds.put(R.id.action_info, 8);
        ActionStatusBinding.sViewsWithIds.put(R.id.loading_status, 9);
        ActionStatusBinding.sViewsWithIds.put(R.id.loading_pb, 10);
    }

    public ActionStatusBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is the array length, covering slots 0 through 10. That matches the highest index put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ActionStatusBinding.sIncludes, ActionStatusBinding.sViewsWithIds));
    }

    private ActionStatusBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, id 0, which onFieldChange routes to
        // onChangeLoading.
        super(bindingComponent, root, 1, (TextViewFonted) bindings[7], (TextViewFonted) bindings[8], (ImageView) bindings[2], (ImageView) bindings[1], (View) bindings[4], (ProgressBar) bindings[10], (TextViewFonted) bindings[9], (ConstraintLayout) bindings[0], (TextViewFonted) bindings[5], (TextViewFonted) bindings[6], (View) bindings[3]);
        // Every bit is set until invalidateAll below narrows the mask to 0x2.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.root.setTag(null);
        // invalidateAll must come after every field is assigned, because requestRebind can lead to
        // executeBindings, which reads icon.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the mask instead of OR-ing into it, so a pending 0x1 bit is
            // replaced. The 0x2 bit alone already forces the elevation step.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable final ObservableBoolean loading) {
        // Only stores the reference. No bit is set and no rebind is requested here.
        this.loading = loading;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 passed to the
        // superclass.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLoading(final ObservableBoolean object, final int fieldId) {
        // Field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that the change affects this binding, so a
            // rebind is requested.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under the same lock means a flag set by another thread after this
        // point survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // Runs only when the 0x2 bit is set: masks 0x2 and 0x3 reach this line, while 0x1
            // alone does not. Each time, setElevationCompat receives 4.0f.
            ViewExtensionsKt.setElevationCompat(this.icon, 4.0f);
        }
    }

}
