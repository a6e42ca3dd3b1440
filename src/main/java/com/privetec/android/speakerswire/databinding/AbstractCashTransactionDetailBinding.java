/*
 * Holds the four text views of a cash transaction detail item and the CashTransactionUiModel
 * variable bound to them, and inflates the item_cash_transaction_detail layout through
 * DataBindingUtil. The three-argument inflate passes the default binding component to the
 * four-argument one, which casts whatever binding DataBindingUtil creates to this type.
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
import com.privetec.android.speakerswire.games.liveGameDashboard.uimodel.CashTransactionUiModel;

public abstract class AbstractCashTransactionDetailBinding extends ViewDataBinding {

    public final TextView amountText;

    public final TextView dateText;

    public final TextView subtitleText;

    public final TextView titleText;
    /**
     * Null until a model is stored; it is the protected slot for the value handed to setUiModel,
     * in the same way BadgeBinding keeps mCount.
     */
    protected CashTransactionUiModel mUiModel;

    protected AbstractCashTransactionDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView amountText
            , TextView dateText
            , TextView subtitleText
            , TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setUiModel(CashTransactionUiModel UiModel);

    public static AbstractCashTransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractCashTransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class mapped to
        // R.layout.item_cash_transaction_detail, so that mapping must produce a subclass of this
        // type or the cast throws ClassCastException.
        return (AbstractCashTransactionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.item_cash_transaction_detail, root, attachToRoot, bindingComponent);
    }
}
