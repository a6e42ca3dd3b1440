/*
 * Binds a single TextView to a click handler that can be swapped at any time. The constructor maps
 * the view, builds a PositionClickListener with this object as its callback, and marks a full
 * rebind. executeBindings then attaches that one listener to the TextView on each full rebind.
 * onItemClick, the ItemClickCallback method, reads clickListener when it is called, so
 * setClickHandler works without reattaching anything. mDirtyFlags is the state shared between the
 * setters and executeBindings, and it is only touched under the object's lock.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.listeners.PositionClickListener;

public class ButtonBindingImpl extends ButtonBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so slot 0 is the only slot, and it is cast to the TextView below.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;
    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // initialize components
        this.textView.setTag(null);
        setRootTag(root);
        // Built once with this binding as its callback and the id 1. Because this listener object
        // never changes, swapping handlers needs no reattachment.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // dirty bits: 0x1 = click handler changed, 0x2 = full rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending 0x1, which the full rebind covers
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

	@Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this method marks a fresh
            // bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
		android.view.View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // Only a full rebind reattaches the listener, because onItemClick reads the handler field
        // directly. For example, after construction the flags are 0x2, so the first pass attaches
        // callback. A later setClickHandler leaves 0x1, and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // clickListener
		android.view.View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNullJavaLangObjectNull = false;

        // A null handler turns the click into a no-op rather than a NullPointerException.
        clickListenerJavaLangObjectNullJavaLangObjectNull = (clickListenerJavaLangObjectNull) != (null);
        if (clickListenerJavaLangObjectNullJavaLangObjectNull) {
            clickListenerJavaLangObjectNull.onClick(view);
        }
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

}
