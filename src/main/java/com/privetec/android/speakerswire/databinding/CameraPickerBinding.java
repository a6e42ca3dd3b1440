/*
 * Binds the picker layout and fills its four labels with capitalized string resources. The public
 * constructor gathers six views through mapBindings, and the private one casts each slot, clears
 * the bound views' tags and calls invalidateAll to set the single dirty bit. With no observed
 * fields, that bit is the only trigger. executeBindings reads and clears it under the lock and,
 * when it was set, passes each label's resource string through TextFormatter.capitalize before
 * setting the text.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.util.TextFormatter;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class CameraPickerBinding extends CameraPickerBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.camera_gallery_main_container_lay, 5);
    }

    public CameraPickerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, CameraPickerBinding.sIncludes, CameraPickerBinding.sViewsWithIds));
    }

    private CameraPickerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextViewFonted) bindings[4], (RelativeLayout) bindings[0], (TextViewFonted) bindings[2], (TextViewFonted) bindings[1], (TextViewFonted) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.cropImageLayout.setTag(null);
        this.labelChooseFromGallery.setTag(null);
        this.labelDefault.setTag(null);
        this.labelUseCamera.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use: invalidateAll sets it and executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each string is resolved through that view's own Resources, so every pass, such as one
        // after another invalidateAll, re-reads the text from the current configuration.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.cancelButton, TextFormatter.capitalize(this.cancelButton.getResources().getString(R.string.cancel)));
            TextViewBindingAdapter.setText(this.labelChooseFromGallery, TextFormatter.capitalize(this.labelChooseFromGallery.getResources().getString(R.string.choose_from_gallery)));
            TextViewBindingAdapter.setText(this.labelDefault, TextFormatter.capitalize(this.labelDefault.getResources().getString(R.string.label_default)));
            TextViewBindingAdapter.setText(this.labelUseCamera, TextFormatter.capitalize(this.labelUseCamera.getResources().getString(R.string.use_camera)));
        }
    }
}
