/*
 * Holds a single TextView for a layout with no bindable variables; the constructor only stores it
 * in the public final field.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

	public final TextView textView;
	protected TextBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView textView
									) {
		super(bindingComponent, view, localFieldCount);
		this.textView = textView;
	}
}
