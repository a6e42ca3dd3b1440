/*
 * Concrete binding for the video item layout. The inflated tree is mapped into seven slots by view
 * id, and the private constructor casts slots 1 to 6 into the six public views and slot 0 into the
 * root. A single dirty bit drives a rebind cycle with no bound variables.
 */
package com.privetec.android.speakerswire.databinding;

import com.privetec.android.speakerswire.R;

public class VideoItemBindingImpl extends VideoItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.video, 1);
        viewsWithIds.put(R.id.user_pic, 2);
        viewsWithIds.put(R.id.handle, 3);
        viewsWithIds.put(R.id.desc, 4);
        viewsWithIds.put(R.id.download, 5);
        viewsWithIds.put(R.id.share, 6);
    }

    private long dirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Seven slots: the root at 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base parameter order, so slot 4 (desc) comes first and slot 1
        // (video) last.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[6], (com.makeramen.roundedimageview.RoundedImageView) bindings[2], (com.google.android.exoplayer2.ui.PlayerView) bindings[1]);

        // root layout
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // Taking and zeroing the flags together means a change made during binding starts a
            // new pending cycle.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
