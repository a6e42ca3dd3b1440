/*
 * Gives typed access to a form's three text inputs (name, email and phone), four check boxes and
 * one info label. It binds no data itself: a subclass locates the eight views and passes them to
 * the constructor, which stores each in a final field. Callers then read input values and checked
 * states straight from these fields.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.privetec.android.speakerswire.views.TextViewFonted;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final CheckBox firstCheck;
    @NonNull
    public final CheckBox secondCheck;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final CheckBox thirdCheck;
    @NonNull
    public final CheckBox fourthCheck;
    @NonNull
    public final TextViewFonted infoText;
    @NonNull
    public final TextInputEditText phoneInput;

    /**
     * Views arrive in a fixed order that mixes inputs and check boxes. Subclasses must keep this
     * exact order, because several arguments share a type and a swapped pair would still compile
     * but bind the wrong view.
     */
    protected FormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TextInputEditText nameInput
            , @NonNull CheckBox firstCheck
            , @NonNull CheckBox secondCheck
            , @NonNull TextInputEditText emailInput
            , @NonNull CheckBox thirdCheck
            , @NonNull CheckBox fourthCheck
            , @NonNull TextViewFonted infoText
            , @NonNull TextInputEditText phoneInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.emailInput = emailInput;
        this.thirdCheck = thirdCheck;
        this.fourthCheck = fourthCheck;
        this.infoText = infoText;
        this.phoneInput = phoneInput;
    }
}
