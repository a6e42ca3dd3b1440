/*
 * Shows a SwooperstarSelectionModel's profile photo in the root avatar image. setModel stores the
 * model and sets dirty bit 0x1, while invalidateAll sets 0x2; each requests a rebind in which
 * executeBindings reads the photo URL and passes it to loadImage. The model is not registered for
 * change events, so edits inside it show only when setModel is called again or the binding is
 * invalidated.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.makeramen.roundedimageview.RoundedImageView;

public class SwooperstarAvatarBindingImpl extends SwooperstarAvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: the only view is the root, which mapBindings puts in slot 0.
        sViewsWithIds = null;
    }

    public SwooperstarAvatarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private SwooperstarAvatarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (RoundedImageView) bindings[0]
            );
        // Clears the root's mapping tag now that the view is captured.
        this.avatarImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a pass even when no model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(SwooperstarSelectionModel model) {
        // Stored without updateRegistration, so the binding holds no listener on the model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own property listeners that the model variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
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
        // Empty switch: no local fields exist, so every notification is ignored.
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
        SwooperstarSelectionModel model = mModel;
        java.lang.String modelProfilePhotoUrl = null;

        // Either bit triggers the read; a null model yields a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.profilePhotoUrl
                modelProfilePhotoUrl = (model != null) ? model.getProfilePhotoUrl() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, loadImage receives a null URL along with the two null trailing
            // arguments.
            ViewExtensionsKt.loadImage(this.avatarImage, modelProfilePhotoUrl, (Drawable) null, (Integer) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
