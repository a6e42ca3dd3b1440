/*
 * Abstract data-binding base for a PIN verification screen, exposing a back icon, a
 * PinEntryEditText and six TextViewFonted labels or actions such as resend, change number, help
 * and verify. The constructor stores the eight views a concrete subclass resolves from the layout;
 * nothing here reacts to data.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.views.PinEntryEditText;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class AbstractPinEntryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextViewFonted headerText;
    @NonNull
    public final TextViewFonted descriptionText;
    @NonNull
    public final PinEntryEditText pinEntry;
    @NonNull
    public final TextViewFonted resendCodeText;
    @NonNull
    public final TextViewFonted changeNumberText;
    @NonNull
    public final TextViewFonted helpText;
    @NonNull
    public final TextViewFonted verifyText;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order. pinHelpTv
     * and verificationButton are stored as helpText and verifyText, so renaming a parameter does
     * not rename the public field that callers use.
     */
    protected AbstractPinEntryBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                                      final ImageView backIv, final TextViewFonted headerTv, final TextViewFonted descriptionTv,
                                      final PinEntryEditText pinEntryEt, final TextViewFonted resendCodeText, final TextViewFonted changeNumberTv,
                                      final TextViewFonted pinHelpTv, final TextViewFonted verificationButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backIv;
        this.headerText = headerTv;
        this.descriptionText = descriptionTv;
        this.pinEntry = pinEntryEt;
        this.resendCodeText = resendCodeText;
        this.changeNumberText = changeNumberTv;
        this.helpText = pinHelpTv;
        this.verifyText = verificationButton;
    }


}
