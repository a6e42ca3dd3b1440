/*
 * Declares the views of a selectable list row (a layout with a title, a subtitle, a selection
 * indicator and an icon) plus a LogsModel item that subclasses bind into those views. The
 * constructor only stores the views, and setting the item is left to the implementation.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetec.android.speakerswire.games.common.models2.LogsModel;

public abstract class SelectableItemBinding extends ViewDataBinding {

	public final ConstraintLayout layout;

	public final TextView titleView;

	public final TextView subtitleView;

	public final View selectionIndicator;

	public final ImageView iconView;

	/**
	 * Stays null until setItem is called.
	 */
	protected LogsModel item;

	protected SelectableItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout layout, TextView titleView, TextView subtitleView, View selectionIndicator, ImageView iconView) {
		super(bindingComponent, root, localFieldCount);
		this.layout = layout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.selectionIndicator = selectionIndicator;
		this.iconView = iconView;
	}

	/**
	 * SelectableItemBindingImpl stores the item and schedules a rebind that writes its fields into
	 * the views.
	 */
	public abstract void setItem(LogsModel item);

}
