/*
 * Binds a cash transaction list item, showing the item, time, amount and date strings of a
 * CashTransactionUiModel in four text views. setUiModel stores the model in the inherited
 * mUiModel, sets bit 0 of dirtyFlags under the lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the flags. If bit 0 or the invalidate-all bit 1 is set,
 * it reads all four strings from the model and writes them together.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel;

public class LiveGameItemBinding extends AbstractCashTransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so mapBindings fills all five slots from their layout tags: the
     * root at index 0 and the four text views after it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;


    public LiveGameItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveGameItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        // Clears the lookup tags on all five mapped views before the root is tagged with this
        // binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone, which the 0x3 mask in executeBindings treats the same as a model
            // change.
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
    public void setUiModel(@Nullable CashTransactionUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CashTransactionUiModel uiModel = this.mUiModel;
        String uiModelTitle = null;
        String uiModelDate = null;
        String uiModelAmount = null;
        String uiModelSubtitle = null;

        // bit 0: ui model changed, bit 1: invalidate all
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every local stays null, and those nulls are still passed to all
            // four views below.
            if (uiModel != null) {
                // The subtitle view shows the model's time rather than a separate subtitle value.
                uiModelSubtitle = uiModel.getTime();
            }
            if (uiModel != null) {
                uiModelAmount = uiModel.getAmount();
            }
            if (uiModel != null) {
                uiModelDate = uiModel.getDate();
            }


            if (uiModel != null) {
                uiModelTitle = uiModel.getItem();
            }
        }
        // Both bits lead to the same full update: flags of 1 from setUiModel or 2 from
        // invalidateAll each give a non-zero result with 0x3, and either one rewrites all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, uiModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, uiModelSubtitle);
            TextViewBindingAdapter.setText(this.amountText, uiModelAmount);
            TextViewBindingAdapter.setText(this.dateText, uiModelDate);
        }
    }
}
