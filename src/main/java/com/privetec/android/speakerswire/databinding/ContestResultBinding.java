/*
 * Exposes the views of a contest result card as public final fields, including a result icon and a
 * result text, so callers can fill them directly. The constructor only stores the views it is
 * given; the subclass supplies them from its mapped view array.
 */
package com.privetec.android.speakerswire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContestResultBinding extends ViewDataBinding {

	public final CardView cardView;

	public final ImageView imageView;

	public final TextView titleView;

	public final TextView timeView;

	public final TextView hintView;

	public final View hintClick;

	public final ImageView resultIcon;

	public final TextView resultText;

	/**
	 * The arguments are stored in the order given, so the caller decides which mapped view lands
	 * in which field.
	 */
	protected ContestResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, TextView titleView, TextView timeView, TextView hintView, View hintClick, ImageView resultIcon, TextView resultText) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.imageView = imageView;
		this.titleView = titleView;
		this.timeView = timeView;
		this.hintView = hintView;
		this.hintClick = hintClick;
		this.resultIcon = resultIcon;
		this.resultText = resultText;
	}
}
