/*
 * Declares the cash-out screen's view references, such as the balance and error texts, the payment
 * options list, two progress bars, the payment-number input, the animation and the buttons, plus
 * the CashOutViewModel the layout reads. CashOutBindingImpl fills every field through this
 * constructor and implements setViewModel, which stores the model and schedules a rebind so that
 * view visibility follows the model's progress flags.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.privetec.android.speakerswire.games.trivia.viewModel.CashOutViewModel;
import com.privetec.android.speakerswire.views.BackAwareEditText;

public abstract class CashOutBinding extends ViewDataBinding {
    public final TextView balanceText;
    public final Button cashOutButton;
    public final LottieAnimationView cashOutAnimation;
    public final ImageView closeButton;
    public final ConstraintLayout container;
    public final TextView errorText;
    /**
     * May be null, in which case CashOutBindingImpl treats both progress flags as false.
     */
    protected CashOutViewModel mViewModel;
    public final TextView paymentNumberSetText;
    public final RecyclerView paymentOptionsList;
    public final ProgressBar paymentOptionsProgress;
    public final TextView paymentOptionsText;
    public final BackAwareEditText paymentNumberInput;
    public final ProgressBar transactionProgress;

    /**
     * Implementations mark the model dirty so the next binding pass re-reads its observables.
     */
    public abstract void setViewModel(CashOutViewModel cashOutViewModel);

    /**
     * The argument order differs from the field order, and several arguments share a type, so
     * callers must match this sequence exactly or views land in the wrong fields.
     */
    protected CashOutBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, TextView balanceText, Button cashOutButton, LottieAnimationView cashOutAnimation, ImageView closeButton, ConstraintLayout container, TextView paymentOptionsText, RecyclerView paymentOptionsList, TextView paymentNumberSetText, ProgressBar paymentOptionsProgress, BackAwareEditText paymentNumberInput, ProgressBar transactionProgress, TextView errorText) {
        super(dataBindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.cashOutButton = cashOutButton;
        this.cashOutAnimation = cashOutAnimation;
        this.closeButton = closeButton;
        this.container = container;
        this.paymentOptionsText = paymentOptionsText;
        this.paymentOptionsList = paymentOptionsList;
        this.paymentNumberSetText = paymentNumberSetText;
        this.paymentOptionsProgress = paymentOptionsProgress;
        this.paymentNumberInput = paymentNumberInput;
        this.transactionProgress = transactionProgress;
        this.errorText = errorText;
    }
}
