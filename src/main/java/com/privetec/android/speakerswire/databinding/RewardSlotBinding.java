/*
 * Base binding type for a reward slot layout. It exposes fourteen of its views as final fields
 * that a subclass constructor fills once: six TextViews, two ImageViews, two RoundedTextViews, a
 * CardView, a ProgressBar and two plain Views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;

public abstract class RewardSlotBinding extends ViewDataBinding {

    /**
     * Parameters are in alphabetical order of field name and are stored as given, so a null
     * argument leaves that field null for the life of the binding.
     */
    protected RewardSlotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView amount, TextView amountLevel, CardView cardView, View circle, RoundedTextView coinCount, TextView feeLevel, TextView hint, View hintClick, ProgressBar progressBar, ImageView rewardCoin, TextView slots, RoundedTextView status, ImageView tick, TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.amount = amount;
        this.amountLevel = amountLevel;
        this.cardView = cardView;
        this.circle = circle;
        this.coinCount = coinCount;
        this.feeLevel = feeLevel;
        this.hint = hint;
        this.hintClick = hintClick;
        this.progressBar = progressBar;
        this.rewardCoin = rewardCoin;
        this.slots = slots;
        this.status = status;
        this.tick = tick;
        this.time = time;
    }

    public final TextView amount;
    public final TextView amountLevel;
    public final CardView cardView;
    /**
     * circle and hintClick are held as plain View, so callers get no widget-specific methods on
     * them.
     */
    public final View circle;
    public final RoundedTextView coinCount;
    public final TextView feeLevel;
    public final TextView hint;
    public final View hintClick;
    public final ProgressBar progressBar;
    public final ImageView rewardCoin;
    public final TextView slots;
    public final RoundedTextView status;
    public final ImageView tick;
    public final TextView time;
}
