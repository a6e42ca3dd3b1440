/*
 * Copies five string fields of a TransactionDetailUiModel into five text views of a row.
 * setTransactionHistoryItem stores the model, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings reads the model once when either bit is set and writes
 * all five views together. One of the views, detailView, is private to this class and not exposed
 * by the base binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel;

public class TransactionHistoryBindingImpl extends TransactionHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no ids to look up, mapBindings fills the six slots from the layout.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final TextView detailView;

    private long mDirtyFlags = -1L;

    public TransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass as title 2, subtitle 4, amount 3 and date 1; slot 0 is the
        // root and slot 5 the private detail view.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailView = (TextView) bindings[5];
        this.detailView.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 2, distinct from the item bit 1, and both fall inside the
            // mask 3 checked below.
            mDirtyFlags = 2;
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
    public void setTransactionHistoryItem(TransactionDetailUiModel Transaction) {
        this.transaction = Transaction;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during the pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        String modelTime = null;
        String modelType = null;
        TransactionDetailUiModel transaction = this.transaction;
        String modelAmount = null;
        String modelDescription = null;

        if ((dirtyFlags & 3L) != 0L) {

            // A null model leaves all five strings null, so the pass clears every text view.
            if (transaction != null) {
                // read transaction.descriptionText
                modelTitle = transaction.getDescriptionText();
                // read transaction.time
                modelTime = transaction.getTime();
                // read transaction.status
                modelType = transaction.getStatus();
                // read transaction.amount
                modelAmount = transaction.getAmount();
                // read transaction.sourceDetailText
                modelDescription = transaction.getSourceDetailText();
            }

        }

        if ((dirtyFlags & 3L) != 0L) {

            // Model to view: description text goes to titleView, time to subtitleView, status to
            // detailView, amount to amountView and source detail text to dateView.
            TextViewBindingAdapter.setText(this.titleView, modelTitle);

            TextViewBindingAdapter.setText(this.subtitleView, modelTime);

            TextViewBindingAdapter.setText(this.detailView, modelType);

            TextViewBindingAdapter.setText(this.amountView, modelAmount);

            TextViewBindingAdapter.setText(this.dateView, modelDescription);
        }
    }
}
