/*
 * Binds a title and a subtitle into a row with a separator, each on its own dirty bit. setSubtitle
 * marks 0x1, setTitle marks 0x2 and invalidateAll marks 0x4, and each call schedules a rebind.
 * executeBindings snapshots and clears the flags under the lock, then updates each text view only
 * when its own bit or the full-rebind bit is set.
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

public class TitledSeparatorBinding extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Begins at -1, so every bit is set until the constructor's invalidateAll stores 4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final TextView subtitleView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks under id 40; setTitle uses id 15.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String subtitle = this.subtitle;
        final String title = this.title;
        final long titleDirtyFlags = mDirtyFlags & 0x6L;
        // Mask 0x5 is the subtitle bit plus the full-rebind bit, and 0x6 is the title bit plus
        // that bit. For example, after only setTitle the flags are 0x2, so the subtitle check
        // fails and only the title view is written; after invalidateAll (0x4) both views are
        // written.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (titleDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator is found by id, into slot 3. The root, title and subtitle occupy
        // slots 0 to 2 by tag.
        sViewsWithIds.put(R.id.separator, 3);
    }

    public TitledSeparatorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, TitledSeparatorBinding.sIncludes, TitledSeparatorBinding.sViewsWithIds));
    }

    private TitledSeparatorBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The parent receives the separator and the title view, while the subtitle view in slot 2
        // stays private to this class.
        super(bindingComponent, view, 0, (View) bindings[3], (TextView) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

}
