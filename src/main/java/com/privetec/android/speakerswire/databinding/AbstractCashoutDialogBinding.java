/*
 * Holds references to every view of the cashout dialog that the concrete binding maps: buttons,
 * texts, images and a guideline. It declares no variables and no inflate helpers, so it only
 * exposes views. The subclass constructor supplies each reference once, and all of them are final
 * afterwards.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCashoutDialogBinding extends ViewDataBinding {

    public final Button buyGemsButton;

    public final TextView cashoutText;

    public final TextView cashoutTitle;

    public final ImageView closeImage;

    public final ImageView currencyImage;

    public final TextView errorMessage;

    public final TextView errorTitle;

    /**
     * A Guideline is a ConstraintLayout positioning helper, so this reference serves layout
     * constraints rather than visible content.
     */
    public final Guideline horizontalGuideline;

    public final TextView noThanksButton;

    public final Button proceedButton;

    public final TextView proceedCashoutText;

    /**
     * Arguments run in alphabetical order of field name, not layout order. CashoutDialogBinding
     * passes its bindings array entries in exactly this order, so swapping two arguments of the
     * same type would silently wire the wrong views.
     */
    protected AbstractCashoutDialogBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , Button buyGemsButton
            , TextView cashoutText
            , TextView cashoutTitle
            , ImageView closeImage
            , ImageView currencyImage
            , TextView errorMessage
            , TextView errorTitle
            , Guideline horizontalGuideline
            , TextView noThanksButton
            , Button proceedButton
            , TextView proceedCashoutText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.buyGemsButton = buyGemsButton;
        this.cashoutText = cashoutText;
        this.cashoutTitle = cashoutTitle;
        this.closeImage = closeImage;
        this.currencyImage = currencyImage;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.horizontalGuideline = horizontalGuideline;
        this.noThanksButton = noThanksButton;
        this.proceedButton = proceedButton;
        this.proceedCashoutText = proceedCashoutText;
    }
}
