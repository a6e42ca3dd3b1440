/*
 * Fills a winner row from two inputs. setHandle and setWinner each store a value, mark a dirty bit
 * and request a rebind, and executeBindings recomputes only the views that depend on the changed
 * inputs. The score text needs both inputs, while the avatar and the handle text depend on the
 * winner alone, so a handle change leaves them untouched.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.models.trivia.WinnerModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class WinnerBindingImpl extends WinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public WinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Both lookup tables are null, so mapBindings places all four views by their tags: the
        // root in slot 0, the avatar in 1, the handle text in 2 and the score in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.avatarImage.setTag(null);
        this.handleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks in executeBindings, so a full refresh updates
                // the score, avatar and handle views.
                mDirtyFlags = 0x4L;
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
    public void setHandle(String Handle) {
        // Bit 0x1 reaches only the score text, since it falls inside mask 0x7 but not inside 0x6.
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setWinner(WinnerModel Winner) {
        this.mWinner = Winner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handle = mHandle;
        java.lang.String userImage = null;
        java.lang.String userHandle = null;
        WinnerModel winner = mWinner;
        java.lang.Double balance = null;
        java.lang.String winnerBalanceEmptyStringJavaLangStringHandleJavaLangStringFormatWinnerBalanceEmptyStringJavaLangStringHandle = null;
        java.lang.String handleErLambdaUserhandleRUserHandle = null;

        // The score text depends on the handle, the winner or a full refresh, hence mask 0x7. For
        // example, flags 0x1 give 0x1 here but 0 for the 0x6 mask.
        long dirtyFlagsOrHash7 = dirtyFlags & 0x7L;
        if (dirtyFlagsOrHash7 != 0) {
            // read handle == null
            boolean handleJavaLangStringNull = (handle) == (null);
            if (handleJavaLangStringNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // read handle == null ? "" : handle
            java.lang.String winnerBalanceEmptyStringJavaLangStringHandle = handleJavaLangStringNull ? "" : handle;

            if ((winner) != (null)) {
                // read winner.balance
                balance = winner.getBalance();
            }

            // Uses the default locale, so the decimal separator can vary. A null winner leaves
            // balance null. For example, balance 12.5 with handle "pts" gives "12.50 pts", and a
            // null handle gives "12.50 " with a trailing space.
            winnerBalanceEmptyStringJavaLangStringHandleJavaLangStringFormatWinnerBalanceEmptyStringJavaLangStringHandle = java.lang.String.format("%.2f %s", balance, winnerBalanceEmptyStringJavaLangStringHandle);
        }

        // Mask 0x6 covers only the winner and a full refresh, so a handle-only change skips this
        // block and the avatar and handle text keep their values.
        long dirtyFlagsOrHash6 = dirtyFlags & 0x6L;
        if (dirtyFlagsOrHash6 != 0) {
            if ((winner) != (null)) {
                // read winner.userImage
                userImage = winner.getUserImage();
                // read winner.userHandle
                userHandle = winner.getUserHandle();
            }
            // read winner.userHandle != null
            boolean handleErLambdaUserHandleNotNull = (userHandle) != (null);
            // A non-null userHandle is inserted into the handle_string resource with
            // String.format; a null winner or a null userHandle gives an empty string.
            handleErLambdaUserhandleRUserHandle = handleErLambdaUserHandleNotNull ? java.lang.String.format(this.handleText.getResources().getString(R.string.handle_string), userHandle) : "";
        }
        if ((dirtyFlagsOrHash7) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, winnerBalanceEmptyStringJavaLangStringHandleJavaLangStringFormatWinnerBalanceEmptyStringJavaLangStringHandle);
        }
        if ((dirtyFlagsOrHash6) != 0) {
            ViewExtensionsKt.loadImage(this.avatarImage, userImage, (Drawable) null, (Integer) null);
            TextViewBindingAdapter.setText(this.handleText, handleErLambdaUserhandleRUserHandle);
        }
    }
    // 0x1: handle, 0x2: winner, 0x4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // With both tables null, no view is found by id. The static block runs at class
        // initialization, before any constructor uses the tables.
        sViewsWithIds = null;
    }

}
