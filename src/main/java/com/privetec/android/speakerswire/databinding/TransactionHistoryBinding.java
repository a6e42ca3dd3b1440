/*
 * Holds a transaction history row: four public text views and the TransactionDetailUiModel that
 * fills them. Subclasses decide in setTransactionHistoryItem how a new model reaches the views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.transaction.history.b.TransactionDetailUiModel;

public abstract class TransactionHistoryBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;
    /**
     * Null until setTransactionHistoryItem runs; subclasses read it during rebinding.
     */
    protected TransactionDetailUiModel transaction;

    protected TransactionHistoryBinding(DataBindingComponent _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        TextView titleView,
                                        TextView subtitleView,
                                        TextView amountView,
                                        TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
    }

    /**
     * The setter is named for the history item, but it takes the model that is kept in the
     * transaction field.
     */
    public abstract void setTransactionHistoryItem(TransactionDetailUiModel Transaction);

}
