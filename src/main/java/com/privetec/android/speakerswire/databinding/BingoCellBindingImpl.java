/*
 * Binds a ClaimTypeBinder to the cell views. setCell stores the cell, marks it dirty and asks for
 * a rebind; executeBindings later copies the cell's display string onto the number text and its
 * claimed and times-up flags onto the mark and highlight images. Dirty bit 1 means a new cell and
 * bit 2 means everything changed. All flag access is synchronized on the binding, so the setter
 * and the rebind pass always see one consistent value.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.bingo.binders.ClaimTypeBinder;
import com.privetec.android.speakerswire.view.VisibilityUtil;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class BingoCellBindingImpl extends BingoCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by view id, at slot 4; mapBindings fills the other slots from the
        // layout.
        sViewsWithIds.put(R.id.claim_type_image, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public BingoCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BingoCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is the number text, 4 the icon, 0 the
        // root, 3 the mark and 2 the highlight.
        super(bindingComponent, root, 0, (TextViewFonted) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[2]);
        this.numberView.setTag(null);
        this.rootLayout.setTag(null);
        this.markView.setTag(null);
        this.highlightView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; the value 2 still falls
            // inside the mask 3 that executeBindings checks.
            mDirtyFlags = 2L;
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
    public void setCell(ClaimTypeBinder Cell) {
        this.cell = Cell;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cellId = 0;
        ClaimTypeBinder cell = this.cell;
        boolean cellClaimedAlready = false;
        boolean cellTimesUp = false;

        if ((dirtyFlags & 3L) != 0L) {

            // A null cell leaves both flags false. Whenever a cell is set, getDisplayStr must return
            // a valid string resource id, because numberView resolves it below.
            if (cell != null) {
                // read cell.displayStr
                cellId = cell.getDisplayStr();
                // read cell.timesUp
                cellTimesUp = cell.getTimesUp();
                // read cell.claimedAlready
                cellClaimedAlready = cell.getClaimedAlready();
            }

        }

        if ((dirtyFlags & 3L) != 0L) {

            this.numberView.setText(cellId);

            this.markView.setVisibility(VisibilityUtil.toVisibility(cellClaimedAlready));

            this.highlightView.setVisibility(VisibilityUtil.toVisibility(cellTimesUp));
        }
    }
}
