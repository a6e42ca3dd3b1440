/*
 * Fills a game card from a WinnerUiModel. setItem stores the item and marks it dirty, then
 * executeBindings copies the amount won, user handle and image URL into the title, subtitle and
 * icon views. Both dirty bits lead to the same refresh of those three views.
 */
package com.privetec.android.speakerswire.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.common.models2.WinnerUiModel;
import com.privetec.android.speakerswire.view.ViewExtensionsKt;

public class GameCardBindingImpl extends GameCardBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator and the space need ids; the root, icon, subtitle and title occupy
        // slots 0 to 3 and are found through their tags, which gives six slots.
        sViewsWithIds.put(R.id.top_separator, 4);
        sViewsWithIds.put(R.id.space, 5);
    }

    public GameCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (Space) bindings[5]
            , (ImageView) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to locate these bound views.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit. It replaces rather than ORs, so any item bit set
                // earlier is folded into one full refresh.
                mDirtyFlags = 0x2L;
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
    public void setItem(WinnerUiModel Item) {
        // Stores the item first, then ORs in bit 0x1 so a pending full refresh is kept; for
        // example, 0x2 after construction becomes 0x3.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once. A null item leaves all three strings null, so the title and
        // subtitle are set to null and loadImage gets a null URL.
        WinnerUiModel item = mItem;
        java.lang.String userHandle = null;
        java.lang.String amountWon = null;
        java.lang.String imageUrl = null;

        // Mask 0x3 covers both bits, so a new item and a full refresh both reread the item. With
        // flags 0x1 the test gives 1; with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    imageUrl = item.getImageUrl();
                    userHandle = item.getUserHandle();
                    amountWon = item.getAmountWon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, amountWon);
            ViewExtensionsKt.loadImage(this.iconImage, imageUrl, (Drawable) null, (Integer) null);
            TextViewBindingAdapter.setText(this.subtitleText, userHandle);
        }
    }
    // 0x1: item, 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
