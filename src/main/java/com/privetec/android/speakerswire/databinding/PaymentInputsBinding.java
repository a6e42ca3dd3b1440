/*
 * Declares references for a payment-input layout with three text inputs, two included sub-layout
 * bindings, a clear image and a submit button. The constructor stores the views and registers each
 * included binding as contained in this one, which ties the two child bindings to this parent.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentInputsBinding extends ViewDataBinding {
    public final ImageView clearButtonImage;
    public final EditText firstInput;
    public final SkillsLayoutBinding firstInputInclude;
    public final Button submitButton;
    public final EditText thirdInput;
    public final EditText secondInput;
    public final SocialLinksLayoutBinding secondInputInclude;

    /**
     * firstInputInclude and secondInputInclude are included-layout bindings, not views, and each
     * is assigned before setContainedBinding is called on it.
     */
    protected PaymentInputsBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, EditText firstInput, EditText secondInput, SkillsLayoutBinding firstInputInclude, SocialLinksLayoutBinding secondInputInclude, ImageView clearButtonImage, Button submitButton, EditText thirdInput) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputInclude = firstInputInclude;
        setContainedBinding(this.firstInputInclude);
        this.secondInputInclude = secondInputInclude;
        setContainedBinding(this.secondInputInclude);
        this.clearButtonImage = clearButtonImage;
        this.submitButton = submitButton;
        this.thirdInput = thirdInput;
    }
}
