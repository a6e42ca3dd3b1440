/*
 * Binds the report-user layout. mapBindings walks the inflated tree into a seven-slot array, and
 * the private constructor casts the continue label, face image, guideline, eliminated label, list
 * and report label for the parent. It keeps the root constraint layout in a private field. No
 * variables are bound, so the single dirty bit only marks a requested rebind, which
 * executeBindings clears without touching any view.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;

public class ReportUserBinding extends ReportUserLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
             = null;
    /**
     * Ids map to indices 1 to 6 with the root at 0, so mapBindings gets 7. Adding an id needs a
     * new index, a larger count and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();static {
        sViewsWithIds.put(R.id.guideline_user_icon_center, 1);
        sViewsWithIds.put(R.id.report_label, 2);
        sViewsWithIds.put(R.id.eliminated_user_face_iv, 3);
        sViewsWithIds.put(R.id.label_eliminated, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.continue_watch, 6);
    };

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ReportUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically by field name, so the slots go in as 6, 3, 1,
        // 4, 5, 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (Guideline) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        // The root is kept in a private field rather than passed to the parent, and its tag is
        // cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
