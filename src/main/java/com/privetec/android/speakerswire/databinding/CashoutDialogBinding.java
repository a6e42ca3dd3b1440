/*
 * Binds the cashout dialog. mapBindings fills a twelve-slot array using the id table, and the
 * private constructor passes eleven of those views to the abstract parent in its alphabetical
 * argument order while keeping slot 0 as the root. With no variables, executeBindings only clears
 * the dirty flags.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public class CashoutDialogBinding extends AbstractCashoutDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot from 1 to 11. The constructor's casts depend on these numbers,
        // so a changed slot would hand the wrong view or type to the parent.
        viewsWithIds.put(R.id.close_iv, 1);
        viewsWithIds.put(R.id.horizontal_guideline, 2);
        viewsWithIds.put(R.id.currency_iv, 3);
        viewsWithIds.put(R.id.cashout_title, 4);
        viewsWithIds.put(R.id.cashout_text, 5);
        viewsWithIds.put(R.id.proceed_cashout_text, 6);
        viewsWithIds.put(R.id.buy_gems_btn, 7);
        viewsWithIds.put(R.id.proceed_btn, 8);
        viewsWithIds.put(R.id.no_thanks_btn, 9);
        viewsWithIds.put(R.id.error_title, 10);
        viewsWithIds.put(R.id.error_message, 11);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CashoutDialogBinding(DataBindingComponent bindingComponent, View view) {
        // The value 12 covers slot 0 for the root plus the eleven id slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }

    private CashoutDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are read out of order to match the parent's argument list; for example,
        // bindings[7] (buy_gems_btn) comes first as buyGemsButton.
        super(bindingComponent, view, 0
                , (Button) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (Guideline) bindings[2]
                , (TextView) bindings[9]
                , (Button) bindings[8]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only dirty bit. With nothing to bind, it only makes hasPendingBindings
            // report true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
