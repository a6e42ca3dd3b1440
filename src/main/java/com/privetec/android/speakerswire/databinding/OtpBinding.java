/*
 * Keeps final references to the views of a one-time-code screen: a back button, headings, a
 * verify-phone text with a tick image, messages, a pin entry field, a resend text and a progress
 * bar. A subclass finds the ten views and passes them through the constructor once. Callers then
 * reach each view through these fields.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.PinEntryEditText;
import com.privetec.android.speakerswire.views.RoundedTextView;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class OtpBinding extends ViewDataBinding {
    public final ImageView backButtonIv;
    public final TextViewFonted enterOtpSentToTv;
    public final TextViewFonted otpDirectiveTv;
    public final PinEntryEditText otpEtv;
    public final TextView otpSendMsg;
    public final ProgressBar progressBar;
    public final RoundedTextView resendOtpTv;
    public final TextView setPaymentHeading;
    public final ImageView tickIv;
    public final TextViewFonted verifyPhoneTv;

    /**
     * The ten views must arrive in exactly this order. OtpBindingImpl passes slots 1, 6, 8, 7, 5,
     * 10, 9, 2, 4 and 3 of its mapped array, so a reordered parameter would store a view in the
     * wrong field, or make a cast fail.
     */
    protected OtpBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , final ImageView backButtonIv
            , final TextViewFonted enterOtpSentToTv
            , final TextViewFonted otpDirectiveTv
            , final PinEntryEditText otpEtv
            , final TextView otpSendMsg
            , final ProgressBar progressBar
            , final RoundedTextView resendOtpTv
            , final TextView setPaymentHeading
            , final ImageView tickIv
            , final TextViewFonted verifyPhoneTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButtonIv = backButtonIv;
        this.enterOtpSentToTv = enterOtpSentToTv;
        this.otpDirectiveTv = otpDirectiveTv;
        this.otpEtv = otpEtv;
        this.otpSendMsg = otpSendMsg;
        this.progressBar = progressBar;
        this.resendOtpTv = resendOtpTv;
        this.setPaymentHeading = setPaymentHeading;
        this.tickIv = tickIv;
        this.verifyPhoneTv = verifyPhoneTv;
    }
}
