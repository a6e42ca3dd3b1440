/*
 * Holds the twelve views of a phone number entry screen, among them a back button, a country flag
 * and code, the number input and its container, a directive and an error text, a next button and a
 * progress bar. The subclass supplies them through the constructor, which stores each in a public
 * final field.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.RoundedTextView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class PhoneNumberBaseBinding extends ViewDataBinding {

    /**
     * Several arguments are renamed when stored: imageView2 becomes imageView, nextTv becomes
     * nextButton and paymentPhoneEtv becomes phoneInput, while progressBar and setPaymentHeading
     * keep their names.
     */
    protected PhoneNumberBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton, TextViewFonted countryCode, ImageView countryFlag
        , ImageView imageView2, TextViewFonted mobileTextTv, RoundedTextView nextTv
        , EditText paymentPhoneEtv, LinearLayout paytmNumberLl, TextViewFonted phoneDirectiveTv
        , ProgressBar progressBar, TextViewFonted serverErrorTv, TextView setPaymentHeading) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
        this.imageView = imageView2;
        this.mobileText = mobileTextTv;
        this.nextButton = nextTv;
        this.phoneInput = paymentPhoneEtv;
        this.paytmNumberLayout = paytmNumberLl;
        this.phoneDirective = phoneDirectiveTv;
        this.progressBar = progressBar;
        this.serverError = serverErrorTv;
        this.setPaymentHeading = setPaymentHeading;
    }
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextViewFonted countryCode;
    @NonNull
    public final ImageView countryFlag;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextViewFonted mobileText;
    @NonNull
    public final RoundedTextView nextButton;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final LinearLayout paytmNumberLayout;
    @NonNull
    public final TextViewFonted phoneDirective;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextViewFonted serverError;
    @NonNull
    public final TextView setPaymentHeading;

}
