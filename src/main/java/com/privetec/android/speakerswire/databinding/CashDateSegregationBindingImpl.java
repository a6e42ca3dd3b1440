/*
 * Binds a date string to the heading text and keeps the included cash transaction detail in step
 * with this binding. setDateText stores the date and sets dirty bit 2. invalidateAll sets bit 4
 * and also invalidates the child, and a change reported by the child sets bit 1 through
 * onFieldChange. executeBindings clears the bits, rewrites the title only for bits 2 or 4, and
 * always lets the child run its own pending bindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.privetec.android.speakerswire.BR;
import com.privetec.android.speakerswire.R;

public class CashDateSegregationBindingImpl extends CashDateSegregationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root layout at slot 0 includes item_cash_transaction_detail, whose binding lands in
        // slot 2 of the three-slot array.
        sIncludes.setIncludes(0, new String[]{"item_cash_transaction_detail"}, new int[]{2}, new int[]{R.layout
                .item_cash_transaction_detail});
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CashDateSegregationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CashDateSegregationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[1], (AbstractCashTransactionDetailBinding) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Resets the child too; without this, a full refresh would leave the included detail
        // showing stale values.
        detailInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child's bindings as part of this pass.
        if (detailInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDateText(String DateText) {
        this.dateText = DateText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout is bound with the same lifecycle as this one.
        detailInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((AbstractCashTransactionDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(AbstractCashTransactionDetailBinding Detail, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dateText = this.dateText;

        // Mask 6 covers a new date (2) and a full invalidate (4) but not bit 1. A child-only
        // change, with flags 1, therefore skips the title and only reaches the child call below.
        if ((dirtyFlags & 6L) != 0L) {

            TextViewBindingAdapter.setText(this.titleView, dateText);
        }
        executeBindingsOn(detailInclude);
    }
}
