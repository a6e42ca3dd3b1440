/*
 * Holds one plain View for an upload layout; the constructor only stores it, and no bindable
 * variables exist.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UploadViewBinding extends ViewDataBinding {

	public final View uploadView;
	
	protected UploadViewBinding(DataBindingComponent bindingComponent, View view, int localFieldCount
									, View uploadView) {
		super(bindingComponent, view, localFieldCount);
		this.uploadView = uploadView;
	}
}
