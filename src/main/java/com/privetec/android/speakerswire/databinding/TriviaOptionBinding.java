/*
 * Declares a trivia option row binding with a ConstraintLayout, a check icon and a radio button.
 * It also holds a PaymentGatewayListener and a PaymentOptionModel, which subclasses receive
 * through the two abstract setters. The constructor stores only the views.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.models.trivia.PaymentGatewayListener;
import com.privetec.android.speakerswire.models.trivia.PaymentOptionModel;

public abstract class TriviaOptionBinding extends ViewDataBinding {

	public final ConstraintLayout root;

	public final ImageView checkIcon;

	public final RadioButton radioButton;

	/**
	 * This field and option both stay null until their setters are called.
	 */
	protected PaymentGatewayListener question;

	protected PaymentOptionModel option;

	/**
	 * The root parameter goes to ViewDataBinding, while root1 is what the public root field holds.
	 */
	protected TriviaOptionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout root1, ImageView checkIcon, RadioButton radioButton) {
		super(bindingComponent, root, localFieldCount);
		this.root = root1;
		this.checkIcon = checkIcon;
		this.radioButton = radioButton;
	}

	public abstract void setQuestion(PaymentGatewayListener question);

	public abstract void setOption(PaymentOptionModel Option);

}
