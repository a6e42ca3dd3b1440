/*
 * Binds one String variable to an icon cell. setValue stores the string, marks bit 0x1 and
 * requests a rebind, and executeBindings passes the value to ViewExtensionsKt.setCellBackground
 * for iconImage. Bit 0x2 is the invalidate-all bit from construction, so the first pass applies
 * the value even if setValue has never been called, in which case the value is null.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class ValueBinding extends AbstractValueBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the value view is found by id, at slot 2; iconImage in slot 1 is found by its
        // binding tag, which the constructor clears.
        viewsWithIds.put(R.id.value, 2);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ValueBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, the tagged icon at 1 and the id-mapped value view at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ValueBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setValue(String Value) {
        this.mValue = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with this variable's id before scheduling the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value = this.mValue;

        // Mask 0x3 covers both setValue (0x1) and invalidate-all (0x2), and either one reapplies
        // the background from the current value.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setCellBackground(this.iconImage, value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
