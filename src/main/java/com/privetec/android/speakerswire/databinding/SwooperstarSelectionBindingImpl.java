/*
 * Renders a SwooperstarSelectionModel as a selectable avatar. The check icon's visibility follows
 * model.isSelected, and the avatar shows the profile photo when selected or a white circle
 * drawable reference when not. setModel and invalidateAll set dirty bits 0x1 and 0x2.
 * executeBindings then adds a branch bit, 0x8 for selected or 0x4 for unselected, and uses it to
 * decide whether the photo URL is read at all. The model is not observed, so a change to its
 * selected state shows only after setModel is called again.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.swooperstar.models.SwooperstarSelectionModel;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;
import com.makeramen.roundedimageview.RoundedImageView;

public class SwooperstarSelectionBindingImpl extends SwooperstarSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: slots 1 and 2 hold the avatar image and check icon.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public SwooperstarSelectionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root layout, the avatar image and the check icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private SwooperstarSelectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[2]
            , (RoundedImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on both bound views are cleared after mapping, like the root's.
        this.checkIcon.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers the full pass even before any model is set.
                mDirtyFlags = 0x2L;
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
    public void setModel(SwooperstarSelectionModel model) {
        // Stored without a change listener, so updates inside the model are not picked up
        // automatically.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
        // Read into a local once, so the selected check and the URL read use the same model.
        SwooperstarSelectionModel model = mModel;
        java.lang.String modelProfilePhotoUrl = null;
        boolean modelSelected = false;

        // Runs on either 0x1 or 0x2; a null model counts as not selected.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.selected
                modelSelected = (model != null) ? model.isSelected() : false;

                if (modelSelected) {
                        // Selected branch: bit 0x8 makes the photo URL be read below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        // Unselected branch: bit 0x4 marks that the placeholder reference replaces
                        // the URL.
                        dirtyFlags |= 0x4L;
                }
        }
        // Skipped when unselected, so getProfilePhotoUrl is called only for a selected model.
        if ((dirtyFlags & 0x8L) != 0) {
                // read model.profilePhotoUrl
                modelProfilePhotoUrl = (model != null) ? model.getProfilePhotoUrl() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.selected ? model.profilePhotoUrl : "@drawable/circle_white_bg"
                if (!modelSelected) {
                    // Example: with a null model or isSelected false, the read above is skipped
                    // and the URL is still null; this line sets it to the drawable reference
                    // string before loading.
                    modelProfilePhotoUrl = "@drawable/circle_white_bg";
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // VisibilityUtil turns the selected state into the check icon's visibility.
            this.checkIcon.setVisibility(VisibilityUtil.toVisibility(modelSelected));
            // Receives either the photo URL (selected) or the drawable reference string
            // (unselected); loadImage resolves whichever it gets.
            ViewExtensionsKt.loadImage(this.avatarImage, modelProfilePhotoUrl, (Drawable) null, (Integer) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.selected ? model.profilePhotoUrl : "@drawable/circle_white_bg"
        flag 3 (0x8L): model.selected ? model.profilePhotoUrl : "@drawable/circle_white_bg"
    flag mapping end*/
}
