/*
 * Fills a bingo reward row from a RewardBinder. setCardModel stores the model, marks bit 0x2 and
 * schedules a rebind. executeBindings then copies the rewards, patterns and validity strings into
 * the tagged text views and the winners string into the ticker. All flags are read and cleared
 * under the object lock.
 */
package com.privetec.android.speakerswire.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.privetec.android.speakerswire.R;
import com.privetec.android.speakerswire.games.bingo.binders.RewardBinder;
import com.robinhood.ticker.TickerView;

/**
 * Binding of a bingo reward row: reward, pattern, validity and the winners ticker (layout reward_row_item). Its variables are shown in the tagged views.
 */
public class BingoRewardsBindingImpl extends BingoRewardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only winners_tv is found by id, in slot 4. The three text views in slots 1–3 are found
        // by their binding tags, which is why those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.winners_tv, 4);
    }

    private final ConstraintLayout mboundView0;
    // dirty flags: 0x1 is a full rebind, 0x2 cardModel
    private long mDirtyFlags = -1L;

    public BingoRewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root, the three tagged text views and the ticker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BingoRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TickerView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardsText.setTag(null);
        this.patternsText.setTag(null);
        this.validityText.setTag(null);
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
    public void setCardModel(@Nullable RewardBinder cardModel) {
        this.cardModel = cardModel;
        synchronized (this) {
            // Bit 0x2 marks only the model as changed. It is OR-ed in so that a pending full
            // rebind (0x1) is kept.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners are told of the change, using the literal id 54, before the rebind is
        // scheduled.
        notifyPropertyChanged(54);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardBinder cardModel = this.cardModel;
        String cardModelRewards = null;
        String cardModelPatterns = null;
        String cardModelValidity = null;
        String cardModelWinners = null;
        // The mask 0x3 catches both a full rebind and a model change. For example, after
        // setCardModel the flags are 0x2, and 0x2 & 0x3 = 2, so the views refresh; with flags 0,
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, all four strings stay null, so the row's text is set to null.
            if (cardModel != null) {
                cardModelRewards = cardModel.getRewards();
                cardModelPatterns = cardModel.getPatterns();
                cardModelValidity = cardModel.getValidity();
                cardModelWinners = cardModel.getWinners();
            }
            // TextViewBindingAdapter.setText skips the update when the new text equals the text
            // already shown.
            TextViewBindingAdapter.setText(this.rewardsText, cardModelRewards);
            TextViewBindingAdapter.setText(this.patternsText, cardModelPatterns);
            TextViewBindingAdapter.setText(this.validityText, cardModelValidity);
            // The ticker is set directly, not through the adapter.
            this.winnersTv.setText(cardModelWinners);
        }
    }
}
