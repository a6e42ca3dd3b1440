/*
 * Binds a text string to the title of a card layout. setText stores the string, marks it dirty and
 * schedules a rebind, and executeBindings later copies it into the title TextView. The dirty bits
 * are shared, under a lock on the binding, by invalidateAll, setText, hasPendingBindings and
 * executeBindings.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.R;

public class TitleCardBinding extends TitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final CardView cardView;
    private long dirtyFlags = -1;

    static {
        // The container with this id fills index 2; the title is read from index 1 without an id
        // entry here, and the CardView root is index 0.
        viewsWithIds.put(R.id.containerView, 2);
    }

    public TitleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and setText adds bit 1; executeBindings checks both bits
            // with mask 3.
            dirtyFlags = 2;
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
    public void setText(String newText) {
        this.text = newText;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String textObj;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        textObj = this.text;
        // Example: after construction the flags are 2 and after setText they are 3; in both cases
        // the current text, even null, is written to the title.
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, textObj);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
