/*
 * Gives final references to the views of a winners panel: a banner, a close button, prize texts, a
 * title and a list of winners. rootLayout is the layout's root view, which WinnersBindingImpl
 * passes from slot 0 of its mapped array. The other views are passed once through the constructor.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WinnersBinding extends ViewDataBinding {
    public final ImageView bannerIv;
    public final ImageView closeIv;
    public final ConstraintLayout rootLayout;
    public final TextView prizeMoneyMessageTv;
    public final TextView sharedTv;
    public final TextView totalPrizeMoneyTv;
    public final TextView winnerTitleTv;
    public final RecyclerView winnersRv;

    /**
     * Subclasses must keep this order. WinnersBindingImpl passes slots 2, 1, 0, 4, 6, 5, 3 and 7.
     */
    protected WinnersBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final ImageView bannerIv
            , final ImageView closeIv
            , final ConstraintLayout rootLayout
            , final TextView prizeMoneyMessageTv
            , final TextView sharedTv
            , final TextView totalPrizeMoneyTv
            , final TextView winnerTitleTv
            , final RecyclerView winnersRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerIv = bannerIv;
        this.closeIv = closeIv;
        this.rootLayout = rootLayout;
        this.prizeMoneyMessageTv = prizeMoneyMessageTv;
        this.sharedTv = sharedTv;
        this.totalPrizeMoneyTv = totalPrizeMoneyTv;
        this.winnerTitleTv = winnerTitleTv;
        this.winnersRv = winnersRv;
    }
}
