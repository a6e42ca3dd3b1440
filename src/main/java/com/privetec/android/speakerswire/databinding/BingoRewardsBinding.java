/*
 * Abstract base of the bingo reward row binding. It holds the four row views and the current
 * RewardBinder. The implementation reads that model in executeBindings to fill the texts and the
 * winners ticker.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privetec.android.speakerswire.games.bingo.binders.RewardBinder;
import com.robinhood.ticker.TickerView;

/**
 * Base for a bingo reward row: reward, pattern, validity and the winners ticker (layout reward_row_item).
 */
public abstract class BingoRewardsBinding extends ViewDataBinding {

    @NonNull
    public final TickerView winnersTv;

    @NonNull
    public final TextView rewardsText;

    @NonNull
    public final TextView patternsText;

    @NonNull
    public final TextView validityText;

    /**
     * May be null. The implementation then sets every view's text to null.
     */
    protected RewardBinder cardModel;

    protected BingoRewardsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TickerView winnersTv, TextView rewardsText, TextView patternsText, TextView validityText) {
        super(bindingComponent, root, localFieldCount);
        this.winnersTv = winnersTv;
        this.rewardsText = rewardsText;
        this.patternsText = patternsText;
        this.validityText = validityText;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind. null is
     * accepted.
     */
    public abstract void setCardModel(@Nullable RewardBinder cardModel);
}
