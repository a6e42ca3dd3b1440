/*
 * Drives the attach button of a comment input from the comment string held in CommentInputBinding.
 * The constructor maps three slots from a set of root views, clears their tags and requests a full
 * rebind. executeBindings then snapshots and clears the dirty flags and, when bit 0x1 or 0x2 is
 * set, sets the button's alpha and clickability from whether the comment is empty.
 */
package com.privetec.android.speakerswire.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class CommentFieldBinding extends CommentInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The comment EditText is found by id into slot 2. The root layout (slot 0) and the attach
        // button (slot 1) are found by tag.
        sViewsWithIds.put(R.id.comment_et, 2);
    }

    public CommentFieldBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] array) {
        this(bindingComponent, array, mapBindings(bindingComponent, array, 3, CommentFieldBinding.sIncludes, CommentFieldBinding.sViewsWithIds));
    }

    private CommentFieldBinding(final DataBindingComponent bindingComponent, final View[] array, final Object[] bindings) {
        // Slot 0 is the layout's ConstraintLayout and is passed to the parent as rootLayout, while
        // array[0] is the root view handed to ViewDataBinding.
        super(bindingComponent, array[0], 0, (EditText) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.attachButton.setTag(null);
        setRootTag(array);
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String comment = this.comment;
        boolean commentEmpty = false;
        float attachButtonAlpha = 0.0f;
        final long commentDirtyFlags = mDirtyFlags & 0x3L;
        if (commentDirtyFlags != 0L) {
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so a comment
            // that was never set counts as empty.
            commentEmpty = TextUtils.isEmpty(comment);
            if (commentDirtyFlags != 0L) {
                if (commentEmpty) {
                    // Bits 0x8 and 0x4 record in the local copy which branch was taken; they are
                    // not written back to the field.
                    mDirtyFlags |= 0x8L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                }
            }
            // The attach button is dimmed and disabled while the comment is empty.
            attachButtonAlpha = (commentEmpty ? 0.4f : 1.0f);
        }
        // For example, a null or empty comment gives alpha 0.4 and an unclickable button, while
        // "hi" gives alpha 1.0 and a clickable one.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // View.setAlpha is called only on SDK 11 and above, where that method exists.
            // Clickability is set on every version.
            if (getBuildSdkInt() >= 11) {
                this.attachButton.setAlpha(attachButtonAlpha);
            }
            this.attachButton.setClickable(!commentEmpty);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

}
