/*
 * Binds a reminders layout with a ConstraintLayout root to RemindersBaseBinding. Seven view ids
 * are mapped to slots, mapBindings collects them along with the root in one pass, and the private
 * constructor casts each slot to its parameter type. No data is bound, so invalidateAll only sets
 * one dirty bit, and executeBindings clears it without changing any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class RemindersFragmentBinding extends RemindersBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The ids fill slots 1 to 7 and the outer root takes slot 0, which gives the 8 slots
        // passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constraintLayout3, 1);
        viewsWithIds.put(R.id.tutorial_message, 2);
        viewsWithIds.put(R.id.reminders_data, 3);
        viewsWithIds.put(R.id.done_btn, 4);
        viewsWithIds.put(R.id.loading_pb, 5);
        viewsWithIds.put(R.id.error, 6);
        viewsWithIds.put(R.id.retry_btn, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RemindersFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private RemindersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the inner layout in slot 1 comes first,
        // then the done button in slot 4, the error text in slot 6 and the progress bar in slot 5.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatButton) bindings[4]
            , (TextViewFonted) bindings[6]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[3]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[2]
            );
        // rootLayout is the outer view in slot 0, separate from the inherited public root field,
        // which holds the view in slot 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // root here is the constructor's View parameter, which hides the inherited field of the
        // same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a local field count of 0 nothing is registered, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
