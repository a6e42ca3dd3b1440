/*
 * Binds the transaction list layout to TransactionListBaseBinding with no variables, expressions
 * or includes. mapBindings fills six slots: index 0 is the root ConstraintLayout and 1 to 5 are
 * the views listed by id. The constructor casts them into the base-class order, which differs from
 * the id order. The only state is a dirty flag that is set at construction and cleared by the
 * first, empty binding pass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import com.privetec.android.speakerswire.R;

public class TransactionListBinding extends TransactionListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot indexes must stay below 6, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_close, 1);
        sViewsWithIds.put(R.id.transaction_details_rv, 2);
        sViewsWithIds.put(R.id.no_txn_tv, 3);
        sViewsWithIds.put(R.id.no_internet_view, 4);
        sViewsWithIds.put(R.id.data_loading_pb, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public TransactionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransactionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: the progress bar comes from slot 5, the
        // close icon from 1, the no-internet view from 4, the empty text from 3 and the list from
        // 2. A type mismatch with the layout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[5]            , (android.widget.ImageView) bindings[1]            , (com.privetec.android.speakerswire.views.NoInternetConnectionView) bindings[4]            , (android.widget.TextView) bindings[3]            , (androidx.recyclerview.widget.RecyclerView) bindings[2]            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Takes and clears the flags; with no expressions there is nothing else to run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
