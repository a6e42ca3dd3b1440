/*
 * Holds typed references to the five views of the transaction list layout for a subclass that
 * fills them from mapBindings. The fields are final and set once in the constructor, and the class
 * itself binds no data.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetec.android.speakerswire.views.NoInternetConnectionView;

public abstract class TransactionListBaseBinding extends ViewDataBinding {
    public final ProgressBar dataLoadingProgress;
    public final ImageView closeIcon;
    public final NoInternetConnectionView noInternetView;
    public final TextView noTransactionsText;
    public final RecyclerView transactionDetailsList;

    /**
     * localFieldCount goes straight to ViewDataBinding; TransactionListBinding passes 0 because
     * the layout observes nothing.
     */
    protected TransactionListBaseBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root_,
            int localFieldCount
            , ProgressBar dataLoadingProgress
            , ImageView closeIcon
            , NoInternetConnectionView noInternetView
            , TextView noTransactionsText
            , RecyclerView transactionDetailsList
                ) {
        super(bindingComponent, root_, localFieldCount);
        this.dataLoadingProgress = dataLoadingProgress;
        this.closeIcon = closeIcon;
        this.noInternetView = noInternetView;
        this.noTransactionsText = noTransactionsText;
        this.transactionDetailsList = transactionDetailsList;

    }

}
