/*
 * Binds a ConstraintLayout that holds an AppCompatImageView to a single text value. setText stores
 * the value in TextBindingBase.text and marks it dirty. executeBindings then passes the current
 * text to ViewExtensionsKt.setImageResourceByName for the image view. The text itself is shown in
 * no text view here. The dirty bits live in the synchronized mDirtyFlags: 0x1 for the text and 0x2
 * for a full refresh.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding2 extends TextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView image;

    public ImageTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tag-indexed slots: slot 0 is the root layout and slot 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, because TextBindingBase declares none. The 0 means no observable
        // slots.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. It falls inside the 0x3 mask of executeBindings, so a
            // refresh reapplies the image even when the text is unchanged.
            mDirtyFlags = 0x2L;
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
    public void setText(@Nullable String Text) {
        // The value is stored before the flag is set, so the rebind scheduled below reads the new
        // text.
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Anyone observing this binding is told of the change before the rebind is queued.
        notifyPropertyChanged(38);
        super.requestRebind();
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
        String textGet = text;
        // 0x3 covers both bits, so a setText call or invalidateAll makes the image update run. The
        // constructor calls invalidateAll, so the first pass runs with text still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.privetec.android.speakerswire.view.ViewExtensionsKt.setImageResourceByName(this.image, textGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
        flag mapping end*/
}
