/*
 * Concrete binding for the result card layout. mapBindings resolves the card root and seven
 * id-mapped views into an eight-slot array, and the constructor passes the seven views to
 * WinnerResultBaseBinding. Every method that touches the dirty-flag word does so inside
 * synchronized(this), and the word only records whether the first, empty bind pass is still
 * pending.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.views.BingoLostView;
import com.privetec.android.speakerswire.views.CandyLostView;
import com.privetec.android.speakerswire.views.ShareButtonView;
import com.privetec.android.speakerswire.views.WinnerGameStatView;
import com.privetec.android.speakerswire.views.WinnerUserView;

/**
 * Binds no data. executeBindings reads no model, so the views keep whatever the layout inflated.
 */
public class WinnerResultBinding extends WinnerResultBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are array slots for mapBindings. Slot 0 is left for the CardView root, which
        // is read directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_background, 1);
        sViewsWithIds.put(R.id.bingo_lost_center_layout, 2);
        sViewsWithIds.put(R.id.candy_lost_center_layout, 3);
        sViewsWithIds.put(R.id.winner_center_layout, 4);
        sViewsWithIds.put(R.id.share_btn, 5);
        sViewsWithIds.put(R.id.iwon_pb, 6);
        sViewsWithIds.put(R.id.winner_user_view, 7);
    }

    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public WinnerResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root at slot 0 plus the mapped slots 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WinnerResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order, following the id table above: for example,
        // bingoLostView comes from slot 2 and themeBackground from slot 1.
        super(bindingComponent, root, 0
                , (BingoLostView) bindings[2]
                , (CandyLostView) bindings[3]
                , (ProgressBar) bindings[6]
                , (ShareButtonView) bindings[5]
                , (ImageView) bindings[1]
                , (WinnerGameStatView) bindings[4]
                , (WinnerUserView) bindings[7]
        );
        this.cardView = (CardView) bindings[0];
        // Nulling the card's tag frees it once mapBindings has used it, and setRootTag then
        // attaches this binding to root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only dirty bit. It marks the initial pass, so hasPendingBindings returns true until the
            // first executeBindings.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing is the whole bind step. With no variables, a pass only resets the flags so
            // that hasPendingBindings stops reporting pending work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * With a local field count of 0, no observable fields exist, so every callback returns false
     * and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
