/*
 * Shows an Integer count on a badge. setCount stores the value, marks bit 0x1 and requests a
 * rebind; executeBindings later turns the count into countText's text and alpha. Bit 0x2 is the
 * invalidate-all bit that the constructor sets, so the first pass writes the view even before
 * setCount is called.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BadgeBinding extends AbstractBadgeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id table: mapBindings locates both the root and countText by their binding tags
     * alone.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;
    public BadgeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private BadgeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Both views are located by tag, so each tag is cleared once the view is held in a field.
        this.countText.setTag(null);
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
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change to this binding's property-change listeners before the rebind is
        // scheduled.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String absCountJavaLangObjectNullJavaLangObjectAbsCount = null;
        int countJavaLangObjectNullCount = 0;
        java.lang.Integer count = this.mCount;
        boolean countCountInt00 = false;
        float countCountInt0AlphaViewCount10 = 0f;

        // Bits 0x1 (count set) and 0x2 (invalidate all) each require the derived values. safeUnbox
        // turns a null count into 0; the text is the absolute value, and the alpha is 0.2 when the
        // count is positive and 1 otherwise. For example, -3 gives "3" at alpha 1, 5 gives "5" at
        // alpha 0.2, and null gives "0" at alpha 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewDataBinding.safeUnbox(count)
                countJavaLangObjectNullCount = ViewDataBinding.safeUnbox(count);

                // read Math.abs(ViewDataBinding.safeUnbox(count))
                absCountJavaLangObjectNullJavaLangObjectAbsCount = java.lang.String.valueOf(java.lang.Math.abs(countJavaLangObjectNullCount));


                // read ViewDataBinding.safeUnbox(count) > 0
                countCountInt00 = (countJavaLangObjectNullCount) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(countCountInt00) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read ViewDataBinding.safeUnbox(count) > 0 ? 0.2f : 1f
                countCountInt0AlphaViewCount10 = ((countCountInt00) ? (0.2f) : (1f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API 11, so older runtimes still get the text but skip
            // the alpha change.
            if(getBuildSdkInt() >= 11) {
                    this.countText.setAlpha(countCountInt0AlphaViewCount10);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, absCountJavaLangObjectNullJavaLangObjectAbsCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
