/*
 * Concrete binding for the winners list layout, extending WinnersScreenBinding. mapBindings fills
 * a nine-slot array, and the constructor passes all nine views to the superclass. setWinnersModel
 * stores the model, sets dirty bit 0x1 and schedules a rebind. executeBindings snapshots and
 * clears the flags under the lock, then writes the prize money and total winners strings into
 * amountTv and shareTv.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.winners.models.WinnerBoardUiModel;
import com.privetec.android.speakerswire.views.NoInternetConnectionView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public class WinnerListBinding extends WinnersScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.price_money_head_tv, 4);
        sViewsWithIds.put(R.id.winner_list_rv, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.empty_tv, 7);
        sViewsWithIds.put(R.id.no_internet_view, 8);
    }

    // dirty bits: 0x1 winnersModel changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public WinnerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WinnerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 through 2 have no id mapping: slot 0 is the container layout, and slots 1 and 2
        // are the two bound text views whose tags are cleared below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextViewFonted) bindings[7]
                , (NoInternetConnectionView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextViewFonted) bindings[4]
                , (TextViewFonted) bindings[2]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextViewFonted) bindings[1]
        );
        // These three views were found by their layout tags, not by ids. Nulling the tags leaves
        // them free for other use, and setRootTag then ties this binding to the root.
        this.containerLayout.setTag(null);
        this.amountTv.setTag(null);
        this.shareTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. executeBindings treats it like a model change because both bits fall
            // inside mask 0x3.
            mDirtyFlags = 2;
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
    public void setWinnersModel(WinnerBoardUiModel winnersModel) {
        this.winnersModel = winnersModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings start null, so if no model is set, both text views receive null on the next
        // pass.
        String winnersModelTotalWinners = null;
        String winnersModelPrizeMoney = null;
        WinnerBoardUiModel winnersModel = this.winnersModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (winnersModel != null) {
                // read winnersModel.totalWinners
                winnersModelTotalWinners = winnersModel.getTotalWinners();
                // read winnersModel.prizeMoney
                winnersModelPrizeMoney = winnersModel.getPrizeMoney();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one, so a rebind with unchanged values leaves the views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTv, winnersModelPrizeMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTv, winnersModelTotalWinners);
        }
    }

    /**
     * No observable fields are registered, because the local field count is 0, so change callbacks
     * are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
