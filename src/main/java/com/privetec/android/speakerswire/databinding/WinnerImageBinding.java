/*
 * Binds a layout with more than one root view holding five tagged views: slot 4 is winnerImage, 2
 * badgeImage, 0 the overlay, 1 iconImage and 3 a divider kept privately. Only the winner variable
 * drives it: setWinner stores the model, sets bit 0x1 and requests a rebind, and executeBindings
 * loads the model's user image into iconImage. invalidateAll uses bit 0x2 and the mask 3 covers
 * both bits, so either path reloads the image. The other views only have their tags cleared.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.winners.models.WinnerUserUiModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class WinnerImageBinding extends WinnerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;

    // views
    @NonNull
    private final View divider;

    /**
     * Every bit is set at the start, so the first pass loads the image even before setWinner or
     * invalidateAll is called.
     */
    private long mDirtyFlags = -1L;

    public WinnerImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewIds));
    }
    private WinnerImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (View) bindings[0]
                , (ImageView) bindings[1]
        );
        this.winnerImage.setTag(null);
        this.badgeImage.setTag(null);
        this.overlayView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setWinner(@Nullable WinnerUserUiModel winner) {
        this.winner = winner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for this property id before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        WinnerUserUiModel winnerTobind = null;
        String winnerGetUserImage = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        winnerTobind = winner;

        long dirtyFlagsTemp1 = dirtyFlags & 3L;
        if (dirtyFlagsTemp1 != 0) {
            // A null winner leaves the image string null, and that null is still passed to
            // loadImage.
            if (winnerTobind != null) {
                winnerGetUserImage = winnerTobind.getUserImage();
            }
        }
        if (dirtyFlagsTemp1 != 0) {
            // Runs under the same mask as the read above; null is passed for the Drawable and
            // Integer arguments.
            ViewExtensionsKt.loadImage(
                    this.iconImage,
                    winnerGetUserImage,
                    (Drawable) null,
                    (Integer) null);
        }
    }
}
