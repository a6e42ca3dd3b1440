/*
 * Holds seven views of a payment method chooser: a close image, a header and an info text, a
 * method image, two buttons and a text view. A subclass passes them in through the constructor,
 * and they stay fixed for the life of the binding.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodBaseBinding extends ViewDataBinding {

    /**
     * Arguments whose names end in Iv, Btn or Tv are stored under longer field names; for example,
     * closeIv is stored as closeImage.
     */
    protected PaymentMethodBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView closeIv, TextView paymentHeader, TextView paymentInfo
        , ImageView paymentMethodImage, AppCompatButton paytmBtn, AppCompatButton swooWalletBtn
        , TextView swooWalletTv) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeIv;
        this.paymentHeader = paymentHeader;
        this.paymentInfo = paymentInfo;
        this.paymentMethodImage = paymentMethodImage;
        this.paytmButton = paytmBtn;
        this.swooWalletButton = swooWalletBtn;
        this.swooWalletText = swooWalletTv;
    }
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView paymentHeader;
    @NonNull
    public final TextView paymentInfo;
    @NonNull
    public final ImageView paymentMethodImage;
    @NonNull
    public final AppCompatButton paytmButton;
    @NonNull
    public final AppCompatButton swooWalletButton;
    @NonNull
    public final TextView swooWalletText;

}
