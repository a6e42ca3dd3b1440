/*
 * Holds a layout with one bound TextView and declares the click-handler setter a subclass must
 * supply. The handler itself is kept in a protected field so the subclass can read it when a click
 * arrives.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

	public final TextView textView;
	protected View.OnClickListener clickListener;
	protected ButtonBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView textView
									) {
		super(bindingComponent, view, localFieldCount);
		this.textView = textView;
	}
	public abstract void setClickHandler(View.OnClickListener clickHandler);
}
