/*
 * Holds a date heading row for a cash transaction list: a title text, an included cash transaction
 * detail binding, and the date string meant for the title. The static inflate methods create it
 * from the item_transaction_cash_date_segregation layout. Subclasses apply the date in
 * setDateText.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public abstract class CashDateSegregationBinding extends ViewDataBinding {

    protected String dateText;
    public final TextView titleView;
    public final AbstractCashTransactionDetailBinding detailInclude;

    protected CashDateSegregationBinding(DataBindingComponent _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         TextView titleView,
                                         AbstractCashTransactionDetailBinding detailInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.detailInclude = detailInclude;
        // Registers the included binding as a contained child, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.detailInclude);
    }

    public static CashDateSegregationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; pass a component explicitly through the other
        // overload to use a different one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CashDateSegregationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_transaction_cash_date_segregation, root, attachToRoot, bindingComponent);
    }

    public abstract void setDateText(String DateText);

}
