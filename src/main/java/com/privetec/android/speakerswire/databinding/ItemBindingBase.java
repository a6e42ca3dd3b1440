/*
 * Abstract ViewDataBinding base that adds nothing; its constructor passes the component, root view
 * and field count straight to the superclass.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

	protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
