/*
 * Concrete binding for a report popup, built on PopupBaseBinding. mapBindings fills a 7-slot array
 * from six listed ids. The private constructor passes slot 0 as a ConstraintLayout to the
 * superclass, followed by the icon, texts, button, list and progress views. Nothing is observed,
 * so the dirty flag only records whether a pass is pending.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class SendReportBinding extends PopupBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.send_report_tv, 2);
        sViewsWithIds.put(R.id.desc_tv, 3);
        sViewsWithIds.put(R.id.logs_rv, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }

    private long mDirtyFlags = -1L;

    public SendReportBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 7 must stay above the highest listed slot, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SendReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments do not follow slot order. The R.id.fab button is slot 6 but
        // goes fourth, and the R.id.send_report_tv text, slot 2, goes last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[6]
                , (RecyclerView) bindings[4]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[2]
        );
        // This rootLayout is read from the superclass. Its tag is cleared before setRootTag links
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because localFieldCount is 0 and no observable slot exists to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
