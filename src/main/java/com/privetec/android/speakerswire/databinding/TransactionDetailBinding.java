/*
 * Holds a labelled transaction row: a title text, an included TransactionHistoryBinding for the
 * transaction itself, and the label string meant for the title. Subclasses apply the label in
 * setLabel.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailBinding extends ViewDataBinding {

    protected String labelText;
    public final TextView titleView;
    public final TransactionHistoryBinding detailInclude;

    protected TransactionDetailBinding(DataBindingComponent _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       TextView titleView,
                                       TransactionHistoryBinding detailInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.detailInclude = detailInclude;
        // Making the include a contained binding routes its rebind requests through this binding.
        setContainedBinding(this.detailInclude);
    }

    public abstract void setLabel(String LabelText);

}
