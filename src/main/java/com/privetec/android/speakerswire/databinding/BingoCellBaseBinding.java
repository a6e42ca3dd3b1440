/*
 * Defines the four-label cell shape shared by bingo cell bindings, together with the item they
 * display. Subclasses pass in the located TextViews and implement setItem to store a
 * BingoLostBinder and schedule a rebind. The labels are final and fixed at construction, while
 * item can change and can be null.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.bingo.binders.BingoLostBinder;

public abstract class BingoCellBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView footerLabel;
    /**
     * Last item given to setItem, read by subclasses when bindings run; it is null until set.
     */
    protected BingoLostBinder item;

    protected BingoCellBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TextView titleLabel
            , @NonNull TextView valueLabel
            , @NonNull TextView subtitleLabel
            , @NonNull TextView footerLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }

    public abstract void setItem(@Nullable BingoLostBinder item);
}
