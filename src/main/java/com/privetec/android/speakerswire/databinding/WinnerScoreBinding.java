/*
 * Binds a layout whose ConstraintLayout root holds a CircularTextView, a name TextView and a score
 * TextView, and it binds no variables. The public constructor maps the tree into a four-element
 * array. The private constructor passes the three children to the base class and keeps the root.
 * The dirty flag only tracks whether a rebind is pending.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.CircularTextView;

public class WinnerScoreBinding extends CircularTextViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Indexes 1 to 3 come from these ids and index 0 is the root; the private constructor
        // casts each index to the matching view type.
        viewsWithIds.put(R.id.winner_ctv, 1);
        viewsWithIds.put(R.id.name_tv, 2);
        viewsWithIds.put(R.id.score_tv, 3);
    }

    public WinnerScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private WinnerScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (CircularTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind until executeBindings zeroes it, and that
            // pass writes nothing to the views.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
