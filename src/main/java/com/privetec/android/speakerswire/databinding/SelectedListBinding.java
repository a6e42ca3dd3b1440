/*
 * Holds a TextView, a RecyclerView and a FrameLayout for a list layout with no bindable variables.
 * The constructor takes them in that order and only stores each one.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectedListBinding extends ViewDataBinding {

	public final TextView headingTv;

	public final RecyclerView selectedRv;
	public final FrameLayout rootLayout;
	protected SelectedListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView headingTv
										, RecyclerView selectedRv, FrameLayout rootLayout) {
		super(bindingComponent, view, localFieldCount);
		this.headingTv = headingTv;
		this.selectedRv = selectedRv;
		this.rootLayout = rootLayout;
	}
}
