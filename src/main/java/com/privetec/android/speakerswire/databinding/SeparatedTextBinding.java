/*
 * Binds a description string into a text view framed by two separators. setDescription stores the
 * string, marks bit 0x1 and schedules a rebind, and invalidateAll marks bit 0x2. executeBindings
 * snapshots and clears the flags under the lock and writes the text when either bit is set.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class SeparatedTextBinding extends DescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two separators are found by id into slots 2 and 3. The root and the description
        // view, in slots 0 and 1, are found by tag.
        sViewsWithIds.put(R.id.top_separator, 2);
        sViewsWithIds.put(R.id.bottom_separator, 3);
    }

    public SeparatedTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, SeparatedTextBinding.sIncludes, SeparatedTextBinding.sViewsWithIds));
    }

    private SeparatedTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The parent's parameter order is bottom separator, description view, top separator, hence
        // slots 3, 1, 2.
        super(bindingComponent, view, 0, (View) bindings[3], (TextView) bindings[1], (View) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setDescription(@Nullable final String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks under id 18.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock keeps a description set during the rebind pending
            // for the next one.
            this.mDirtyFlags = 0L;
        }
        final String description = this.description;
        String descriptionUiModel = null;
        long dirtyFlags2 = dirtyFlags & 0x3L;
        if (dirtyFlags2 != 0L) {
            // A plain copy; a null description reaches the view as null.
            descriptionUiModel = description;
        }
        if (dirtyFlags2 != 0L) {
            // For instance, setDescription on a bound view leaves the flags at 0x1. Since 0x1 &
            // 0x3 is non-zero the text updates, and since 0x1 & 0x2 is zero the elevation step
            // below is skipped.
            TextViewBindingAdapter.setText(this.descriptionView, descriptionUiModel);
        }
        // The elevation is only applied on a full rebind.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ViewExtensionsKt.setElevationCompat(this.descriptionView, 4.0f);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

}
