/*
 * Gives typed access to the error text and progress bar of the item_network_state layout and
 * offers static inflate methods. Both inflate overloads end in DataBindingUtil.inflate with that
 * layout id; the shorter one uses the default binding component.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.R;

public abstract class NetworkStateBinding extends ViewDataBinding {

	public final TextView errorText;

	public final ProgressBar progressBar;

	protected NetworkStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView errorText, ProgressBar progressBar) {
		super(bindingComponent, root, localFieldCount);
		this.errorText = errorText;
		this.progressBar = progressBar;
	}

	public static NetworkStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static NetworkStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil returning the binding created for item_network_state;
		// when attachToRoot is false, the view is inflated but not added to root.
		return (NetworkStateBinding)DataBindingUtil.inflate(inflater, R.layout.item_network_state, root, attachToRoot, bindingComponent);
	}
}
